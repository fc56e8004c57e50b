package ru.evtatia.sdk.example

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import ru.evtatia.sdk.auth.AccountEntryActivity
import ru.evtatia.sdk.auth.AuthEntryActivity

/**
 * The launcher's "Account" entry: the profile of the user signed in on this device
 * ([SignInEntries.accessToken]), started for a result as a host app starts it, which it shows.
 */
object AccountEntry {

    fun open(activity: Activity) {
        val config = SignInEntries.config(accessToken = SignInEntries.accessToken)
        (activity as ComponentActivity).activityResultRegistry
            .register("account", ActivityResultContracts.StartActivityForResult()) { result ->
                // 100: the password was changed (the SDK's PasswordFinish screen), with the token of
                // the sign-in that followed, when the user signed in again.
                val changed = result.resultCode == Activity.RESULT_OK || result.resultCode == 100
                if (result.resultCode == 100) {
                    result.data?.getStringExtra(AuthEntryActivity.EXTRA_ACCESS_TOKEN)?.let { SignInEntries.accessToken = it }
                }
                LauncherActivity.lastResult = activity.getString(
                    if (changed) R.string.account_entry_updated else R.string.account_entry_closed
                )
            }
            .launch(AccountEntryActivity.createIntent(activity, config, null))
    }
}
