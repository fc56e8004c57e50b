// Stand-in for the marketing SDK cloud.mindbox.mobile_sdk (not served): called members only, own code.
package cloud.mindbox.mobile_sdk.models

@JvmInline
value class Milliseconds(val interval: Long)
