/*
 * Increments ScreenshotDetector's shared screenshot counter each time the system reports a screen
 * capture.
 */
package device.probe;

import android.app.Activity.ScreenCaptureCallback;

public final class ScreenCaptureListener implements ScreenCaptureCallback {
   public final void onScreenCaptured() {
      ScreenshotDetector.screenshotCount.getAndIncrement();
   }
}
