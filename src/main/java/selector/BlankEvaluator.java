/*
 * Evaluator with a fixed cost of 4 and the text form ":blank"; it inherits isMultiple returning
 * true from MatchingEvaluator.
 */
package selector;

public final class BlankEvaluator extends MatchingEvaluator {
  @Override
  public final int cost() {
    return 4;
  }

  @Override
  public final String toString() {
    return ":blank";
  }
}
