/*
 * Base for all evaluators: default cost is 5 and isMultiple is false unless overridden.
 */
package selector;

public abstract class Evaluator {
  public int cost() { return 5; }

  public boolean isMultiple() { return false; }
}
