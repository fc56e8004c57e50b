/*
 * Fetches the current telephony ServiceState on demand, waiting up to one second for a single
 * update from a listener registered on a temporary HandlerThread. getServiceState starts
 * listening, blocks on a CountDownLatch, then stops listening. The listener fills serviceState and
 * lastUpdateMillis and counts the latch down. A state stored within the last second is returned
 * without listening again.
 */
package device.probe;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import callbacks.IndexedCallback;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ServiceStateMonitor {

    /**
     * Permission set grouped with this monitor, READ_PHONE_STATE and ACCESS_COARSE_LOCATION, built
     * once at class load.
     */
    public static final HashSet requiredPermissions;

    public final Context context;

    public final TelephonyManager telephony;

    public Handler handler;
    public HandlerThread thread;

    /**
     * If {@link Build.VERSION_CODES#S} or later.
     */
    public ServiceStateListener2 telephonyCallback;
    public ServiceStateListener listener;
    public long lastUpdateMillis;
    public ServiceState serviceState;
    public CountDownLatch latch;
    /**
     * Guarded by this object's monitor; it keeps stopListening from unregistering twice.
     */
    public boolean listening;

    public ServiceStateMonitor(Context context, TelephonyManager telephony) {
        this.context = context;
        this.telephony = telephony;
    }

    public final ServiceState getServiceState() {
        ServiceState result;

        ServiceState cached = serviceState;
        // the stored state is reused only while it is less than a second old
        if ((cached != null && lastUpdateMillis + 1000L > System.currentTimeMillis())) {
            // For example, a state stored at t=5000 ms is reused up to t=5999 ms, and at t=6000 ms
            // it counts as stale.
            cached = serviceState;
        } else {
            cached = null;
        }

        // When the SIM state is 1 (SIM_STATE_ABSENT) and nothing fresh is cached, no listener is
        // started and null is returned.
        if (cached == null && telephony.getSimState() != 1) {
            // A new latch is made for each wait, so an update counted against an earlier call
            // cannot release this one.
            latch = new CountDownLatch(1);
            synchronized(this) {
                listening = true;
                thread = new HandlerThread("PhoneStateListener");
                HandlerThread handlerThread = thread;
                handlerThread.start();

                handler = new Handler(thread.getLooper());

                final Handler handler = this.handler;
                // API 31 and later register a TelephonyCallback directly, with its callbacks
                // posted to the handler thread. Older levels post a runnable so that listen is
                // called on that thread.
                if (Build.VERSION.SDK_INT >= 31) {
                    TelephonyManager telephony = this.telephony;
                    LooperExecutor looperExecutor = new LooperExecutor(handler, 0);
                    IndexedCallback callback = new IndexedCallback(this,  12);
                    ServiceStateListener2 stateCallback =  new ServiceStateListener2(callback);
                    telephony.registerTelephonyCallback(looperExecutor, stateCallback);
                    telephonyCallback = stateCallback;
                } else {
                    handler.post(new ServiceStateRunnable(this, 0));
                }
            }

            try {
                // The wait ends at the first update or after one second. An interrupt also ends it
                // and is swallowed.
                latch.await(1000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
            }

            // Called even when the listener already stopped itself; the listening flag makes the
            // second call a no-op.
            stopListening();
            // After a timeout this is the last stored state, possibly older than one second, or
            // null if none ever arrived.
            result = serviceState;
        } else {
            result = cached;
        }

        return result;
    }

    /**
     * On API 31 and later, the callback is unregistered and the thread quit right here. On older
     * levels the removal is posted to the handler thread, which also quits that thread after
     * detaching the listener.
     */
    public final synchronized void stopListening() {
        if (listening) {
            listening = false;
            if (Build.VERSION.SDK_INT >= 31) {
                TelephonyManager telephony = this.telephony;
                ServiceStateListener2 callback = telephonyCallback;
                if (callback != null) {
                    telephony.unregisterTelephonyCallback(callback);
                }

                telephonyCallback = null;
                thread.quitSafely();
            } else {
                handler.post(new ServiceStateRunnable(this, 1));
            }
        }
    }

    static {
        requiredPermissions = ProbeUtil.setOf(new AndroidPermission[]{AndroidPermission.READ_PHONE_STATE, AndroidPermission.ACCESS_COARSE_LOCATION});
    }
}
