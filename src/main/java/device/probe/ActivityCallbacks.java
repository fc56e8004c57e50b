/*
 * Registers one shared ScreenCaptureListener with each activity when it starts, and unregisters it
 * when it stops. This happens only on API 34 and above, where screen capture callbacks exist. The
 * other lifecycle callbacks do nothing.
 */
package device.probe;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

/** From API 34, each started Activity counts its screen captures into ScreenshotDetector. */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityStarted(Activity activity) {
        if (Build.VERSION.SDK_INT >= 34) {
            // Locking on ScreenshotDetector.class means concurrent starts create the listener only
            // once, and every activity then shares it.
            synchronized (ScreenshotDetector.class) {
                if (ScreenshotDetector.listener == null) {
                    ScreenshotDetector.listener = new ScreenCaptureListener();
                }
            }
            // Captures are reported on the activity's main executor, which is the main thread.
            activity.registerScreenCaptureCallback(activity.getMainExecutor(), ScreenshotDetector.listener);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Registration is per activity, so each stop undoes that activity's own start. The
        // listener is kept for later starts.
        if (Build.VERSION.SDK_INT >= 34 && ScreenshotDetector.listener != null) {
            activity.unregisterScreenCaptureCallback(ScreenshotDetector.listener);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
