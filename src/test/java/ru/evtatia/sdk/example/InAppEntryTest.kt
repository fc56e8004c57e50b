package ru.evtatia.sdk.example

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cloud.mindbox.mobile_sdk.Mindbox
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InAppEntryTest {

    @Test
    fun entryFetchesConfigFromTheServiceAndShowsItsInApp() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val entry = LauncherActivity.entries.single { it.title == "In-app messages" }
        // Tapped twice: the second tap fetches the config again, and the launcher keeps one manager.
        entry.open(launcher.get())
        entry.open(launcher.get())
        awaitResult("In-app welcome: Добро пожаловать!")
        assertEquals(InAppEntry.EXAMPLE_CONFIG, Mindbox.preferences.getString("IN_APP_CONFIG", null))

        // The welcome is closed by a tap; a purchase then shows its in-app, the only banner on screen
        // (a second manager would still show its own welcome beside it).
        banners(launcher.get()).first().performClick()
        Mindbox.executeAsyncOperation("Purchase")
        awaitResult("In-app purchase: Спасибо за покупку!")
        assertEquals(listOf("Спасибо за покупку!"), banners(launcher.get()).map { it.text.toString() })
        launcher.destroy()
    }

    /** The fetch and the in-app's delay run in real time; the in-app is shown on the main thread. */
    private fun awaitResult(result: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (LauncherActivity.lastResult != result && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(result, LauncherActivity.lastResult)
    }

    /** The in-app banners over the launcher. */
    private fun banners(activity: Activity): List<TextView> {
        val content = activity.findViewById<View>(android.R.id.content) as ViewGroup
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<TextView>()
    }
}
