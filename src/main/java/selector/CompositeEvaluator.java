/*
 * Base for evaluators made of child evaluators. Subclasses fill children and must then call
 * reindex, which derives childCount, totalCost, the cost-ordered sorted copy and the multiple flag
 * that cost and isMultiple report. Until reindex runs, these stay 0, empty and false.
 */
package selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public abstract class CompositeEvaluator extends Evaluator {

  public final ArrayList<Evaluator> sorted = new ArrayList();

  public boolean multiple;

  public int childCount = 0;

  public int totalCost = 0;

  public final ArrayList<Evaluator> children;

  public CompositeEvaluator() {
    this.children = new ArrayList();
  }

  public final void reindex() {
    this.childCount = this.children.size();
    this.totalCost = 0;
    Iterator localIterator1 = this.children.iterator();
    while (localIterator1.hasNext()) {
      this.totalCost += ((Evaluator)localIterator1.next()).cost();
    }
    this.sorted.clear();
    this.sorted.addAll(this.children);
    // List.sort is stable, so children with equal cost keep their insertion order in sorted.
    this.sorted.sort(Comparator.comparingInt(new CostComparator()));
    Iterator localIterator2 = this.children.iterator();
    // For example, children costing 3 (multiple) and 6 give totalCost 9, with 3 first in sorted
    // and multiple true; the scan stops at the first multiple child.
    while (localIterator2.hasNext())
      if (((Evaluator)localIterator2.next()).isMultiple()) {
        this.multiple = true;
        break;
      }
  }

  @Override
  public final boolean isMultiple()
  {
    return this.multiple;
  }

  @Override
  public final int cost()
  {
    return this.totalCost;
  }
}
