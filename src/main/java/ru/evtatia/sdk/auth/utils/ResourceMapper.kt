/*
 * Turns failures and OAuth providers into display strings through the given context. Password-rule
 * violations show the title they carry; other feature errors map to fixed strings, with a default
 * for unknown ones. Every non-feature failure has one fixed text per kind.
 */
package ru.evtatia.sdk.auth.utils

import android.content.Context
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.api.model.ErrorPasswordRequirementsViolated
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure

/** Turns failures and providers into the texts the screens show. */
class ResourceMapper(private val context: Context) {

    /**
     * The outer when has no else, so a new Failure subtype must be added here. Inner feature
     * errors fall back to auth_default_error, and ErrorInvalidPassword and
     * ErrorInvalidPasswordOrAccount share one text.
     */
    fun map(failure: Failure): String = when (failure) {
        is FeatureFailure -> when (val error = failure.error) {
            is ErrorPasswordRequirementsViolated -> error.title
            else -> context.getString(
                when (error) {
                    is ErrorAccountNotFound -> R.string.auth_error_account_not_found
                    is ErrorContactTechnicalSupport -> R.string.auth_error_contact_technical_support
                    is ErrorInvalidPassword, is ErrorInvalidPasswordOrAccount -> R.string.auth_error_invalid_password
                    is ErrorOauthAccountNotConnected -> R.string.auth_error_oauth_account_not_connected
                    is ErrorProcessingRequest -> R.string.auth_error_processing_request
                    is ErrorTooFrequentlyResend -> R.string.auth_error_too_frequently_resend
                    is RegistrationProcessError.ProcessExpired -> R.string.auth_error_process_expired
                    else -> R.string.auth_default_error
                }
            )
        }
        is TechnicalFailure -> context.getString(R.string.auth_error_technical)
        is IllegalParametersFailure -> context.getString(R.string.auth_error_illegal_parameters)
        is RulesViolationFailure -> context.getString(R.string.auth_error_rules_violation)
        is SocialAccountAuthFailure -> context.getString(R.string.auth_error_social_account_auth)
    }

    /**
     * One name per provider; the when has no else, so a new provider fails to compile until it is
     * added here.
     */
    fun mapServiceProviderToStringName(provider: OauthServiceProvider): String = context.getString(
        when (provider) {
            OauthServiceProvider.SBER -> R.string.auth_social_account_sber
            OauthServiceProvider.VK -> R.string.auth_social_account_vk
            OauthServiceProvider.ESIA -> R.string.auth_social_account_esia
        }
    )
}
