// Stand-in for the marketing SDK cloud.mindbox.mobile_sdk (not served): called members only, own code.
package cloud.mindbox.mobile_sdk.models

/** An event in-apps are chosen for: the app's start, or an operation the app sent. */
sealed class InAppEventType(val name: String) {
    object AppStartup : InAppEventType("AppStartup")

    data class OrdinalEvent(val operationName: String) : InAppEventType(operationName)
}
