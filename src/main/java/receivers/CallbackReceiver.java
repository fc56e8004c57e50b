/*
 * Every broadcast it receives, whatever its action, makes the target refresh. The target must be
 * an AudioModeMonitor, or the cast throws.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import device.probe.AudioModeMonitor;

/** Kind 1: a screen on/off broadcast makes the monitor read its state again. */
public final class CallbackReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;
    public final boolean once;

    public CallbackReceiver(int kind, Object target, boolean once) {
        this.kind = kind;
        this.target = target;
        this.once = once;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((AudioModeMonitor) target).refresh();
    }
}
