package ru.evtatia.sdk.example

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.server.TwoFaServer

/**
 * The launcher's "Confirm": as the sign-in side does, opens a process for the signed-in user on the
 * two-factor server's stand-in, running on this machine (confirmed by SMS, e-mail or a phone call),
 * starts the SDK's confirmation against that server and shows its result.
 */
object TwoFaEntry {

    fun open(activity: Activity) {
        val accessToken = SignInEntries.accessToken
        val processId = TwoFaServer.openProcess(
            listOf(SessionType.SMS, SessionType.EMAIL, SessionType.PHONE_CALL),
            phone = "+7 900 000-00-00",
            email = "user@example.com",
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
