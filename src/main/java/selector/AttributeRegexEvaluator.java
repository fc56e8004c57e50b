/*
 * Pairs a key normalized by Ta.a_2.d with a regex pattern at a fixed cost of 8. For its text, it
 * passes "[", the key, "~=", the pattern and "]" to A3.l.m.
 */
package selector;

import java.util.regex.Pattern;

public final class AttributeRegexEvaluator extends Evaluator
{
  public final Pattern pattern;
  public final String key;

  public AttributeRegexEvaluator(String key, Pattern pattern) {
    this.key = Ta.a_2.d(key);
    this.pattern = pattern;
  }

  @Override
  public final int cost() {
    return 8;
  }

  @Override
  public final String toString()
  {
    String str = this.pattern.toString();
    return A3.l.m(new StringBuilder("["), this.key, "~=", str, "]");
  }
}
