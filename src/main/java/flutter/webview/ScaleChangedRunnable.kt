/*
 * When run, forwards a WebView scale change to Dart over the onScaleChanged channel, but only if
 * the host is present in the registrar's instance manager. Otherwise nothing is sent and a
 * missing-instance error goes to e_2.v.
 */
package flutter.webview

import android.webkit.WebView
import app.bridge.BridgeChannel
import messaging.Messenger
import ru.evtatia.sdk.auth.confirmationHelp.presentation.e_2

class ScaleChangedRunnable(
    private val host: WebViewHost,
    private val webView: WebView,
    private val oldScale: Float,
    private val newScale: Float,
) : Runnable {

    override fun run() {
        // Both scales are widened to Double before being sent.
        val oldScale = oldScale.toDouble()
        val newScale = newScale.toDouble()
        val callback = ResultCallback(2)
        if ((host.registrarWrapper.pigeonRegistrar.instanceManager as PigeonInstanceManager).containsInstance(host)) {
            val binaryMessenger = host.registrarWrapper.pigeonRegistrar.binaryMessenger as Messenger
            val codec = host.registrarWrapper.pigeonRegistrar.codec
            val channelName =
                "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged"
            val channel = BridgeChannel(binaryMessenger, channelName, codec, null)

            // Arguments go in the order host, webView, old scale, new scale, and the reply is
            // handed to ChannelReplyHandler together with callback.
            channel.send(
                ServiceRegistry.argumentsOf(host, webView, oldScale, newScale),
                ChannelReplyHandler(callback, 9),
            )
        } else {
            val errorMessage =
                "Callback to `WebViewClient.onScaleChanged` failed because native instance was not in the instance manager."
            val errorDetails = ""
            val errorCode = "missing-instance-error"
            e_2.v(errorCode, errorMessage, errorDetails)
        }
    }
}
