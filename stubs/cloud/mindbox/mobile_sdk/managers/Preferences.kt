// Stand-in for the marketing SDK cloud.mindbox.mobile_sdk (not served): called members only, own code.
// The in-app config: the cached copy in the SDK's preferences and the one in force.
package cloud.mindbox.mobile_sdk.managers

import cloud.mindbox.mobile_sdk.Mindbox
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Reads the preference [key] as a string, [default] when it is not set. */
class PreferenceReader(private val key: String, private val default: String?, private val mode: Int) {
    operator fun invoke(): String? = Mindbox.preferences.getString(key, default)
}

/**
 * The in-app config in force, kept as the cached copy ("IN_APP_CONFIG") too; its observers re-read
 * the in-apps when it changes.
 */
object IoScope {
    private val state = MutableStateFlow<String?>(null)

    val config: StateFlow<String?> get() = state

    fun setConfig(config: String) {
        Mindbox.preferences.edit().putString("IN_APP_CONFIG", config).apply()
        state.value = config
    }
}

/** Counts the app's visits; the in-app part only hands it on. */
class UserVisitManager
