// Stand-in for the marketing SDK cloud.mindbox.mobile_sdk (not served): called members only, own code.
package cloud.mindbox.mobile_sdk.inapp.domain.models

/**
 * An in-app message of the config: shown for the [operations] named, after [delayTime]
 * milliseconds; a [targeted] one has its targeting checked on every event.
 */
data class InApp(
    val id: String,
    val operations: List<String>,
    val isPriority: Boolean,
    val delayTime: Long?,
    val targeted: Boolean,
    val text: String,
)
