/*
 * Holds standalone helpers for the package: an end-index bounds check, a long equality test,
 * handler wiring for the instance-manager channels, and text formatting of a corner radius packed
 * into one long.
 */
package flutter.webview

import io.flutter.plugin.common.BasicMessageChannel as BridgeChannel
import io.flutter.plugin.common.BinaryMessenger as Messenger

/**
 * Throws only when toIndex is strictly greater than size, so toIndex equal to size passes as an
 * exclusive end.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun longsEqual(a: Long, b: Long): Boolean = a == b

/**
 * Wires both instance-manager channels on this messenger; passing null removes the handlers from
 * both channels instead of installing them.
 */
fun Messenger.setUpInstanceManagerHandlers(
    instanceManager: PigeonInstanceManager?,
) {
    val removeStrongReferenceChannel = BridgeChannel(
        this,
        "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
        PigeonMessengerHolder.codec as Codec,
        null,
    )
    if (instanceManager != null) {
        removeStrongReferenceChannel.setMessageHandler(InstanceManagerMessageHandler(instanceManager, 0))
    } else {
        removeStrongReferenceChannel.setMessageHandler(null)
    }
    val clearChannel = BridgeChannel(
        this,
        "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.clear",
        PigeonMessengerHolder.codec as Codec,
        null,
    )
    if (instanceManager != null) {
        clearChannel.setMessageHandler(InstanceManagerMessageHandler(instanceManager, 1))
    } else {
        clearChannel.setMessageHandler(null)
    }
}

fun cornerRadiusToString(cornerRadius: Long): String {
    // Two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
    val x: Float = Float.fromBits((cornerRadius shr 32).toInt())
    val y: Float = Float.fromBits((cornerRadius and 0xFFFFFFFFL).toInt())
    // Equal halves give the circular form, e.g. 0x4000000040000000 holds 2.0f twice and yields the
    // circular text, while unequal halves give the elliptical form with x first.
    return if (x == y) {
        "CornerRadius.circular(" + ServiceRegistry.formatFloat(x) + ")"
    } else {
        "CornerRadius.elliptical(" + ServiceRegistry.formatFloat(x) + ", " + ServiceRegistry.formatFloat(y) + ")"
    }
}
