/*
 * Coroutine body tied to an InAppMessageManager. create makes a fresh copy and stores the given
 * scope on it, and invoke builds that copy and runs its body once. invokeSuspend passes three jobs
 * to ha.C_2.B on that same scope, ConfigSyncFirstJob, then ConfigSyncSecondJob, then
 * ConfigSyncThirdJob, and returns the unit value without touching their results. The scope has to
 * be set through create before invokeSuspend reads it.
 */
package app.inapp;

public final class ConfigSyncCoroutine extends F8.i_2 implements N8.n_2 {
    public Object scope;
    public final InAppMessageManager this$0;

    public ConfigSyncCoroutine(InAppMessageManager inAppMessageManager, D8.d_2 continuation2) {
        super(2, continuation2);
        this.this$0 = inAppMessageManager;
    }

    @Override
    public final D8.d_2 create(Object obj, D8.d_2 continuation2) {
        ConfigSyncCoroutine configSyncCoroutine = new ConfigSyncCoroutine(this.this$0, continuation2);
        configSyncCoroutine.scope = obj;
        return configSyncCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        ConfigSyncCoroutine coroutine = (ConfigSyncCoroutine) create((ha.z_2) coroutineScope, (D8.d_2) continuation2);
        y8.E_2 unit = y8.E_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        u8.e_2.h($result);
        ha.z_2 coroutineScope = (ha.z_2) this.scope;
        ha.C_2.B(coroutineScope, null, null, new ConfigSyncFirstJob(this.this$0, null), 3);
        ha.C_2.B(coroutineScope, null, null, new ConfigSyncSecondJob(this.this$0, null), 3);
        ha.C_2.B(coroutineScope, null, null, new ConfigSyncThirdJob(this.this$0, null), 3);
        return y8.E_2.a;
    }
}
