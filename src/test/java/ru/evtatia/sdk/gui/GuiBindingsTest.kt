/*
 * Three Robolectric checks on the View-based kit. The launcher's "View kit" entry must open
 * ViewKitActivity, whose visible TextViews all carry text and start with three fixed captions. A
 * generated view binding must fail on an empty layout by naming the missing id.
 * IndexedClickListener must run its callback for any index, negative ones included.
 */
package ru.evtatia.sdk.gui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.example.LauncherActivity
import ru.evtatia.sdk.example.ViewKitActivity
import ru.evtatia.sdk.gui.gui.databinding.ViewAlertDialogBinding
import ru.evtatia.sdk.gui.utils.notice.IndexedClickListener

@RunWith(RobolectricTestRunner::class)
class GuiBindingsTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun theViewKitEntryShowsEachWidgetWithItsText() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // single throws unless exactly one entry has this title.
        LauncherActivity.entries.single { it.title == "View kit" }.open(launcher.get())
        // The intent the launcher recorded becomes the intent of the new screen.
        val screen = Robolectric.buildActivity(ViewKitActivity::class.java, shadowOf(launcher.get()).nextStartedActivity).setup()
        // The walk is pre-order, a view before its children, so the texts come out in layout
        // order.
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        val texts = views(screen.get().window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        assertTrue("$texts", texts.none { it.isBlank() })
        assertEquals(listOf("Набор View", "Заголовок", "Диалог"), texts.take(3))
        screen.destroy()
        launcher.destroy()
    }

    @Test
    fun bindingNamesTheFirstMissingView() {
        try {
            // An empty FrameLayout holds none of the binding's views, so bind is expected to
            // throw.
            ViewAlertDialogBinding.bind(FrameLayout(context))
            fail()
        } catch (e: NullPointerException) {
            // The message must end with the id's resource name, whatever package prefix comes
            // before it. A null message makes the !! throw again and fails the test.
            assertTrue(e.message, e.message!!.endsWith(":id/additional_content"))
        }
    }

    @Test
    fun clickRouterRunsTheCallbackForEveryIndex() {
        var clicks = 0
        val view = View(context)
        // The range -1..8 is inclusive, so it gives ten calls. Ten clicks means the callback ran
        // once per call whatever the index.
        for (index in -1..8) {
            IndexedClickListener(index) { clicks++ }.onClick(view)
        }
        assertEquals(10, clicks)
    }
}
