package ru.evtatia.sdk.example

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
        LauncherActivity.entries.single { it.title == "In-app messages" }.open(launcher.get())
        // The fetch and the in-app's delay run in real time; the in-app is shown on the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (LauncherActivity.lastResult == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("In-app welcome: Добро пожаловать!", LauncherActivity.lastResult)
        assertEquals(InAppEntry.EXAMPLE_CONFIG, Mindbox.preferences.getString("IN_APP_CONFIG", null))
        launcher.destroy()
    }
}
