package ru.evtatia.sdk.auth.router

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

/**
 * Turns a step of a process on the sign-in service into the route of the screen that shows it.
 * A step with no screen of its own (a two-factor hand-over, an OAuth code) is handled by its caller
 * and never comes here.
 */
class ProcessMapper {

    fun toRoute(process: Process): AuthRoute = when (process) {
        is LoginProcessConfirmPhone -> AuthRoute.PhoneConfirm(
            processId = process.processId,
            processType = ProcessType.LOGIN,
            expireAt = WrappedOffsetDateTime(process.expireAt),
            phone = process.phone,
            nextResendFrom = WrappedOffsetDateTime(process.nextResendFrom),
            secretLength = process.secretLength,
        )
        is LoginProcessConfirmEmail -> AuthRoute.EmailConfirm(
            processId = process.processId,
            processType = ProcessType.LOGIN,
            expireAt = WrappedOffsetDateTime(process.expireAt),
            email = process.value,
            nextResendFrom = WrappedOffsetDateTime(process.nextResendFrom),
            secretLength = process.secretLength,
        )
        is LoginProcessEnterPassword -> AuthRoute.PasswordEnter(
            processId = process.processId,
            processType = ProcessType.LOGIN,
            expireAt = WrappedOffsetDateTime(process.expireAt),
            account = process.account,
        )
        else -> throw IllegalArgumentException("No route for the step ${process::class.simpleName}")
    }

    fun toRoute(registrationProcess: RegistrationProcess): AuthRoute = throw IllegalArgumentException(
        "No route for the registration step ${registrationProcess::class.simpleName}"
    )
}
