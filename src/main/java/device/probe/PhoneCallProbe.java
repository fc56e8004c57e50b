/*
 * Reports the direction of the current or recent phone call as 0 for none, 1 for incoming or 2 for
 * outgoing. onStart registers a PhoneStateReceiver built with this probe, and the
 * CallStateListener callbacks record the last direction and its time. collect combines that record
 * with the AudioManager mode. Once the audio mode shows no call, a recorded direction is still
 * reported until 15 minutes after the recorded time. onStop, which finalize also calls,
 * unregisters the receiver.
 */
package device.probe;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.FingerprintType;

public final class PhoneCallProbe extends ProbeBase implements Startable, CallStateListener {
    public static final long CALL_STATE_TIMEOUT;
    private static final int STATE_INCALL = 1;
    private static final int STATE_OUTCALL = 2;
    /**
     * Time of the last call event; collect also resets it to now whenever it sees an active call.
     */
    public Date callTime;
    public final Context context;
    /**
     * 0 until a callback or collect records a direction.
     */
    public int callState = 0;

    public PhoneStateReceiver receiver = null;

    static {
        CALL_STATE_TIMEOUT = TimeUnit.MINUTES.toMillis(15L);
    }

    public PhoneCallProbe(Context context) {
        super(FingerprintType.PhoneCallDirection);
        this.context = context;
    }


    @Override
    public final void onIncomingCallAnswered(Date callTime) {
        this.callTime = callTime;
        this.callState = STATE_INCALL;
    }

    @Override
    public final void onIncomingCallEnded(Date startTime, Date endTime) {
        this.callTime = endTime;
        // An ended incoming call keeps direction 1 but takes the end time, so the 15-minute window
        // counts from hang-up.
        this.callState = STATE_INCALL;
    }

    @Override
    public final void onOutgoingCallStarted(Date callTime) {
        this.callTime = callTime;
        this.callState = STATE_OUTCALL;
    }

    @Override
    public final void onOutgoingCallEnded(Date startTime, Date endTime) {
        this.callTime = endTime;
        // The same holds for outgoing calls: the window starts at the end time.
        this.callState = STATE_OUTCALL;
    }

    @Override
    public final void onMissedCall(Date callTime) {
        this.callTime = callTime;
        // Missed and ringing calls are both recorded as incoming.
        this.callState = STATE_INCALL;
    }

    @Override
    public final void onIncomingCallRinging(Date callTime) {
        this.callTime = callTime;
        this.callState = STATE_INCALL;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            // Unregisters the receiver if the probe is finalized without onStop having been
            // called.
            onStop();
        } finally {
            super.finalize();
        }
    }

    @Override
    public final void onStart() {
        Context context = this.context;
        // Without READ_PHONE_STATE no receiver is registered, so callState changes only through
        // collect.
        if (InAppMessageManager.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            if (this.receiver != null) {
                // A repeated start first unregisters the earlier receiver, so only one is ever
                // registered.
                onStop();
            }
            PhoneStateReceiver phoneStateReceiver = new PhoneStateReceiver(this);
            this.receiver = phoneStateReceiver;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PHONE_STATE");
            context.registerReceiver(phoneStateReceiver, intentFilter);
        }
    }

    @Override
    public final void onStop() {
        PhoneStateReceiver phoneStateReceiver = this.receiver;
        if (phoneStateReceiver != null) {
            this.context.unregisterReceiver(phoneStateReceiver);
        }
        // Clearing the field makes a second onStop a no-op; unregistering the same receiver twice
        // would throw IllegalArgumentException.
        this.receiver = null;
    }

    @Override
    public final Serializable collect() {
        Context context = this.context;
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        int i = 0;
        if (audioManager != null) {
            int mode = audioManager.getMode();
            // MODE_RINGTONE means a call is ringing, which always counts as incoming.
            if (mode != AudioManager.MODE_RINGTONE) {
                switch (mode) {
                    // Modes 2 to 6 are MODE_IN_CALL, MODE_IN_COMMUNICATION, MODE_CALL_SCREENING,
                    // MODE_CALL_REDIRECT and MODE_COMMUNICATION_REDIRECT.
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // In a call: use the direction reported by the receiver, incoming if unknown
                        if (!InAppMessageManager.hasPermission(context, "android.permission.READ_PHONE_STATE") || (i = this.callState) == 0) {
                            i = STATE_INCALL;
                        }
                    // Other modes, such as MODE_NORMAL (0), leave i at 0.
                    default:
                }
            } else {
                i = STATE_INCALL;
            }
        }
        if (i != 0) {
            // While a call is active the time is refreshed, so the timeout always counts from the
            // last time a call was seen.
            this.callTime = new Date();
        } else {
            // No call now: keep the last state until the timeout has passed
            Date date = this.callTime;
            // With a last time t, a collect at t + 14 minutes returns the stored direction and one
            // at t + 16 minutes returns 0; with no recorded time the stored direction is returned.
            if (date == null || date.getTime() + CALL_STATE_TIMEOUT >= System.currentTimeMillis()) {
                i = this.callState;
            }
        }
        if (i != 0) {
            // Storing the result lets later collects within the window report it after the call
            // ends.
            this.callState = i;
        }
        return i;
    }
}
