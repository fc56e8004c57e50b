// Stand-in for the marketing SDK cloud.mindbox.mobile_sdk (not served): called members only, own code.
package cloud.mindbox.mobile_sdk.session

/** What the SDK keeps for the current session. */
class SessionStorageManager {
    /** Called when the session starts anew. */
    val listeners = mutableListOf<() -> Unit>()

    /** Set when the last config fetch failed with an HTTP error. */
    var configFetchingError = false

    /** In-apps already shown in this session. */
    val shownInAppIds = mutableSetOf<String>()
}
