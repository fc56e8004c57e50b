package device.probe;

/** Kind 23: one poll of a ScreenStateObserver, which reads the audio mode again. */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ScreenStateObserver observer = (ScreenStateObserver) target;
        synchronized (observer) {
            observer.setMode(observer.audioManager.getMode(), true);
        }
    }
}
