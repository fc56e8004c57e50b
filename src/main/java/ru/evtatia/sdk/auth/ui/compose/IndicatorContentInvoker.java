/*
 * Re-invokes one of three progress content functions with a captured flag and int plus the two
 * call arguments. Kind 0 goes to the local progress indicator, 1 to the phone-call screen and any
 * other value to the SMS confirm screen.
 */
package ru.evtatia.sdk.auth.ui.compose;

import N8.n_2;

import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;

public final class IndicatorContentInvoker implements n_2 {
    public final int kind;
    public final boolean enabled;
    public final int value;

    /**
     * n is stored as value and n2 as kind.
     */
    public IndicatorContentInvoker(int n, int n2, boolean bl2) {
        this.kind = n2;
        this.enabled = bl2;
        this.value = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                return ProgressIndicatorKt.progressIndicatorContent(this.enabled, this.value, (e0.n_2)object, (Integer)object2);
            }
            case 1: {
                return PhoneCallScreenKt.phoneCallProgressContent(this.enabled, this.value, (e0.n_2)object, (Integer)object2);
            }
        }
        return SmsConfirmScreenKt.smsConfirmProgressContent(this.enabled, this.value, (e0.n_2)object, (Integer)object2);
    }
}
