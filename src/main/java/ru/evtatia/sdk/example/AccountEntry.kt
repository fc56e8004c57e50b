package ru.evtatia.sdk.example

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import ru.evtatia.sdk.auth.AccountEntryActivity

/**
 * The launcher's "Account" entry: the profile of the user signed in on this device
 * ([SignInEntries.accessToken]), started for a result as a host app starts it, which it shows.
 */
object AccountEntry {

    fun open(activity: Activity) {
        val config = SignInEntries.config(accessToken = SignInEntries.accessToken)
        (activity as ComponentActivity).activityResultRegistry
            .register("account", ActivityResultContracts.StartActivityForResult()) { result ->
                LauncherActivity.lastResult = activity.getString(
                    if (result.resultCode == Activity.RESULT_OK) R.string.account_entry_updated else R.string.account_entry_closed
                )
            }
            .launch(AccountEntryActivity.createIntent(activity, config, null))
    }
}
