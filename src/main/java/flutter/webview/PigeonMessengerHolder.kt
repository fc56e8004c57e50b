package flutter.webview

import messaging.Messenger
import ru.evtatia.sdk.guiCompose.views.listItems.other.g_2

class PigeonMessengerHolder(val binaryMessenger: Messenger) {
    companion object {
        /**
         * The codec is built once, on first access, and shared by every holder.
         */
        val codec by lazy(g_2(26))
    }
}
