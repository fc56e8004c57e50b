/*
 * Each doFrame call runs the stored task once and does not use the frame time.
 */
package frames;

import android.view.Choreographer;

/** Runs the task on the next frame. */
public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable task;
    public final int mode;

    public RunnableFrameCallback(Runnable task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
