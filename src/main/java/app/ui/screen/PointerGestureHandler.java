/*
 * Adapts N.d0_2.p to a pointer input handler. invoke forwards the pointer scope, the stored
 * gesture state and the continuation. It turns any finished result into Unit and passes
 * COROUTINE_SUSPENDED back unchanged so the caller suspends.
 */
package app.ui.screen;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int kind;
    public final N.w0_2 gestureState;

    public PointerGestureHandler(N.w0_2 gestureState, int kind) {
        this.kind = kind;
        this.gestureState = gestureState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Both branches are identical, so kind does not change what runs.
        switch (this.kind) {
            case 0: {
                Object result = N.d0_2.p(scope, this.gestureState, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = N.d0_2.p(scope, this.gestureState, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
