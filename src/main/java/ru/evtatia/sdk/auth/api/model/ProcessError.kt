package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.deserializer.OffsetDateTimeSerializer

/** An error the sign-in service answers a step with. */
@Serializable
sealed class ProcessError

@Serializable
data object ErrorAccountNotFound : ProcessError()

@Serializable
data object ErrorContactTechnicalSupport : ProcessError()

@Serializable
data class ErrorInvalidPassword(val attemptsLeft: Int) : ProcessError()

@Serializable
data class ErrorInvalidPasswordOrAccount(val attemptsLeft: Int) : ProcessError()

@Serializable
data class ErrorOauthAccountNotConnected(
    val service: OauthServiceProvider,
    val phone: String? = null,
    val email: String? = null,
) : ProcessError()

/** [service] answered with an error, or with a code the service did not take. */
@Serializable
data class ErrorOauthFailed(val service: OauthServiceProvider) : ProcessError()

@Serializable
data class ErrorPasswordRequirementsViolated(val title: String) : ProcessError()

/** The service is still working on the request; ask again after [retryAfter] ms. */
@Serializable
data class ErrorProcessingRequest(val retryAfter: Int? = null) : ProcessError()

/** A new code may be asked for only from [nextResendFrom]. */
@Serializable
data class ErrorTooFrequentlyResend(
    @Serializable(with = OffsetDateTimeSerializer::class)
    val nextResendFrom: OffsetDateTime
) : ProcessError()

@Serializable
sealed class RegistrationProcessError : ProcessError() {

    @Serializable
    data object ProcessExpired : RegistrationProcessError()
}

fun ProcessError.toFailure(): Failure = FeatureFailure(this)
