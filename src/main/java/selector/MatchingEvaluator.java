/*
 * Base class whose isMultiple always returns true; being final, subclasses cannot change it.
 */
package selector;

public abstract class MatchingEvaluator extends Evaluator {
  @Override
  public final boolean isMultiple() {
    return true;
  }
}
