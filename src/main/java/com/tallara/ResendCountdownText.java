package com.tallara;

import ru.evtatia.sdk.kassa.payments.R;

public final class ResendCountdownText extends F8.i_2 implements N8.n_2 {

    /**
     * Seconds left before a resend is allowed. create fills this from the incoming value.
     */
    public long delaySeconds;

    public ResendCountdownText(int i, D8.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final D8.d_2 create(Object obj, D8.d_2 continuation) {
        ResendCountdownText otpViewModel$initCountdownText$1 = new ResendCountdownText(2, continuation);
        otpViewModel$initCountdownText$1.delaySeconds = ((Number) obj).longValue();
        return otpViewModel$initCountdownText$1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResendCountdownText) create(obj, (D8.d_2) obj2)).invokeSuspend(y8.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E8.a_2 coroutineSingletons = E8.a_2.COROUTINE_SUSPENDED;
        u8.e_2.h(obj);
        long secs = this.delaySeconds;
        // Zero or more shows the countdown text with the seconds. Exactly -1 shows the active
        // resend button. Anything below -1 shows the empty string with color 0. Example: 30 gives
        // a 30-second countdown.
        return secs > -1 ? new CountdownState(R.string.spay_otp_code_resend_btn_countdown, new Integer(R.plurals.spay_otp_secs_f), R.color.spay_otp_code_info_text_color, new Long(secs), 16) : secs == -1 ? new CountdownState(R.string.spay_otp_code_resend_btn, null, R.color.spay_otp_primary_button_color, null, 10) : new CountdownState(R.string.spay_empty_string, null, 0, null, 30);
    }
}
