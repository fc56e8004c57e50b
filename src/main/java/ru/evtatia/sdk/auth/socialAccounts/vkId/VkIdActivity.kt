/*
 * Runs VK ID sign-in in an activity. The view model's start inits the VK SDK through an interactor
 * whose repository is keyed by the config's serviceId. VkIdController then routes effects back
 * here. On SignIn, VkIdProvider.signIn is called on the spot and its silentToken and uuid become
 * RESULT_OK extras; Finish, like the controller's close callback, ends with RESULT_CANCELED.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.backend.InMemoryVkIdRepository
import ru.evtatia.sdk.auth.oauthProvider.VkIdProvider
import ru.evtatia.sdk.auth.socialAccounts.vkId.impl.VkIdInteractorImpl
import ru.evtatia.sdk.auth.socialAccounts.vkId.impl.VkIdViewModelFactory
import ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.VkIdController
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Signs in with VK ID: sets the VK SDK up for the host app, signs in through it and ends with
 * RESULT_OK and the silent token and uuid it gave as extras.
 */
class VkIdActivity : ComponentActivity() {

    /**
     * EXTRA_CONFIG must be present; the cast fails otherwise, and only when the factory first
     * needs the config.
     */
    private val config: Config by lazy { intent.getSerializableExtra(EXTRA_CONFIG) as Config }

    /**
     * The application context is passed, not the activity, since the view model can outlive this
     * instance.
     */
    internal val viewModel: RuntimeViewModel<VkId.State, VkId.Action, VkId.Effect> by viewModels(factoryProducer = {
        VkIdViewModelFactory(applicationContext, VkIdInteractorImpl(InMemoryVkIdRepository(config.serviceId)))
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            YooTheme {
                VkIdController(viewModel, ::effectHandler, ::close)
            }
        }
    }

    private fun effectHandler(effect: VkId.Effect) {
        when (effect) {
            is VkId.Effect.SignIn -> {
                // Runs synchronously inside the effect handler; whatever it returns is written to
                // the result without checks.
                val auth = VkIdProvider.signIn(effect.parameters)
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(EXTRA_SILENT_TOKEN, auth.silentToken).putExtra(EXTRA_UUID, auth.uuid)
                )
                finish()
            }
            // Treated like the controller's close: the caller sees RESULT_CANCELED.
            VkId.Effect.Finish -> close()
        }
    }

    private fun close() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_CONFIG = "ru.evtatia.sdk.auth.config"
        const val EXTRA_SILENT_TOKEN = "ru.evtatia.sdk.auth.VkIdSilentToken"
        const val EXTRA_UUID = "ru.evtatia.sdk.auth.VkIdUuid"

        @JvmStatic
        fun createIntent(context: Context, config: Config): Intent =
            Intent(context, VkIdActivity::class.java).putExtra(EXTRA_CONFIG, config)
    }
}
