/*
 * Starts the launcher under Robolectric, runs the main looper until it is idle, and checks that
 * the texts Start.texts gathers from the window's decor view are the title, the subtitle and then
 * each entry's title, in order.
 */
package ru.evtatia.sdk.example

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun showsTitleAndOneLinePerEntry() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val shown = Start.texts(activity.window.decorView)
        assertEquals(
            listOf("Security", "Примеры: по одному входу на каждую задачу") + LauncherActivity.entries.map { it.title },
            shown
        )
    }
}
