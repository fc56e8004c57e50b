/*
 * Combines child evaluators; reindex sets count, total cost, cost order and the multiple flag, and
 * toString joins the children with no separator.
 */
package selector;

import java.util.List;

public final class AndEvaluator extends CompositeEvaluator {
  public AndEvaluator(List<Evaluator> evaluators) {
    this.children.addAll(evaluators);
    reindex();
  }
  @Override
  public final String toString() {
    return org.jsoup.internal.StringUtil.join(this.children, "");
  }
}
