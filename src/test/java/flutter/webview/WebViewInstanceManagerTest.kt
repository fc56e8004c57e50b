package flutter.webview

import host.HostActivity
import io.flutter.plugin.common.BasicMessageChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewInstanceManagerTest {

    private val prefix = "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager."

    @Test
    fun dartReleasesAndClearsInstances() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val messenger = host.get().messenger
        val manager = host.get().instanceManager
        val webView = Any()
        val identifier = manager.addHostCreatedInstance(webView)

        val replies = mutableListOf<Any?>()
        BasicMessageChannel(messenger, prefix + "removeStrongReference", PigeonMessengerHolder.codec)
            .send(arrayListOf(identifier)) { replies += it }
        // Only the strong reference goes: the instance is still known while it lives.
        assertSame(webView, manager.getInstance<Any>(identifier))
        assertEquals(null, manager.remove<Any>(identifier))

        BasicMessageChannel(messenger, prefix + "clear", PigeonMessengerHolder.codec).send(null) { replies += it }
        assertFalse(manager.containsInstance(webView))
        assertEquals(listOf(listOf(null), listOf(null)), replies)
        host.destroy()
    }
}
