/*
 * Counts screenshots in a process-wide AtomicInteger once start has run, and reports that count as
 * its collected value. start checks the permission for the running SDK and resets the count. On
 * API 34 and later it then registers activity lifecycle callbacks; on older levels it watches the
 * Pictures and DCIM screenshot folders with file observers. All state is static, so every instance
 * reports the same count and start takes effect once per process.
 */
package device.probe;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;

import java.io.File;
import java.io.Serializable;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import zone.bi.mobile.fingerprint.api.FingerprintType;

public final class ScreenshotDetector extends ProbeBase {
    /**
     * Shared with the observers, which increment it, and reset to zero by start.
     */
    public static final AtomicInteger screenshotCount = new AtomicInteger(0);

    public static FileObserver picturesObserver;

    public static FileObserver dcimObserver;

    public static ScreenCaptureListener listener;

    public static final HashSet seenFiles = new HashSet();

    public static final ActivityCallbacks lifecycleCallbacks = new ActivityCallbacks();

    public static boolean started;

    /**
     * Class-level synchronization and the started flag make calls after the first success no-ops.
     * A permission failure throws before started is set, so a later call can try again.
     */
    public static synchronized void start(Context context) throws PermissionDeniedException {
        if (!ScreenshotDetector.started) {
            if (Build.VERSION.SDK_INT >= 34) {
                if (!DeviceStateUtil.hasPermission(context, "android.permission.DETECT_SCREEN_CAPTURE")) {
                    throw new PermissionDeniedException(AndroidPermission.DETECT_SCREEN_CAPTURE);
                }
            } else if (!DeviceStateUtil.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
                throw new PermissionDeniedException(AndroidPermission.READ_EXTERNAL_STORAGE);
            }

            // The reset happens only on the first successful start; later calls leave the count
            // running.
            screenshotCount.set(0);
            if (Build.VERSION.SDK_INT >= 34) {
                synchronized (ScreenshotDetector.class) {
                    ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(ScreenshotDetector.lifecycleCallbacks);
                }
            } else {
                // Observers that already exist are reused rather than replaced.
                if (ScreenshotDetector.picturesObserver != null && ScreenshotDetector.dcimObserver != null) {
                } else {
                    // API 29 and later use the platform screenshot directory name with the
                    // File-based observer. Older levels build the same paths with a literal folder
                    // name and a path-based FileEventCounter.
                    if (Build.VERSION.SDK_INT >= 29) {
                        File picturesFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + Environment.DIRECTORY_SCREENSHOTS + File.separator);
                        File dcimFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + Environment.DIRECTORY_SCREENSHOTS + File.separator);
                        ScreenshotDetector.picturesObserver = new ScreenshotObserver(picturesFolder, 1);
                        ScreenshotDetector.dcimObserver = new ScreenshotObserver(dcimFolder, 0);
                    } else {
                        String picturesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Screenshots" + File.separator;
                        String dcimPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Screenshots" + File.separator;
                        ScreenshotDetector.picturesObserver = new FileEventCounter(picturesPath, 256, 0);
                        ScreenshotDetector.dcimObserver = new FileEventCounter(dcimPath, 256, 1);
                    }

                    ScreenshotDetector.picturesObserver.startWatching();
                    ScreenshotDetector.dcimObserver.startWatching();
                }

            }

            // Set only after the permission checks pass and watching is set up; collect relies on
            // it.
            ScreenshotDetector.started = true;
        }
    }

    @Override
    public Serializable collect() {
        if (!started) {
            // Before start succeeds, collect throws rather than reporting zero.
            throw new ProbeException("not started and/or permission denied", 0);
        }

        return screenshotCount.intValue();
    }

    public ScreenshotDetector(FingerprintType fingerprintType) {
        super(fingerprintType);
    }
}
