/*
 * Key extractor that returns an evaluator's cost; reindex uses it to sort children cheapest first.
 */
package selector;

import java.util.function.ToIntFunction;

public final class CostComparator implements ToIntFunction {
    @Override
    public final int applyAsInt(Object evaluator) { return ((Evaluator) evaluator).cost(); }
}
