/*
 * Tracks the resumed activity, the one shown view and its in-app, and a first-in, first-out queue.
 * Every show goes through ShowInAppTask, which either adds the view or queues the in-app. Resuming
 * and dismissing each take one queued in-app.
 */
package inapp

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import cloud.mindbox.mobile_sdk.inapp.domain.models.InApp
import cloud.mindbox.mobile_sdk.models.Milliseconds
import cloud.mindbox.mobile_sdk.session.SessionStorageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows in-apps over the resumed activity, one at a time; those that come while none is resumed
 * or another is shown wait their turn. Tapping an in-app closes it.
 */
class InAppMessageViewDisplayer(private val sessionStorageManager: SessionStorageManager) {

    var currentActivity: Activity? = null
        private set
    var currentInApp: InApp? = null
        private set
    private var currentView: View? = null
    internal val pendingInApps = ArrayDeque<InApp>()

    /** Told of each in-app as it is shown. */
    var onInAppShown: ((InApp) -> Unit)? = null

    fun onResumeCurrentActivity(activity: Activity) {
        currentActivity = activity
        // Only one queued in-app is tried per resume. If an in-app is still shown, ShowInAppTask
        // puts this one back at the end of the queue.
        pendingInApps.removeFirstOrNull()?.let { ShowInAppTask(this, it, Milliseconds(0)).run() }
    }

    fun onPauseCurrentActivity(activity: Activity) {
        // The identity check keeps a late pause of an older activity from clearing a newer resumed
        // one.
        if (currentActivity === activity) currentActivity = null
    }

    /**
     * Switches to the main thread, because showing touches views and the queue shared with resume
     * and dismiss.
     */
    suspend fun show(chosen: Pair<InApp, Milliseconds>) = withContext(Dispatchers.Main) {
        ShowInAppTask(this@InAppMessageViewDisplayer, chosen.first, chosen.second).run()
    }

    internal fun addView(activity: Activity, inApp: InApp) {
        val view = TextView(activity).apply {
            text = inApp.text
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.rgb(0x30, 0x3F, 0x9F))
            setPadding(48, 48, 48, 48)
            setOnClickListener { dismiss() }
        }
        (activity.findViewById<View>(android.R.id.content) as ViewGroup)
            .addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        currentView = view
        currentInApp = inApp
        sessionStorageManager.shownInAppIds += inApp.id
        onInAppShown?.invoke(inApp)
    }

    fun dismiss() {
        // Removal goes through the view's own parent, so it works even if currentActivity has
        // changed since the view was added.
        currentView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        currentView = null
        // Clearing currentInApp before the queue is read lets ShowInAppTask show the next in-app
        // instead of queueing it again.
        currentInApp = null
        pendingInApps.removeFirstOrNull()?.let { ShowInAppTask(this, it, Milliseconds(0)).run() }
    }
}
