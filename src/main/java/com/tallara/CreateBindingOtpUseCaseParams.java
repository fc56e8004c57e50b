/*
 * Immutable parameters for creating a binding OTP: a request body, and a flag for whether the call
 * came from the OTP view.
 */
package com.tallara;

import spay.sdk.domain.model.request.CreateBindingOtpRequestBody;

// The timer time is fixed at 45000.
public final class CreateBindingOtpUseCaseParams {
    public final CreateBindingOtpRequestBody request;
    public final boolean fromOtpView;

    public CreateBindingOtpUseCaseParams(CreateBindingOtpRequestBody createBindingOtpRequestBody, boolean fromOtpView) {
        this.request = createBindingOtpRequestBody;
        this.fromOtpView = fromOtpView;
    }

    @Override
    public final boolean equals(Object $other) {
        if (this != $other) {
            if ($other instanceof CreateBindingOtpUseCaseParams) {
                // Equality compares only request and fromOtpView, since the timer value is the
                // same for every instance.
                if (this.request.equals(((CreateBindingOtpUseCaseParams) $other).request)) {
                    if (this.fromOtpView == ((CreateBindingOtpUseCaseParams) $other).fromOtpView) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The request hash times 31 is passed, together with 31 and the timer value 45000, to a
        // helper whose result becomes the base hash.
        int $i$result = ru.evtatia.sdk.auth.confirmationHelp.presentation.e_2.e(this.request.hashCode() * 31, 31, 45000L);
        int fromOtpViewHash = this.fromOtpView ? 1 : 0;
        // Adds 1 when fromOtpView is true and 0 when it is false.
        return $i$result + (fromOtpViewHash != 0 ? 1 : fromOtpViewHash);
    }

    @Override
    public final String toString() {
        return "CreateBindingOtpUseCaseParams(request=" + this.request + ", timerTime=45000, fromOtpView=" + this.fromOtpView + ")";
    }
}
