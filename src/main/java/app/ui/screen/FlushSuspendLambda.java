/*
 * Wraps TextFieldController.flush as a suspending function of one argument. Each invoke makes a
 * new instance through create, tied to the given continuation, and drives that instance's body
 * directly with Unit. The body flushes the controller and returns without suspending, and invoke
 * returns Unit.
 */
package app.ui.screen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class FlushSuspendLambda extends SuspendLambda implements Function1 {
    public final TextFieldController state;

    public FlushSuspendLambda(TextFieldController textFieldController, Continuation continuation) {
        super(1, continuation);
        this.state = textFieldController;
    }

    @Override
    public final Object invoke(Object obj) {
        FlushSuspendLambda lambda = (FlushSuspendLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FlushSuspendLambda(this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // u8.e_2.h receives the resume value first, so flush runs only after that call returns.
        u8.e_2.h(obj);
        this.state.flush();
        return Unit.INSTANCE;
    }
}
