/*
 * Counts file system events: each event reported for the watched path and mask increments
 * ScreenshotDetector's shared screenshot counter.
 */
package device.probe;

import android.os.FileObserver;

public final class FileEventCounter extends FileObserver {
   public final int mode;

   public FileEventCounter(String path, int mask, int mode) {
      super(path, mask);
      this.mode = mode;
   }

   @Override
   public final void onEvent(int event, String path) {
      // Both branches perform the same increment, so the mode value does not change the result.
      switch(this.mode) {
         case 0:
            ScreenshotDetector.screenshotCount.getAndIncrement();
            return;
         default:
            ScreenshotDetector.screenshotCount.getAndIncrement();
            return;
      }
   }
}
