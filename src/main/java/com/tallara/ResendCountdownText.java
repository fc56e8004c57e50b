/*
 * Maps a remaining-seconds count to a CountdownState for the OTP resend control. create copies the
 * Number argument into delaySeconds on a fresh instance, and invoke runs that instance at once, so
 * each value gets its own object.
 */
package com.tallara;

import ru.evtatia.sdk.kassa.payments.R;

public final class ResendCountdownText extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public long delaySeconds;

    public ResendCountdownText(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ResendCountdownText otpViewModel$initCountdownText$1 = new ResendCountdownText(2, continuation);
        otpViewModel$initCountdownText$1.delaySeconds = ((Number) obj).longValue();
        return otpViewModel$initCountdownText$1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResendCountdownText) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Splits into three ranges. Above -1, including 0, gives the countdown text with the
        // seconds plural, the info-text color and the seconds. Exactly -1 gives the resend-button
        // text with the primary button color. Below -1 gives the empty-string text with color 0.
        // For example, 0 shows a countdown of 0, -1 shows the button, and -2 shows empty text.
        long secs = this.delaySeconds;
        return secs > -1 ? new CountdownState(R.string.spay_otp_code_resend_btn_countdown, new Integer(R.plurals.spay_otp_secs_f), R.color.spay_otp_code_info_text_color, new Long(secs), 16) : secs == -1 ? new CountdownState(R.string.spay_otp_code_resend_btn, null, R.color.spay_otp_primary_button_color, null, 10) : new CountdownState(R.string.spay_empty_string, null, 0, null, 30);
    }
}
