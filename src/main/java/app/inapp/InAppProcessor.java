/*
 * Coroutine body that takes a pair holding an InApp and a boxed value, logs the in-app's id, and
 * hands the work to the manager's delayed manager. It builds a ValueFadeActionUpdate from the
 * delayed queue, the in-app, the delayed manager and the unboxed long, and passes it to ha.C_2.B
 * on the delayed manager's scope. create stores the pair in input, and invokeSuspend reads it from
 * there.
 */
package app.inapp;

import cloud.mindbox.mobile_sdk.inapp.domain.models.InApp;

public final class InAppProcessor extends F8.i_2 implements N8.n_2 {
    public Object input;
    public final InAppMessageManager this$0;

    public InAppProcessor(InAppMessageManager inAppMessageManager, D8.d_2 continuation2) {
        super(2, continuation2);
        this.this$0 = inAppMessageManager;
    }

    @Override
    public final D8.d_2 create(Object obj, D8.d_2 continuation2) {
        InAppProcessor i = new InAppProcessor(this.this$0, continuation2);
        i.input = obj;
        return i;
    }

    @Override
    public final Object invoke(Object idPair, Object continuation2) {
        InAppProcessor processor = (InAppProcessor) create((y8.m_2) idPair, (D8.d_2) continuation2);
        y8.E_2 unit = y8.E_2.a;
        processor.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = E8.a_2.COROUTINE_SUSPENDED;
        u8.e_2.h($result);
        y8.m_2 idPair = (y8.m_2) this.input;
        InApp inApp = (InApp) idPair.a;
        // The second element of the pair is unwrapped to its raw long before it is passed on.
        long unboxed = ((cloud.mindbox.mobile_sdk.models.f_2) idPair.b).unbox_impl();
        com.bumptech.glide.d_2.P(this.this$0, "Got in-app from interactor: " + inApp.getId() + ". Processing with DelayedManager.");
        InAppMessageDelayedManager access$getDelayedManager$p = this.this$0.delayedManager;
        // getClass throws NullPointerException if delayedManager is null, so nothing is started in
        // that case.
        access$getDelayedManager$p.getClass();
        ha.C_2.B(access$getDelayedManager$p.scope, null, null, new ValueFadeActionUpdate(access$getDelayedManager$p.delayedQueue, null, inApp, access$getDelayedManager$p, unboxed), 3);
        return y8.E_2.a;
    }
}
