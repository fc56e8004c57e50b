/*
 * Wraps a binary messenger and shares one codec, the standard message codec, created lazily on
 * first access.
 */
package flutter.webview

import io.flutter.plugin.common.BinaryMessenger as Messenger
import io.flutter.plugin.common.StandardMessageCodec

class PigeonMessengerHolder(val binaryMessenger: Messenger) {
    companion object {
        val codec: Codec by lazy { StandardMessageCodec.INSTANCE }
    }
}
