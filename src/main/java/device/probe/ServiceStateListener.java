/*
 * Legacy phone-state callback that delivers one service-state update to its ServiceStateMonitor.
 * It stores the state and the time, stops listening, and releases the latch that getServiceState
 * waits on.
 */
package device.probe;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;

import java.util.concurrent.CountDownLatch;

public final class ServiceStateListener extends PhoneStateListener {
    public final ServiceStateMonitor owner;

    public ServiceStateListener(ServiceStateMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceStateChanged(ServiceState state) {
        owner.serviceState = state;
        // The timestamp lets getServiceState reuse this state for the next second.
        owner.lastUpdateMillis = System.currentTimeMillis();
        // Stopping before the countdown means the waiting caller wakes with the listener already
        // being detached.
        owner.stopListening();
        CountDownLatch latch = owner.latch;
        if (latch != null) {
            latch.countDown();
        }

    }
}
