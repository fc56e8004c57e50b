/*
 * Reads the config and an optional account from its intent, builds a Dagger component from the
 * application context, the config and a ResultData, and shows AccountNavHost inside YooTheme.
 * createIntent writes the two extras that onCreate reads.
 */
package ru.evtatia.sdk.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.di.account.DaggerAccountEntryActivityComponent
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.account.AccountNavHost
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Hosts the account profile graph for the signed-in user of [Config.accessToken]. The profile
 * screen sets the result itself: RESULT_OK with the "userAccount" extra, or RESULT_CANCELED.
 */
class AccountEntryActivity : ComponentActivity() {

    /**
     * The same instance goes to both the component and AccountNavHost.
     */
    private val resultData = ResultData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The config extra is required: if it is absent, the cast to the non-null Config type
        // throws.
        @Suppress("DEPRECATION")
        val config = intent.getSerializableExtra(EXTRA_CONFIG) as Config
        // The account may be absent. It is cast to a nullable type and passed on as null.
        @Suppress("DEPRECATION")
        val account = intent.getSerializableExtra(EXTRA_USER_ACCOUNT) as UserAccount?
        val component = DaggerAccountEntryActivityComponent.factory().create(applicationContext, config, resultData)
        val resourceMapper = ResourceMapper(this)
        setContent {
            YooTheme {
                // A config without remoteConfig falls back to a default RemoteConfig().
                AccountNavHost(
                    component = component,
                    config = config,
                    account = account,
                    resultData = resultData,
                    remoteConfig = config.remoteConfig ?: RemoteConfig(),
                    processMapper = ProcessMapper(),
                    resourceMapper = resourceMapper,
                )
            }
        }
    }

    companion object {
        /**
         * The same key string as AuthEntryActivity.EXTRA_CONFIG.
         */
        const val EXTRA_CONFIG = "ru.evtatia.sdk.auth.config"
        const val EXTRA_USER_ACCOUNT = "userAccount"

        /**
         * A null account is still put as an extra, and onCreate reads it back as null.
         */
        fun createIntent(context: Context, config: Config, account: UserAccount?): Intent =
            Intent(context, AccountEntryActivity::class.java)
                .putExtra(EXTRA_CONFIG, config)
                .putExtra(EXTRA_USER_ACCOUNT, account)
    }
}
