package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

interface AuthRoute {

    /**
     * Destination for the password finish step.
     *
     * @param processType The current authentication process type.
     * @param isAddedToBackStack Whether the route is added to the back stack.
     */
    @Serializable
    data class PasswordFinish(
        val processType: ProcessType,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    /**
     * Destination for the phone confirmation step.
     *
     * @param processId Process identifier.
     * @param processType The current authentication process type.
     * @param expireAt Expiration time of the process.
     * @param phone Phone number for confirmation.
     * @param nextResendFrom Time when the next resend is allowed.
     * @param secretLength Length of the confirmation code.
     * @param isAddedToBackStack Whether the route is added to the back stack.
     */
    @Serializable
    data class PhoneConfirm(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val phone: String,
        val nextResendFrom: WrappedOffsetDateTime,
        val secretLength: Int = 6,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

}
