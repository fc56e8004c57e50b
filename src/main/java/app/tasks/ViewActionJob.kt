/*
 * Shows an action mode for the host's view and suspends until the mode ends, then resets the host.
 * It builds the callbacks around a new channel and lets the host's transform replace them. It then
 * starts the mode directly or posts a type 0 DispatchTask to the view's thread, and waits on the
 * channel.
 */
package app.tasks

import android.os.Looper
import menu.SelectionMenu

class ViewActionJob(
    private val owner: ActionHost,
    private val flow: SelectionMenu
) : suspend () -> Unit {

    override suspend fun invoke() {
        val host = owner
        val channel = ContinuationChannel()
        val view = host.view
        val callbacks = ActionCallbackHolder(
            channel,
            ActionItemCallback(host, flow, 0),
            ActionItemCallback(host, flow, 1),
            view
        )

        val transform = host.callbackTransform
        var selected: ActionCallbackHolder = callbacks
        // A null from the transform keeps the default callbacks.
        if (transform != null) {
            val replaced = transform.invoke(callbacks) as ActionCallbackHolder?
            if (replaced != null) {
                selected = replaced
            }
        }
        val mainLooper = Looper.myLooper()
        val looper = view.handler?.looper
        // Posting happens when this thread's looper differs from the view handler's. The posted
        // task is created once and kept in showTask for reuse and later removal.
        if (mainLooper != looper) {
            var runnable = host.showTask
            if (runnable == null) {
                runnable = DispatchTask(
                    host,
                    selected,
                    channel,
                    0
                )
                host.showTask = runnable
            }
            view.post(runnable)
        } else {
            val startActionMode = view.startActionMode(ActionCallbackWrapper(selected), 1)
            // Returning here skips both the wait and the finally cleanup.
            if (startActionMode == null) {
                return
            }
            host.actionMode = startActionMode
        }
        try {
            // Suspends until the action mode is closed
            channel.channel.receive()
        } finally {
            // Runs on normal return and on cancellation, so the menu state, the mode and any
            // still-pending posted task are always cleared.
            host.menuState.clear()
            host.actionMode?.finish()
            val runnable = host.showTask
            if (runnable != null) {
                host.view.removeCallbacks(runnable)
            }
            host.actionMode = null
        }
    }
}
