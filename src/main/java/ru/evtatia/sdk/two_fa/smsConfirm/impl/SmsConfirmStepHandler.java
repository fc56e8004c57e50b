/*
 * Routes an Out.Builder to one of seven SmsConfirmBusinessLogic builder steps, passing the
 * business logic given at construction, and returns whatever that step returns.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl;

import N8.k;

import ru.evtatia.sdk.march.Out;

/**
 * Fills an {@link Out.Builder} with the business logic step selected by {@code kind}.
 */
public final class SmsConfirmStepHandler implements k {
    public final int kind;
    public final SmsConfirmBusinessLogic businessLogic;

    public SmsConfirmStepHandler(SmsConfirmBusinessLogic smsConfirmBusinessLogic, int i) {
        this.kind = i;
        this.businessLogic = smsConfirmBusinessLogic;
    }

    @Override
    public final Object invoke(Object p1) {
        // Values 0 to 5 each pick one step; 6 and any other value, negative ones included, end in
        // buildFinishOut, so a mistyped kind silently builds the finish step. A p1 that is not an
        // Out.Builder throws ClassCastException.
        switch (kind) {
            case 0:
                return SmsConfirmBusinessLogic.buildInitialOut(businessLogic, (Out.Builder) p1);
            case 1:
                return SmsConfirmBusinessLogic.buildContentOut(businessLogic, (Out.Builder) p1);
            case 2:
                return SmsConfirmBusinessLogic.buildConfirmOut(businessLogic, (Out.Builder) p1);
            case 3:
                return SmsConfirmBusinessLogic.buildResendOut(businessLogic, (Out.Builder) p1);
            case 4:
                return SmsConfirmBusinessLogic.buildErrorOut(businessLogic, (Out.Builder) p1);
            case 5:
                return SmsConfirmBusinessLogic.buildTimerOut(businessLogic, (Out.Builder) p1);
            default:
                return SmsConfirmBusinessLogic.buildFinishOut(businessLogic, (Out.Builder) p1);
        }
    }
}
