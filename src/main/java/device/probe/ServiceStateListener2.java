/*
 * Takes one service-state change and stores it, with the time it arrived, on the
 * ServiceStateMonitor held by monitorHolder. It then stops that monitor's listening and counts
 * down its latch, if one is set.
 */
package device.probe;

import android.telephony.ServiceState;

import support.Holder;

import java.util.concurrent.CountDownLatch;

public final class ServiceStateListener2 extends UserVisitManager {

    public final Holder monitorHolder;

    public ServiceStateListener2(Holder monitorHolder) {
        this.monitorHolder = monitorHolder;
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        // The holder's target must be a ServiceStateMonitor, or this cast throws
        // ClassCastException.
        ServiceStateMonitor serviceStateMonitor = (ServiceStateMonitor) this.monitorHolder.target;
        serviceStateMonitor.serviceState = serviceState;
        serviceStateMonitor.lastUpdateMillis = System.currentTimeMillis();
        serviceStateMonitor.stopListening();
        CountDownLatch countDownLatch = serviceStateMonitor.latch;
        // The state and time are written before the countdown, so a thread woken by the latch
        // reads the new values.
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }
}
