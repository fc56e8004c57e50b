package com.tallara

import analytics.Analytics
import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.CancellableContinuation
import spay.sdk.RedirectActivity
import kotlin.coroutines.resume

/** Names of the SDK's metrics. */
enum class MetricName { LC_BIO_AUTH_START }

/** One metric: its name, kind and source. */
data class MetricEvent(val name: MetricName, val kind: Int, val source: Int)

/** Sends the SDK's metrics to its analytics. */
class MetricFacade {
    fun send(event: MetricEvent) = Analytics.track(event)
}

/** The screen that asks for the client's confirmation before a payment. */
interface InAppSelector

/** Confirms the client before a payment. */
interface AuthenticationHandler {
    suspend fun authenticate(activity: RedirectActivity, cryptogram: Int): Boolean

    fun isAvailable(context: RedirectActivity): Boolean
}

/**
 * The biometric prompt's answer: success resumes [cont] with true, an error (the client's cancel
 * among them) with false; a face or finger not recognised leaves the prompt open and is counted.
 */
internal class AuthCallback(
    private val cont: CancellableContinuation<Boolean>,
    private val handler: BiometricAuthHandler,
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        if (cont.isActive) cont.resume(true)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (cont.isActive) cont.resume(false)
    }

    override fun onAuthenticationFailed() {
        handler.retryCount++
    }
}
