package ru.evtatia.sdk.example

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.server.TwoFaServer

/**
 * The launcher's "Confirm": as the sign-in side does, opens a process on the two-factor server
 * (confirmed by SMS, e-mail or a phone call), starts the SDK's confirmation and shows its result.
 */
object TwoFaEntry {

    fun open(activity: Activity) {
        val processId = TwoFaServer.openProcess(
            listOf(SessionType.SMS, SessionType.EMAIL, SessionType.PHONE_CALL),
            phone = "+7 900 000-00-00",
            email = "user@example.com",
        )
        val registry = (activity as ComponentActivity).activityResultRegistry
        registry.register("two_fa_confirm", ActivityResultContracts.StartActivityForResult()) { result ->
            LauncherActivity.lastResult = activity.getString(
                if (result.resultCode == Activity.RESULT_OK) R.string.two_fa_entry_confirmed else R.string.two_fa_entry_cancelled
            )
        }.launch(EvtaTiaTwoFa.confirm(activity, Config(processId, "http://localhost", null, true, null)))
    }
}
