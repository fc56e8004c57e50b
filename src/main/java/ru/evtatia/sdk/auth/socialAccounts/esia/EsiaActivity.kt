/*
 * Hosts the ESIA flow's view model and Compose screen and turns the flow's outcome into an
 * activity result. The data Uri of the starting intent and of any later intent reaches the view
 * model as DeeplinkReceived. The controller passes effects to effectHandler, which finishes with
 * RESULT_OK on Success, and calls close, which finishes with RESULT_CANCELED. Callers build the
 * start intent with createIntent.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.esia.impl.EsiaViewModelFactory
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaController
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Gets an OAuth code from ESIA: opens its page with the parameters it was started with, and ends
 * with RESULT_OK and the redirect's Uri as data when ESIA redirects back here with a code.
 */
class EsiaActivity : ComponentActivity() {

    /**
     * The view model lives in this activity's store, so it outlives configuration changes;
     * EsiaViewModelFactory creates it on first access.
     */
    internal val viewModel: RuntimeViewModel<Esia.State, Esia.Action, Esia.Effect>
        by viewModels(factoryProducer = { provideViewModelFactory(this) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The starting intent's data, if any, is handed on before the UI is set up.
        handleDeeplink(intent)
        setContent {
            YooTheme {
                EsiaController(viewModel, ::effectHandler, ::close)
            }
        }
    }

    /**
     * Later intents delivered to this instance are handled the same way as the starting one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeeplink(intent)
    }

    private fun handleDeeplink(intent: Intent?) {
        // An intent with no data Uri is ignored.
        intent?.data?.let { viewModel.handleAction(Esia.Action.DeeplinkReceived(it)) }
    }

    private fun effectHandler(effect: Esia.Effect) {
        // Only Success is handled here; any other effect leaves the activity open as far as this
        // method goes.
        if (effect is Esia.Effect.Success) {
            setResult(Activity.RESULT_OK, Intent().setData(effect.uri))
            finish()
        }
    }

    private fun close() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * Keys of the extras that createIntent puts: the Config and the ESIA OAuth code
         * parameters.
         */
        const val EXTRA_CONFIG = "ru.evtatia.sdk.auth.config"
        const val EXTRA_PARAMETERS = "ru.evtatia.sdk.auth.esiaOauthCodeParameters"

        @JvmStatic
        fun createIntent(context: Context, config: Config, parameters: EsiaOauthCodeParameters): Intent =
            Intent(context, EsiaActivity::class.java)
                .putExtra(EXTRA_CONFIG, config)
                .putExtra(EXTRA_PARAMETERS, parameters)

        @JvmStatic
        fun provideFactory(): ViewModelProvider.Factory = EsiaViewModelFactory()

        /**
         * Each call returns a new factory from provideFactory, whatever activity is passed.
         */
        @JvmStatic
        fun provideViewModelFactory(activity: EsiaActivity): ViewModelProvider.Factory = provideFactory()

        @JvmStatic
        fun provideViewModelStoreOwner(activity: EsiaActivity): ViewModelStoreOwner = activity
    }
}
