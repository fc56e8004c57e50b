package ru.evtatia.sdk.example

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.server.TwoFaServer

/**
 * The launcher's "Confirm": as the sign-in side does, opens a process for the signed-in user on the
 * two-factor server's stand-in, running on this machine (confirmed by SMS, e-mail or a phone call, to
 * the user's own phone and e-mail; a way to a contact the account lacks is not offered),
 * starts the SDK's confirmation against that server and shows its result.
 */
object TwoFaEntry {

    fun open(activity: Activity) {
        val accessToken = SignInEntries.accessToken
        // The signed-in user's own contacts, as the sign-in service holds them.
        val account = SignInBackendLogin.tokens[accessToken]
        val processId = TwoFaServer.openProcess(
            listOfNotNull(
                SessionType.SMS.takeIf { account?.phone != null },
                SessionType.EMAIL.takeIf { account?.email != null },
                SessionType.PHONE_CALL.takeIf { account?.phone != null },
            ),
            phone = account?.phone.orEmpty(),
            email = account?.email.orEmpty(),
            accessToken = accessToken,
        )
        val registry = (activity as ComponentActivity).activityResultRegistry
        registry.register("two_fa_confirm", ActivityResultContracts.StartActivityForResult()) { result ->
            LauncherActivity.lastResult = activity.getString(
                if (result.resultCode == Activity.RESULT_OK) R.string.two_fa_entry_confirmed else R.string.two_fa_entry_cancelled
            )
        }.launch(EvtaTiaTwoFa.confirm(activity, Config(processId, TwoFaServer.url, accessToken, true, null)))
    }
}
