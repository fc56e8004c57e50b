/*
 * Builds the component, gets the screen's state-machine view model and reads the intent extras,
 * then draws the controller inside the theme. createIntent fills exactly the extras that onCreate
 * reads.
 */
package ru.evtatia.sdk.auth.auxToken

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.auxToken.di.DaggerAuxTokenIssueActivityComponent
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenIssueController
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Hosts the allow-access screen: the signed-in user ([EXTRA_ACCESS_TOKEN]) lets the app
 * [EXTRA_CLIENT_ID] act with [EXTRA_SCOPES]. The screen sets the result: RESULT_OK with the token
 * (`EXTRA_AUX_TOKEN`), or RESULT_CANCELED.
 */
class AuxTokenIssueActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A component is built on each onCreate, but the provider keys the model by
        // "AuxTokenIssue", so a recreated activity gets the existing model back and the new
        // factory is not asked to create one.
        val component = DaggerAuxTokenIssueActivityComponent.factory().create(applicationContext)
        // The cast is unchecked because the provider only knows the raw RuntimeViewModel class;
        // the factory builds it with these three type arguments.
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(this, component.auxTokenIssueViewModelFactory)
            .get("AuxTokenIssue", RuntimeViewModel::class.java)
            as RuntimeViewModel<AuxTokenIssue.State, AuxTokenIssue.Action, AuxTokenIssue.Effect>
        // A missing client id or access token throws IllegalArgumentException and the screen never
        // shows; missing scopes become an empty list instead.
        val clientId = requireNotNull(intent.getStringExtra(EXTRA_CLIENT_ID))
        val scopes = intent.getStringArrayListExtra(EXTRA_SCOPES).orEmpty()
        val accessToken = requireNotNull(intent.getStringExtra(EXTRA_ACCESS_TOKEN))
        val resourceMapper = ResourceMapper(this)
        setContent {
            YooTheme {
                AuxTokenIssueController(model, clientId, scopes, accessToken, resourceMapper)
            }
        }
    }

    companion object {
        const val EXTRA_CLIENT_ID = "ru.evtatia.sdk.auth.auxToken.clientId"
        const val EXTRA_SCOPES = "ru.evtatia.sdk.auth.auxToken.scopes"
        const val EXTRA_ACCESS_TOKEN = "ru.evtatia.sdk.auth.auxToken.accessToken"

        /**
         * The scopes are copied into an ArrayList because putStringArrayListExtra takes only that
         * type.
         */
        fun createIntent(context: Context, accessToken: String, clientId: String, scopes: List<String>): Intent =
            Intent(context, AuxTokenIssueActivity::class.java)
                .putExtra(EXTRA_ACCESS_TOKEN, accessToken)
                .putExtra(EXTRA_CLIENT_ID, clientId)
                .putStringArrayListExtra(EXTRA_SCOPES, ArrayList(scopes))
    }
}
