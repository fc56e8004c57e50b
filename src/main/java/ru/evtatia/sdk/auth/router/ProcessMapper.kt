/*
 * Picks a screen route for each service step, copying the step's id, expiry and data into the
 * route. Phone entry for login, registration and phone change shares one route built by
 * phoneEnter. Finished steps go to a success, password-finish or profile route, and failed steps
 * go to an OAuth or general failure route. Any step without a branch throws
 * IllegalArgumentException. Registration steps come through the second toRoute, which passes them
 * on only when they are also a Process.
 */
package ru.evtatia.sdk.auth.router

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterLogin
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.login.model.ProcessFailed
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.api.model.ErrorOauthFailed
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.account.model.ChangeProcessEnterEmail
import ru.evtatia.sdk.auth.api.account.model.ChangeProcessFinished
import ru.evtatia.sdk.auth.api.account.model.ChangeProcessEnterPassword
import ru.evtatia.sdk.auth.api.account.model.ChangeProcessEnterPhone
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcessSetEmail
import ru.evtatia.sdk.auth.api.login.model.ProcessFinished
import ru.evtatia.sdk.auth.api.login.model.ProcessSetPassword
import ru.evtatia.sdk.auth.api.signIn.model.EnrollmentProcessAcceptTerms
import ru.evtatia.sdk.auth.api.signIn.model.LoginProcessEnterPhone
import ru.evtatia.sdk.auth.api.signIn.model.ProcessSelectAccount
import ru.evtatia.sdk.auth.api.signIn.model.RegistrationProcessEnterPhone
import ru.evtatia.sdk.auth.api.signIn.model.ProcessFinished as SignInProcessFinished

/**
 * Turns a step of a process on the sign-in service into the route of the screen that shows it.
 * A step with no screen of its own (a two-factor hand-over, an OAuth code) is handled by its caller
 * and never comes here.
 */
class ProcessMapper {

    /**
     * Branches are tried in order, so a step matching two types takes the first. Some routes copy
     * the process type from the step; others fix it: REGISTRATION for registration phone entry,
     * ENROLLMENT for enrollment e-mail and terms, LOGIN for password and login entry. Each expiry
     * is wrapped in WrappedOffsetDateTime. The change-password route gets no account, unlike the
     * login one, and the change-email route gets no prefilled e-mail, unlike the enrollment one.
     * For a failed step, the unbound-account route keeps the id and error, the refusal route
     * carries nothing, and other errors go to the general failure route.
     */
    fun toRoute(process: Process): AuthRoute = when (process) {
        is LoginProcessEnterPhone -> phoneEnter(process, process.processType, process.countryCallingCodes)
        is RegistrationProcessEnterPhone -> phoneEnter(process, ProcessType.REGISTRATION, process.countryCallingCodes)
        is ChangeProcessEnterPhone -> phoneEnter(process, ProcessType.CHANGE_PHONE, process.countryCallingCodes)
        is EnrollmentProcessSetEmail -> AuthRoute.EmailEnter(
            processId = process.processId,
            processType = ProcessType.ENROLLMENT,
            expireAt = WrappedOffsetDateTime(process.expireAt),
            prefilledEmail = process.prefilledEmail,
        )
        is ChangeProcessEnterEmail -> AuthRoute.EmailEnter(
            processId = process.processId,
            processType = ProcessType.CHANGE_EMAIL,
            expireAt = WrappedOffsetDateTime(process.expireAt),
        )
        is ChangeProcessEnterPassword -> AuthRoute.PasswordEnter(
            processId = process.processId,
            processType = ProcessType.CHANGE_PASSWORD,
            expireAt = WrappedOffsetDateTime(process.expireAt),
            account = null,
        )
        // A new (or recovered) password is told on its own screen; a new phone or e-mail, on the profile it changed.
        is ChangeProcessFinished -> if (process.processType == ProcessType.CHANGE_PASSWORD || process.processType == ProcessType.PASSWORD_RECOVERY) {
            // Both CHANGE_PASSWORD and PASSWORD_RECOVERY land here, carrying only the process
            // type; every other change type goes to the profile.
            AuthRoute.PasswordFinish(process.processType)
        } else {
            // The type is passed as its ordinal, its position in ProcessType's declaration, so
            // reordering that enum's constants changes the code this route receives.
            AuthRoute.PassportProfile(process.account, processTypeCode = process.processType.ordinal)
        }
        is ProcessSetPassword -> AuthRoute.PasswordCreate(
            processId = process.processId,
            processType = process.processType,
            expireAt = WrappedOffsetDateTime(process.expireAt),
        )
        is ProcessSelectAccount -> AuthRoute.SelectAccount(
            processId = process.processId,
            processType = process.processType,
            accounts = process.accounts,
            expireAt = WrappedOffsetDateTime(process.expireAt),
            prefilledEmail = process.prefilledEmail,
        )
        is EnrollmentProcessAcceptTerms -> AuthRoute.AcceptTerms(process.processId, ProcessType.ENROLLMENT)
        is ProcessFinished -> AuthRoute.AuthFinishingSuccess(process.processId, process.processType, process.accessToken)
        is SignInProcessFinished -> AuthRoute.AuthFinishingSuccess(process.processId, process.processType, process.accessToken)
        is LoginProcessConfirmPhone -> AuthRoute.PhoneConfirm(
            processId = process.processId,
            processType = process.processType,
            expireAt = WrappedOffsetDateTime(process.expireAt),
            phone = process.phone,
            nextResendFrom = WrappedOffsetDateTime(process.nextResendFrom),
            secretLength = process.secretLength,
        )
        is LoginProcessConfirmEmail -> AuthRoute.EmailConfirm(
            processId = process.processId,
            processType = process.processType,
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
        is LoginProcessEnterLogin -> AuthRoute.LoginEnter(
            processId = process.processId,
            processType = ProcessType.LOGIN,
            expireAt = WrappedOffsetDateTime(process.expireAt),
            passwordRecoverySuccess = process.passwordRecoverySuccess,
        )
        // A provider's account bound to none, or a provider's refusal, ends on its own screen.
        is ProcessFailed -> when (process.error) {
            is ErrorOauthAccountNotConnected -> AuthRoute.OauthNotFound(process.processId, process.error)
            is ErrorOauthFailed -> AuthRoute.OauthFailure
            else -> AuthRoute.AuthFinishingFailure(process.error)
        }
        else -> throw IllegalArgumentException("No route for the step ${process::class.simpleName}")
    }

    /** Login, registration and phone change ask for the number on the same screen. */
    private fun phoneEnter(process: Process, processType: ProcessType, countryCallingCodes: List<CountryCallingCode>) =
        AuthRoute.PhoneEnter(process.processId, processType, countryCallingCodes, WrappedOffsetDateTime(process.expireAt))

    /**
     * The cast makes the call resolve to the Process overload rather than this one; a registration
     * step that is not a Process throws IllegalArgumentException naming its class.
     */
    fun toRoute(registrationProcess: RegistrationProcess): AuthRoute = when (registrationProcess) {
        is Process -> toRoute(registrationProcess as Process)
        else -> throw IllegalArgumentException("No route for the registration step ${registrationProcess::class.simpleName}")
    }
}
