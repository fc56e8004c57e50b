/*
 * Coroutine body that takes the manager's view displayer and passes two ViewDisplayerTask objects
 * to a.a_2.H, first with argument 2 and then with argument 0. create ignores the scope it
 * receives, and invoke builds a fresh copy and runs it once. If viewDisplayer is null, getClass
 * throws NullPointerException and neither task is created.
 */
package app.inapp;

public final class ResetCacheAction extends F8.i_2 implements N8.n_2 {
    public final InAppMessageManager this$0;

    public ResetCacheAction(InAppMessageManager inAppMessageManager, D8.d_2 continuation2) {
        super(2, continuation2);
        this.this$0 = inAppMessageManager;
    }

    @Override
    public final D8.d_2 create(Object obj, D8.d_2 continuation2) {
        return new ResetCacheAction(this.this$0, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        ResetCacheAction action = (ResetCacheAction) create((ha.z_2) coroutineScope, (D8.d_2) continuation2);
        y8.E_2 unit = y8.E_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        u8.e_2.h($result);
        InAppMessageViewDisplayer access$getViewDisplayer$p = this.this$0.viewDisplayer;
        access$getViewDisplayer$p.getClass();
        a.a_2.H(new ViewDisplayerTask(access$getViewDisplayer$p, 2));
        a.a_2.H(new ViewDisplayerTask(access$getViewDisplayer$p, 0));
        return y8.E_2.a;
    }
}
