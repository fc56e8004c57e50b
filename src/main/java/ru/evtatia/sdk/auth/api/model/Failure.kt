package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** Why a call to the sign-in service failed. */
@Serializable
sealed class Failure : Exception()

/** The service refused the step with [error]. */
@Serializable
data class FeatureFailure(val error: ProcessError) : Failure()

/** The service could not be reached or answered something unreadable. */
@Serializable
class TechnicalFailure : Failure()

/** The request's [parameterNames] were refused. */
@Serializable
data class IllegalParametersFailure(val parameterNames: List<String>? = null) : Failure()

/** The request broke the service's rules, e.g. it came too late. */
@Serializable
class RulesViolationFailure : Failure()

/** The OAuth provider did not confirm the sign-in. */
@Serializable
class SocialAccountAuthFailure : Failure()
