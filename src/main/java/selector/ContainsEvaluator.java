/*
 * One class covering three tests, chosen by the constructor used. Mode 0 keeps a text normalized
 * through Ta.h_2 and Ta.a_2.c, mode 1 keeps the string with "::" in front, and mode 2 keeps a
 * regex. cost and toString switch on the same mode.
 */
package selector;

import ru.evtatia.sdk.auth.confirmationHelp.presentation.e_2;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class ContainsEvaluator extends MatchingEvaluator {
  public final Serializable value;
  public final int mode;

  public ContainsEvaluator(String str) {
    this.mode = 0;
    StringBuilder appendable = Ta.h_2.b();
    Ta.h_2.a(str, appendable, false);
    this.value = Ta.a_2.c(Ta.h_2.k(appendable));
  }

  public ContainsEvaluator(Class cls, String str) {
    this.mode = 1;
    // For example, str "before" is stored as "::before", and toString returns that text unchanged.
    this.value = "::".concat(str);
  }

  public ContainsEvaluator(Pattern pattern) {
    this.mode = 2;
    this.value = pattern;
  }

  @Override
  public final int cost() {
    // Mode 1 costs 1, mode 0 costs 6, and a regex costs 8, so a regex sorts last among these.
    switch (this.mode) {
      case 0:
        return 6;
      case 1:
        return 1;
      default:
        return 8;
    }
  }

  @Override
  public final String toString() {
    switch (this.mode) {
      case 0:
        return e_2.n(new StringBuilder(":contains("), (String) this.value, ")");
      case 1:
        return (String) this.value;
      default:
        return ":matches(" + ((Pattern) this.value) + ")";
    }
  }
}
