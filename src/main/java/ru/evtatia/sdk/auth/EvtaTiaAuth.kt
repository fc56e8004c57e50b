package ru.evtatia.sdk.auth

import android.content.Context
import android.content.Intent

/** The sign-in SDK's entry for a host app: intents to start for a result. */
object EvtaTiaAuth {

    /**
     * Sign in or register as [config] says. RESULT_OK carries [AuthEntryActivity.EXTRA_ACCESS_TOKEN]
     * and [AuthEntryActivity.EXTRA_USER_ACCOUNT].
     */
    fun auth(context: Context, config: Config): Intent = AuthEntryActivity.createIntent(context, config)
}
