package flutter.webview

import host.HostActivity
import io.flutter.plugin.common.BasicMessageChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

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
        // Two instances nothing here holds: Dart keeps one, and releases the other.
        val (kept, _) = addUnheld(manager)
        val (released, releasedRef) = addUnheld(manager)

        val replies = mutableListOf<Any?>()
        val removeStrongReference = BasicMessageChannel(messenger, prefix + "removeStrongReference", PigeonMessengerHolder.codec)
        removeStrongReference.send(arrayListOf(identifier)) { replies += it }
        removeStrongReference.send(arrayListOf(released)) { replies += it }
        // Only the strong reference goes: the instance is still known while it lives.
        assertSame(webView, manager.getInstance<Any>(identifier))
        assertEquals(null, manager.remove<Any>(identifier))
        // A released instance nothing else holds goes with a GC; the one Dart keeps stays.
        val deadline = System.currentTimeMillis() + 10_000
        while (releasedRef.get() != null && System.currentTimeMillis() < deadline) System.gc()
        assertNull(manager.getInstance<Any>(released))
        assertNotNull(manager.getInstance<Any>(kept))

        BasicMessageChannel(messenger, prefix + "clear", PigeonMessengerHolder.codec).send(null) { replies += it }
        assertFalse(manager.containsInstance(webView))
        assertEquals(listOf(listOf(null), listOf(null), listOf(null)), replies)
        host.destroy()
    }

    /** Adds an instance that only [manager] holds: its identifier, and a weak reference to it. */
    private fun addUnheld(manager: PigeonInstanceManager): Pair<Long, WeakReference<Any>> {
        val instance = Any()
        return manager.addHostCreatedInstance(instance) to WeakReference(instance)
    }
}
