/*
 * Static one-call helpers around Android platform APIs. Each forwards its arguments to a single
 * framework method, with some parameters fixed. The class holds no state and is abstract, so it is
 * used only through these static methods.
 */
package device.probe;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.ImageFormat;
import android.graphics.Insets;
import android.graphics.Paint;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.os.VibrationEffect;
import android.text.TextPaint;

import java.util.concurrent.Executor;

public abstract class AndroidApi {

    /**
     * The argument order differs from the platform call. The executor-taking Context.bindService
     * wants flags before the executor and the connection last, so callers pass conn before flags
     * here and the method reorders them.
     */
    public static boolean bindServiceOn(Context context, Intent intent, ServiceConnection conn, int flags, Executor executor) {
        return context.bindService(intent, flags, executor, conn);
    }

    /**
     * Both image reader helpers use the PRIVATE format with GPU-sampled usage. They differ only in
     * the maximum number of images held at once: 4 here and 7 in createImageReaderUsage.
     */
    public static ImageReader createImageReader(int width, int height) {
        return ImageReader.newInstance(width, height, ImageFormat.PRIVATE, 4, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static ImageReader createImageReaderUsage(int width, int height) {
        return ImageReader.newInstance(width, height, ImageFormat.PRIVATE, 7, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    /**
     * Both cursor helpers measure over the context range 0 to contextLen with isRtl passed as
     * false. They differ only in the cursor option: CURSOR_BEFORE here and CURSOR_AFTER in
     * getTextRunCursorRtl.
     */
    public static int getTextRunCursorDefault(TextPaint paint, CharSequence text, int contextLen, int position) {
        return paint.getTextRunCursor(text, 0, contextLen, false, position, Paint.CURSOR_BEFORE);
    }

    public static int getTextRunCursorRtl(TextPaint paint, CharSequence text, int contextLen, int position) {
        return paint.getTextRunCursor(text, 0, contextLen, false, position, Paint.CURSOR_AFTER);
    }

    /**
     * Only the bottom edge is set. For example, val 48 yields insets of left 0, top 0, right 0 and
     * bottom 48.
     */
    public static Insets insetsOfBottom(int val) {
        return Insets.of(0, 0, 0, val);
    }

    public static VibrationEffect predefinedVibration() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK);
    }

    public static void noOp() {
        // no op
    }
}
