/*
 * Runs on the monitor's handler thread to attach or detach the legacy PhoneStateListener. Mode 0
 * creates a ServiceStateListener, stores it on the monitor and subscribes it to service-state
 * changes. Any other mode unsubscribes the stored listener and quits the thread.
 */
package device.probe;

import android.telephony.PhoneStateListener;

public final class ServiceStateRunnable implements Runnable {

    public final int mode;

    public final ServiceStateMonitor owner;

    public ServiceStateRunnable(ServiceStateMonitor owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
            {
                ServiceStateMonitor monitor = owner;
                // The listener is constructed on the handler thread, so its callbacks arrive on
                // that thread's looper.
                ServiceStateListener stateListener = new ServiceStateListener(monitor);
                monitor.listener = stateListener;
                monitor.telephony.listen(stateListener, PhoneStateListener.LISTEN_SERVICE_STATE);
            }break;
            default:
            {
                ServiceStateMonitor monitor = owner;
                if (monitor.listener != null) {
                    monitor.telephony.listen(monitor.listener, PhoneStateListener.LISTEN_NONE);
                    monitor.listener = null;
                }

                // The thread is quit even if no listener was stored. quitSafely lets already
                // queued messages finish first.
                monitor.thread.quitSafely();
            }break;
        }
    }
}
