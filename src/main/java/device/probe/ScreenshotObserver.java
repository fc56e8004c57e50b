/*
 * Watches one folder and adds one to the shared ScreenshotDetector count on each reported event.
 * Both mode values increment the same counter, so mode does not change the result.
 */
package device.probe;

import android.os.FileObserver;

import java.io.File;

public final class ScreenshotObserver extends FileObserver {

    public final int mode;

    public ScreenshotObserver(File file, int mode) {
        // Only CREATE events are requested, so edits to existing files are not counted.
        super(file, FileObserver.CREATE);
        this.mode = mode;
    }

    @Override
    public final void onEvent(int event, String path) {
        switch (mode) {
            case 0:
            {
                ScreenshotDetector.screenshotCount.getAndIncrement();
            }
            break;
            default:
            {
                ScreenshotDetector.screenshotCount.getAndIncrement();
            }
            break;
        }
    }
}
