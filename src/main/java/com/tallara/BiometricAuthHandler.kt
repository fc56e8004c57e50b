/*
 * Shows a system biometric prompt limited to weak-class biometrics and suspends the caller until
 * the prompt's callback resumes the coroutine. AuthCallback receives both the continuation and
 * this handler, so it decides the Boolean result. A start metric is sent right after the prompt is
 * requested. isAvailable checks the same authenticator class, so callers can consult it before
 * calling authenticate.
 */
package com.tallara

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import kotlinx.coroutines.suspendCancellableCoroutine

import ru.evtatia.sdk.kassa.payments.R

import spay.sdk.RedirectActivity

internal class BiometricAuthHandler(
    val authHandler: InAppSelector,
    val metricFacade: MetricFacade
) : AuthenticationHandler {

    /**
     * Starts at zero; nothing in this class changes or reads it.
     */
    var retryCount = 0

    override suspend fun authenticate(activity: RedirectActivity, cryptogram: Int): Boolean {
        // The suspension ends only when AuthCallback completes cont; nothing here resumes it
        // directly or registers a cancellation handler.
        return suspendCancellableCoroutine { cont ->
            val executor = ContextCompat.getMainExecutor(activity)
            val biometricPrompt = BiometricPrompt(
                activity,
                executor,
                AuthCallback(cont, this@BiometricAuthHandler)
            )
            // Texts come from string resources resolved against the activity's base context.
            val titleStr = activity.baseContext.getString(R.string.spay_full_emission_biometric_title)
            val subtitleStr = activity.baseContext.getString(R.string.spay_full_emission_biometric_subtitle)
            val negativeStr = activity.baseContext.getString(R.string.spay_full_emission_biometric_negative)
            val title = titleStr
            val subtitle = subtitleStr
            val negative = negativeStr

            // build() rejects an empty title and an empty negative button text
            val info = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setNegativeButtonText(negative)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build()

            // The metric below is sent once the prompt has been requested, before any result
            // arrives.
            biometricPrompt.authenticate(info)
            metricFacade.send(
                MetricEvent(MetricName.LC_BIO_AUTH_START, 4, 12)
            )
        }
    }

    /**
     * Only BIOMETRIC_SUCCESS counts; any other status, such as missing hardware or no enrolled
     * biometrics, gives false.
     */
    override fun isAvailable(context: RedirectActivity): Boolean {
        return BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }

}
