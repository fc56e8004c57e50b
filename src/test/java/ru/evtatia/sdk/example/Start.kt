/*
 * Runs the launcher under Robolectric and, when the system property "entry" is set, opens that
 * launcher entry and follows the activity it started. It then draws the resulting window into a
 * PNG and prints its visible texts. The companion's shoot and texts helpers take any activity or
 * view, and other tests call texts to read what a screen shows. The steps must run in order: build
 * and idle the launcher, then open the entry, then replace the activity with the started one, and
 * only then capture.
 */
package ru.evtatia.sdk.example

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start: launches the launcher under Robolectric, writes target/start.png and prints
 * the texts on screen. With -Dentry=N (1-based) it opens that entry and shows what it started.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        // Robolectric's media player plays a sound only once told how long it lasts.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0) }
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // decor view has a size when it is drawn later.
        var activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // A missing or blank property gives null and keeps the launcher. A non-numeric value
        // throws NumberFormatException. Numbering starts at 1, so 1 picks entries[0], and 0 or a
        // number past the list throws.
        val entry = System.getProperty("entry")?.takeIf { it.isNotBlank() }?.toInt()
        if (entry != null) {
            val chosen = LauncherActivity.entries[entry - 1]
            println("Opening: ${chosen.title}")
            chosen.open(activity)
            ShadowLooper.idleMainLooper()
            // The shadow hands back the next recorded started intent, or null if the entry started
            // nothing, and in that case the launcher itself is captured.
            val intent = shadowOf(activity).nextStartedActivity
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<out Activity>
                // Passing the intent to buildActivity lets the new screen read the entry's extras.
                activity = Robolectric.buildActivity(type, intent).setup().get()
            }
            // Twenty rounds of a real 100 ms sleep plus 100 ms of looper time give background work
            // about two seconds to post its results before the capture.
            repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        }
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist.
        shoot(activity, File("target/start.png"))
        texts(activity.window.decorView).forEach(::println)
    }

    companion object {
        fun shoot(activity: Activity, file: File) {
            val root = activity.window.decorView
            // createBitmap throws for a zero width or height, so the view must already be laid
            // out.
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }

        /** The texts a screen shows: TextViews, and the text of Compose semantics nodes. */
        fun texts(view: View): List<String> = when {
            // This case is checked before the ViewGroup case because a Compose host is itself a
            // ViewGroup, and its texts live in the semantics tree rather than in child views.
            view is ViewRootForTest -> compose(view.semanticsOwner.unmergedRootSemanticsNode)
            // isShown also requires every ancestor to be visible, and blank texts are dropped.
            view is TextView && view.isShown -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup && view.isShown -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /**
         * The tree is walked pre-order, a node's own Text values first and then each child
         * depth-first. The unmerged tree keeps each node's texts separate.
         */
        private fun compose(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                node.children.flatMap { compose(it) }
    }
}
