package ru.evtatia.sdk.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.di.auth.DaggerAuthEntryActivityComponent
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.auth.AuthNavHost
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Hosts the sign-in graph for the [Config] it is started with. It ends with RESULT_OK through
 * [finishWithResult], or with RESULT_CANCELED when the user leaves the flow.
 */
class AuthEntryActivity : ComponentActivity() {

    private val resultData = ResultData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val config = intent.getSerializableExtra(EXTRA_CONFIG) as Config
        val component = DaggerAuthEntryActivityComponent.factory().create(applicationContext, config, resultData)
        val resourceMapper = ResourceMapper(this)
        setContent {
            YooTheme {
                AuthNavHost(
                    component = component,
                    config = config,
                    resultData = resultData,
                    remoteConfig = config.remoteConfig ?: RemoteConfig(),
                    processMapper = ProcessMapper(),
                    resourceMapper = resourceMapper,
                )
            }
        }
    }

    /** Hands the caller the access token and the account the user signed in to, and finishes. */
    fun finishWithResult(accessToken: String, account: UserAccount?) {
        setResult(
            RESULT_OK,
            Intent().putExtra(EXTRA_ACCESS_TOKEN, accessToken).putExtra(EXTRA_USER_ACCOUNT, account)
        )
        finish()
    }

    companion object {
        const val EXTRA_CONFIG = "ru.evtatia.sdk.auth.config"
        const val EXTRA_ACCESS_TOKEN = "accessToken"
        const val EXTRA_USER_ACCOUNT = "userAccount"

        fun createIntent(context: Context, config: Config): Intent =
            Intent(context, AuthEntryActivity::class.java).putExtra(EXTRA_CONFIG, config)
    }
}
