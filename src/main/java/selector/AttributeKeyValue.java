/*
 * Holds a normalized attribute key, a value and an operator type. The constructor strips matching
 * quotes and normalizes the value. cost and toString both switch on the type: 0 renders "=", 1
 * "*=", 2 "$=", 3 "!=" and any other type "^=".
 */
package selector;

import ru.evtatia.sdk.auth.confirmationHelp.presentation.e_2;

public final class AttributeKeyValue extends Evaluator
{
  public final String key;
  public final String value;
  public final int type;

  public AttributeKeyValue(String key, int type, String value, boolean trimAsSequence) {
    this.type = type;
    Sa.b_2.I(key);
    Sa.b_2.I(value);
    this.key = Ta.a_2.d(key);
    // Quotes are stripped only when both ends carry the same kind, e.g. 'abc' becomes abc. A lone
    // quote character is left as it is.
    boolean isStringLiteral = (value.startsWith("'")) && (value.endsWith("'"));
    boolean isQuotedString = (value.startsWith("\"")) && (value.endsWith("\""));
    // The length check makes the empty quoted value work: "''" has length 2, so substring(1, 1)
    // leaves an empty string.
    isStringLiteral = ((isStringLiteral) || (isQuotedString)) && value.length() > 1;
    if (isStringLiteral) {
      value = value.substring(1, value.length() - 1);
    }
    // When trimAsSequence is set, or when no quotes were stripped, the value goes through Ta.a_2.d
    // like the key. Only a quoted value with the flag off goes through Ta.a_2.c instead.
    this.value = trimAsSequence ? Ta.a_2.d(value) : isStringLiteral ? Ta.a_2.c(value) : Ta.a_2.d(value);
  }

  @Override
  public final int cost() {
    // Types 0 and 3 cost 3, type 1 costs 6, and type 2 and every other type cost 4. Lower costs
    // sort earlier in CompositeEvaluator.
    switch (this.type) {
      case 0:
      case 3:
      return 3;
      case 1:
      return 6;
      case 2:
      return 4;
      default:
      return 4;
    }
  }

  @Override
  public final String toString() {
    // Each case builds the prefix, for example "[href$=" for key href and type 2, and passes it to
    // e_2.n together with the value and the closing bracket.
    switch (this.type) {
      case 0:
        return e_2.n(new StringBuilder("[").append(this.key).append("="), this.value, "]");
      case 1:
        return e_2.n(new StringBuilder("[").append(this.key).append("*="), this.value, "]");
      case 2:
        return e_2.n(new StringBuilder("[").append(this.key).append("$="), this.value, "]");
      case 3:
        return e_2.n(new StringBuilder("[").append(this.key).append("!="), this.value, "]");
      default:
        return e_2.n(new StringBuilder("[").append(this.key).append("^="), this.value, "]");
      }
  }
}
