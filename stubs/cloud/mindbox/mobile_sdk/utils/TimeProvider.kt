// Stand-in for the marketing SDK cloud.mindbox.mobile_sdk (not served): called members only, own code.
package cloud.mindbox.mobile_sdk.utils

fun interface TimeProvider {
    fun currentTimeMillis(): Long
}
