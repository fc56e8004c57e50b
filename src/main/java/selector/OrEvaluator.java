/*
 * Groups alternative evaluators and renders them joined by ", "; after the children are added,
 * reindex derives count, total cost, cost order and the multiple flag.
 */
package selector;

import java.util.Arrays;
import java.util.List;

public final class OrEvaluator extends CompositeEvaluator {
  public OrEvaluator(Evaluator... evaluators) {
    super();
    List<Evaluator> list = Arrays.asList(evaluators);
    if (this.childCount > 1) {
      this.children.add(new AndEvaluator(list));
    } else {
      this.children.addAll(list);
    }
    reindex();
  }

  @Override
  public final String toString() {
    return org.jsoup.internal.StringUtil.join(this.children, ", ");
  }
}
