/*
 * Builds its view and plug-in wiring in onCreate, then acts as both caller and host: a tap invokes
 * getLocation over the same messenger the plug-in registered on. onDestroy detaches in the reverse
 * order of attachment.
 */
package host

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.locationservice.LocationPlugin
import flutter.webview.PigeonInstanceManager
import flutter.webview.setUpInstanceManagerHandlers
import io.flutter.embedding.engine.ActivityBindingImpl
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel
import ru.evtatia.sdk.example.LauncherActivity

/**
 * The host example's Flutter activity: runs the engine's messenger (stubs/io/flutter) with the
 * location plug-in attached and the webview plug-in's instance manager answering its channels, hands
 * the permission and activity results on, and, as the Dart side, asks "jdoe/location" for the
 * location when its text is tapped.
 */
class HostActivity : Activity() {
    val messenger = DartMessenger()
    val plugin = LocationPlugin()
    val instanceManager = PigeonInstanceManager()
    lateinit var binding: ActivityBindingImpl
    private lateinit var pluginBinding: FlutterPlugin.FlutterPluginBinding
    private lateinit var status: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = TextView(this).apply {
            text = "Местоположение: нажмите, чтобы узнать"
            setPadding(48, 48, 48, 48)
            setOnClickListener { requestLocation() }
        }
        setContentView(status)
        // The binding carries the application context and this messenger, so the plug-in's
        // channels live on the messenger that requestLocation() calls through.
        pluginBinding = FlutterPlugin.FlutterPluginBinding(applicationContext, messenger)
        plugin.onAttachedToEngine(pluginBinding)
        // Engine attachment comes first. The activity binding is then made and given to the
        // plug-in, and it later receives the forwarded results.
        binding = ActivityBindingImpl(this)
        plugin.onAttachedToActivity(binding)
        messenger.setUpInstanceManagerHandlers(instanceManager)
    }

    fun requestLocation() {
        // A new channel object is made per tap. A successful reply must be a map, or the cast
        // throws, and a missing latitude or longitude key shows as null.
        MethodChannel(messenger, "jdoe/location").invokeMethod("getLocation", null, object : MethodChannel.Result {
            override fun success(result: Any?) {
                val values = result as Map<*, *>
                show("Местоположение: ${values["latitude"]}, ${values["longitude"]}")
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                show("Ошибка $errorCode: $errorMessage")
            }

            override fun notImplemented() {
                show("getLocation не поддерживается")
            }
        })
    }

    private fun show(text: String) {
        status.text = text
        // Also stores the text in LauncherActivity.lastResult.
        LauncherActivity.lastResult = text
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwards to the binding the plug-in was attached with in onCreate.
        binding.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        binding.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Detaches from the activity before the engine, the reverse of onCreate.
        plugin.onDetachedFromActivity()
        plugin.onDetachedFromEngine(pluginBinding)
        super.onDestroy()
    }
}
