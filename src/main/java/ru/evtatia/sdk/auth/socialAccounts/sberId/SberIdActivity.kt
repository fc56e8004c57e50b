/*
 * Runs the Sber ID flow in an activity. The view model comes from SberIdViewModelFactory, with the
 * dialog step on only when a dialog text extra is present, and it drives SberIdController.
 * Redirects that arrive in the starting intent, or later through onNewIntent, are passed to it as
 * DeeplinkReceived. A Success effect ends the activity with RESULT_OK and the redirect Uri, and
 * the controller's close callback ends it with RESULT_CANCELED. Of the extras createIntent puts,
 * only EXTRA_DIALOG_TEXT is read in this class.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.sberId.impl.SberIdViewModelFactory
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdController
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Gets an OAuth code from Sber ID: asks first when started with a dialog text, opens Sber ID with
 * the parameters and return address it was started with, and ends with RESULT_OK and the
 * redirect's Uri as data when Sber ID returns here with a code.
 */
class SberIdActivity : ComponentActivity() {

    /**
     * Read from the intent on each access; null when the extra is absent, and that null is what
     * turns the dialog step off.
     */
    private val dialogText: String? get() = intent.getStringExtra(EXTRA_DIALOG_TEXT)

    /**
     * viewModels calls the factory only when no view model is stored yet, so the dialog choice
     * made at first creation is kept by a retained view model.
     */
    internal val viewModel: RuntimeViewModel<SberId.State, SberId.Action, SberId.Effect>
        by viewModels(factoryProducer = { provideFactory(dialogText != null) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launch whose intent already carries a Uri is forwarded as a redirect before the UI is
        // set.
        handleDeeplink(intent)
        // With no dialog text the title is empty; the factory was then told not to show the
        // dialog.
        val dialogTitle = dialogText ?: ""
        setContent {
            YooTheme {
                SberIdController(viewModel, dialogTitle, ::effectHandler, ::close)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeeplink(intent)
    }

    /**
     * Only intents with data are forwarded; whether the Uri holds a code, an error or neither is
     * decided by SberIdBusinessLogic.
     */
    private fun handleDeeplink(intent: Intent?) {
        intent?.data?.let { viewModel.handleAction(SberId.Action.DeeplinkReceived(it)) }
    }

    /**
     * Only Success ends the activity here; every other effect is ignored by this handler.
     */
    private fun effectHandler(effect: SberId.Effect) {
        if (effect is SberId.Effect.Success) {
            setResult(Activity.RESULT_OK, Intent().setData(effect.uri))
            finish()
        }
    }

    /**
     * The path for the controller's close callback: the caller gets RESULT_CANCELED with no data.
     */
    private fun close() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_CONFIG = "ru.evtatia.sdk.auth.config"
        const val EXTRA_PARAMETERS = "ru.evtatia.sdk.auth.sberOauthCodeParameters"
        const val EXTRA_RETURN_URL = "ru.evtatia.sdk.auth.sberReturnUrl"
        const val EXTRA_DIALOG_TEXT = "ru.evtatia.sdk.auth.sberDialogText"

        /**
         * Puts every extra even when dialogText is null, in which case the extra reads back as
         * null.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            config: Config,
            parameters: SberOauthCodeParameters,
            returnUrl: String,
            dialogText: String?,
        ): Intent = Intent(context, SberIdActivity::class.java)
            .putExtra(EXTRA_CONFIG, config)
            .putExtra(EXTRA_PARAMETERS, parameters)
            .putExtra(EXTRA_RETURN_URL, returnUrl)
            .putExtra(EXTRA_DIALOG_TEXT, dialogText)

        /**
         * Java callers without an argument get a factory with no dialog.
         */
        @JvmStatic
        @JvmOverloads
        fun provideFactory(showDialog: Boolean = false): ViewModelProvider.Factory = SberIdViewModelFactory(showDialog)
    }
}
