/*
 * Runs TextFieldController.applyState as a suspending function of one argument, passing the
 * controller's current readOnly value. invoke clones the lambda through create so each run is
 * bound to the supplied continuation. It runs the clone's body synchronously with Unit and returns
 * Unit; the body never suspends.
 */
package app.ui.screen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ToggleSuspendLambda extends SuspendLambda implements Function1 {
    public final TextFieldController state;

    public ToggleSuspendLambda(TextFieldController textFieldController, Continuation continuation) {
        super(1, continuation);
        this.state = textFieldController;
    }

    @Override
    public final Object invoke(Object obj) {
        ToggleSuspendLambda lambda = (ToggleSuspendLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ToggleSuspendLambda(this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        u8.e_2.h(obj);
        TextFieldController textFieldController = this.state;
        // readOnly is read when the body runs, not when the lambda is built, so a change made
        // between creation and invocation is seen.
        textFieldController.applyState(textFieldController.readOnly);
        return Unit.INSTANCE;
    }
}
