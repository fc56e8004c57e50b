/*
 * Reads the Config from the launching Intent and builds one repository and four interactors from
 * it, two of them code interactors for SMS and email. It hands all of them to the navigation graph
 * that runs the confirmation. The screens report back through two callbacks, and each one sets the
 * result and closes the activity.
 */
package ru.evtatia.sdk.two_fa

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.two_fa.codeConfirm.impl.CodeConfirmInteractor
import ru.evtatia.sdk.two_fa.di.TwoFaModule
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/**
 * Hosts a confirmation started by EvtaTiaTwoFa.confirm: ends with RESULT_OK once the process is
 * confirmed, RESULT_CANCELED when the user leaves.
 */
class TwoFaActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireNotNull throws IllegalArgumentException when the Intent carries no config, so the
        // activity has to be started with the Intent from EvtaTiaTwoFa.confirm.
        val config = requireNotNull(IntentCompat.getSerializableExtra(intent, EXTRA_CONFIG, Config::class.java))
        // setTheme runs before super.onCreate so the chosen style applies to everything built
        // afterwards; a null style keeps the activity's declared theme.
        config.style?.let(::setTheme)
        super.onCreate(savedInstanceState)
        val repository = TwoFaModule.provideAuthenticatorRepository(config)
        val resourceMapper = ResourceMapper(this)
        setContent {
            // darkTheme is fixed to false, so the screens use the light palette whatever the
            // system setting is.
            YooTheme(darkTheme = false) {
                TwoFaNavHost(
                    EntryPointInteractor(repository, config.processId),
                    CodeConfirmInteractor(repository, config.processId, SessionType.SMS),
                    PhoneCallInteractor(repository, config.processId),
                    CodeConfirmInteractor(repository, config.processId, SessionType.EMAIL),
                    config,
                    resourceMapper,
                    EvtaTiaTwoFa.analyticsLogger,
                    onSuccess = { finishWith(RESULT_OK) },
                    onClose = { finishWith(RESULT_CANCELED) },
                )
            }
        }
    }

    private fun finishWith(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    internal companion object {
        const val EXTRA_CONFIG = "ru.evtatia.sdk.two_fa.CONFIG"
    }
}
