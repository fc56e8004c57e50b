package inapp

import cloud.mindbox.mobile_sdk.inapp.domain.models.InApp
import cloud.mindbox.mobile_sdk.models.Milliseconds

/** Shows [inApp] now if an activity is resumed and no other in-app is shown, else queues it. */
class ShowInAppTask(
    private val displayer: InAppMessageViewDisplayer,
    private val inApp: InApp,
    private val processingTime: Milliseconds,
) : Runnable {

    override fun run() {
        val activity = displayer.currentActivity
        if (activity == null || displayer.currentInApp != null) {
            displayer.pendingInApps.addLast(inApp)
        } else {
            displayer.addView(activity, inApp)
        }
    }
}
