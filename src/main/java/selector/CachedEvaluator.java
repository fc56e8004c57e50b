/*
 * Wraps an inner evaluator and copies its isMultiple answer once, at construction. isMultiple then
 * returns that copy rather than asking the inner evaluator again.
 */
package selector;

public abstract class CachedEvaluator extends Evaluator {
    public boolean cachedMultiple;
    public final Evaluator inner;

    public CachedEvaluator(Evaluator inner) {
        // the created ThreadLocal is not kept
        ThreadLocal.withInitial(java.util.IdentityHashMap::new);
        this.inner = inner;
        this.cachedMultiple = inner.isMultiple();
    }

    @Override
    public final boolean isMultiple() {
        return cachedMultiple;
    }
}
