package ru.evtatia.sdk.auth.qrAuth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.qrAuth.di.DaggerQrAuthActivityComponent
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthNavHost
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Hosts the QR approval graph for the sign-in process [EXTRA_PROCESS_ID] that another device
 * shows as a QR code. Its screens set the result: RESULT_OK once accepted, 200 to scan again,
 * RESULT_CANCELED when closed.
 */
class QrAuthActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val config = intent.getSerializableExtra(EXTRA_CONFIG) as Config
        val processId = requireNotNull(intent.getStringExtra(EXTRA_PROCESS_ID))
        val component = DaggerQrAuthActivityComponent.factory().create(applicationContext, config)
        val resourceMapper = ResourceMapper(this)
        setContent {
            YooTheme {
                QrAuthNavHost(component, config, processId, resourceMapper)
            }
        }
    }

    companion object {
        const val EXTRA_CONFIG = "ru.evtatia.sdk.auth.config"
        const val EXTRA_PROCESS_ID = "ru.evtatia.sdk.auth.qrAuth.processId"

        /** The result code of the failure screen's "scan again". */
        const val RESULT_RESCAN = 200

        fun createIntent(context: Context, config: Config, processId: String): Intent =
            Intent(context, QrAuthActivity::class.java)
                .putExtra(EXTRA_CONFIG, config)
                .putExtra(EXTRA_PROCESS_ID, processId)
    }
}
