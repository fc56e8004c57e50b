/*
 * Hands each command to the target object chosen by mode. Mode 0 treats the target as a Handler
 * and posts the command to its queue. Any other mode treats it as a Choreographer and runs the
 * command from a frame callback.
 */
package device.probe;

import android.os.Handler;
import android.view.Choreographer;

import frames.RunnableFrameCallback;

import java.util.concurrent.Executor;

public final class LooperExecutor implements Executor {

    public final int mode;

    public final Object target;

    public LooperExecutor(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                ((Handler)target).post(command);
                break;
            // The target must match the mode: a Handler passed with a nonzero mode fails the cast
            // with ClassCastException when execute runs.
            default:
               Choreographer.FrameCallback frameCallback = new RunnableFrameCallback(command, 1);
                ((Choreographer)target).postFrameCallback(frameCallback);
                break;
        }
    }
}
