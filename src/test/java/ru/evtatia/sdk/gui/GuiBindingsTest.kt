package ru.evtatia.sdk.gui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.gui.gui.databinding.ViewAlertDialogBinding
import ru.evtatia.sdk.gui.gui.databinding.YmGuiItemDetailLBinding
import ru.evtatia.sdk.gui.utils.notice.IndexedClickListener

@RunWith(RobolectricTestRunner::class)
class GuiBindingsTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun bindingsInflateTheirLayoutsAndReachTheirViews() {
        val dialog = ViewAlertDialogBinding.inflate(inflater)
        assertSame(dialog.root, dialog.title.parent)
        assertSame(dialog.buttonPositiveContainer, dialog.buttonPositiveAlert.parent)

        // A <merge> layout is inflated into the parent, which becomes the binding's root.
        val parent = ConstraintLayout(context)
        val item = YmGuiItemDetailLBinding.inflate(inflater, parent)
        assertSame(parent, item.root)
        assertSame(parent, item.subValue.parent)
        assertEquals(5, parent.childCount)
    }

    @Test
    fun bindingNamesTheFirstMissingView() {
        try {
            ViewAlertDialogBinding.bind(FrameLayout(context))
            fail()
        } catch (e: NullPointerException) {
            assertTrue(e.message, e.message!!.endsWith(":id/additional_content"))
        }
    }

    @Test
    fun clickRouterRunsTheCallbackForEveryIndex() {
        var clicks = 0
        val view = View(context)
        for (index in -1..8) {
            IndexedClickListener(index) { clicks++ }.onClick(view)
        }
        assertEquals(10, clicks)
    }
}
