/*
 * Runs TextFieldController.close as a one-argument suspending function. invoke uses create to copy
 * the lambda onto the continuation it is given, runs the copy's body with Unit, and returns Unit
 * whatever the body yields.
 */
package app.ui.screen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class CloseSuspendLambda extends SuspendLambda implements Function1 {
    public final TextFieldController state;

    public CloseSuspendLambda(TextFieldController textFieldController, Continuation continuation) {
        super(1, continuation);
        this.state = textFieldController;
    }

    @Override
    public final Object invoke(Object obj) {
        CloseSuspendLambda lambda = (CloseSuspendLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new CloseSuspendLambda(this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through u8.e_2.h before the controller is closed. The body then
        // finishes at once without suspending.
        u8.e_2.h(obj);
        this.state.close();
        return Unit.INSTANCE;
    }
}
