/*
 * Handles OTP input. The constructor keeps the repository, mapper, data source, settings, logger
 * and scope in final fields, and handle passes the handler itself to a new OtpCollectAction.
 */
package com.tallara;

public final class OtpFlowHandler extends EffectHandler {

    public final Repository repository;
    public final Mapper mapper;
    public final BonusDataSource dataSource;
    public final StateAction settings;
    public final SdkLogger logger;
    public final ScopeHolder scope;


    public OtpFlowHandler(Repository repository, Mapper mapper, BonusDataSource dataSource, StateAction settings, SdkLogger logger, ScopeHolder scope) {
        this.repository = repository;
        this.mapper = mapper;
        this.dataSource = dataSource;
        this.settings = settings;
        this.logger = logger;
        this.scope = scope;
    }

    /**
     * Casts params to OtpInput, so any other type throws ClassCastException. It then runs the
     * action through ha.C_2.L with P8.a_2.j0(me, ha.C_2.d()) as the first argument. The suspension
     * marker is returned as is; any other result becomes y8.E_2.a.
     */
    @Override
    public final Object handle(Object params, ha.v_2 me, D8.d_2 continuation) {
        OtpInput otp = (OtpInput) params;
        Object withContext = ha.C_2.L(P8.a_2.j0(me, ha.C_2.d()), new OtpCollectAction(this, otp, me, null), continuation);
        if (withContext == E8.a_2.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return y8.E_2.a;
    }
}
