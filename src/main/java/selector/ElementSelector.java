/*
 * One evaluator class for many selector forms, chosen by type, with cost and toString both
 * switching on it. The two-argument constructor normalizes the string according to type; the
 * three-argument one stores it unchanged.
 */
package selector;

import ru.evtatia.sdk.auth.confirmationHelp.presentation.e_2;

public final class ElementSelector extends Evaluator {
  public final int type;
  public final String value;

  public ElementSelector(String str, int type, boolean flag) {
    this.type = type;
    this.value = str;
  }

  @Override
  public int cost() {
    // Type 9 costs 1, types 0 and 8 cost 2, and types 5 and 7 cost 10. Any unlisted type, for
    // example 3, falls back to the base cost of 5.
    switch (this.type) {
      case 0:
        return 2;
      case 1:
        return 6;
      case 2:
        return 8;
      case 5:
      case 7:
        return 10;
      case 8:
        return 2;
      case 9:
        return 1;
      default:
        return super.cost();
    }
  }

  @Override
  public final String toString() {
    // Types 0 and 1 render in brackets, 2 with a dot, 3 to 7 as contains-style pseudo-selectors, 8
    // with "#", 9 bare, 10 with "*|" in front, and any other type with "|*" after.
    switch (this.type) {
      case 0:
        return e_2.n(new StringBuilder("["), this.value, "]");
      case 1:
        return e_2.n(new StringBuilder("[^"), this.value, "]");
      case 2:
        StringBuilder sb2 = new StringBuilder(".");
        sb2.append(this.value);
        return sb2.toString();
      case 3:
        return e_2.n(new StringBuilder(":containsData("), this.value, ")");
      case 4:
        return e_2.n(new StringBuilder(":containsOwn("), this.value, ")");
      case 5:
        return e_2.n(new StringBuilder(":contains("), this.value, ")");
      case 6:
        return e_2.n(new StringBuilder(":containsWholeOwnText("), this.value, ")");
      case 7:
        return e_2.n(new StringBuilder(":containsWholeText("), this.value, ")");
      case 8:
        StringBuilder sb3 = new StringBuilder("#");
        sb3.append(this.value);
        return sb3.toString();
      case 9:
        StringBuilder sb4 = new StringBuilder();
        sb4.append(this.value);
        return sb4.toString();
      case 10:
        StringBuilder sb5 = new StringBuilder("*|");
        sb5.append(this.value);
        return sb5.toString();
      default:
        return e_2.n(new StringBuilder(), this.value, "|*");
    }
  }

  /**
   * Types 4 and 5 run the text through Ta.h_2 and then Ta.a_2.c, and type 3 only through Ta.a_2.c.
   * Every other type first passes it to Sa.b_2.K.
   */
  public ElementSelector(String str, int type) {
    this.type = type;
    switch (type) {
      case 3:
        this.value = Ta.a_2.c(str);
        return;
      case 4:
        StringBuilder appendable = Ta.h_2.b();
        Ta.h_2.a(str, appendable, false);
        this.value = Ta.a_2.c(Ta.h_2.k(appendable));
        return;
      case 5:
        StringBuilder appendable2 = Ta.h_2.b();
        Ta.h_2.a(str, appendable2, false);
        this.value = Ta.a_2.c(Ta.h_2.k(appendable2));
        return;
      default:
        Sa.b_2.K(str);
        this.value = Ta.a_2.c(str);
        return;
    }
  }
}
