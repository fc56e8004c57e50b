package app.ui.screen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds resume state for awaitPointerGesture; result and label are rewritten on every resume.
 */
public final class ContinuationState extends ContinuationImpl {
    public int label;
    public Object result;
    public K0.J_2 owner;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, and all state travels in this continuation.
        return SelectionContainerKt.awaitPointerGesture(null, this);
    }
}
