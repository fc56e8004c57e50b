package spay.sdk

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tallara.BiometricAuthHandler
import com.tallara.ConfirmationRouter
import com.tallara.HandlerResult
import com.tallara.InAppSelector
import com.tallara.MetricFacade
import com.tallara.PaymentHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * The SDK's Activity for the steps that need one of their own: the biometric prompt before a
 * payment, and the return from the bank app (a link with [SCHEME]) after the client signs in there.
 */
class RedirectActivity : FragmentActivity(), InAppSelector {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && !intent.getBooleanExtra(EXTRA_BIOMETRIC, false)) return
        lifecycleScope.launch {
            if (intent.getBooleanExtra(EXTRA_BIOMETRIC, false)) {
                val handler = BiometricAuthHandler(this@RedirectActivity, MetricFacade())
                deliver(handler.isAvailable(this@RedirectActivity) && handler.authenticate(this@RedirectActivity, 0))
            } else if (!(ConfirmationRouter.instance.awaitFirstHandled(listOf(BankReturnHandler), this@RedirectActivity) as HandlerResult).isHandled()) {
                deliver(null)
            }
            complete(this@RedirectActivity)
        }
    }

    override fun onDestroy() {
        // Closed before answering: the client went back, which confirms nothing.
        if (isFinishing) deliver(if (intent.getBooleanExtra(EXTRA_BIOMETRIC, false)) false else null)
        super.onDestroy()
    }

    /**
     * The bank app's return link: hands its one-time code to the payment waiting for it, if the
     * link carries the state of the sign-in that opened the bank app.
     */
    private object BankReturnHandler : PaymentHandler {
        override fun canHandle(activity: RedirectActivity): Boolean =
            activity.intent.data?.let { it.scheme == SCHEME && it.host == BANK_AUTH_HOST } == true

        override fun handle(activity: RedirectActivity, mode: Int): HandlerResult {
            val code = activity.intent.data?.takeIf { it.getQueryParameter("state") == bankState }?.getQueryParameter("code")
            deliver(code)
            return object : HandlerResult {
                override fun isHandled(): Boolean = code != null
            }
        }
    }

    companion object {
        const val SCHEME = "spaysdk"
        const val BANK_AUTH_HOST = "bank-auth"
        /** Where the bank app sends the client back to. */
        const val BANK_RETURN_URL = "$SCHEME://$BANK_AUTH_HOST"
        private const val EXTRA_BIOMETRIC = "BIOMETRIC_CONFIRMATION"

        private var pending: CompletableDeferred<Any?>? = null
        /** The state of the bank sign-in link last opened, which its return link must carry. */
        private var bankState: String? = null

        private fun deliver(value: Any?) {
            pending?.complete(value)
        }

        @JvmStatic
        fun complete(activity: RedirectActivity) = activity.finish()

        private suspend fun await(context: Context, intent: Intent): Any? {
            val answer = CompletableDeferred<Any?>()
            pending = answer
            try {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                return null
            }
            return answer.await()
        }

        /** Asks the client to confirm with biometrics; true once confirmed. */
        suspend fun confirmBiometric(context: Context): Boolean =
            await(context, Intent(context, RedirectActivity::class.java).putExtra(EXTRA_BIOMETRIC, true)) == true

        /** Opens the bank app at [url]; the one-time code it sends the client back with, or null. */
        suspend fun openBankApp(context: Context, url: String): String? =
            await(context, Intent(Intent.ACTION_VIEW, Uri.parse(url).also { bankState = it.getQueryParameter("state") })) as String?
    }
}
