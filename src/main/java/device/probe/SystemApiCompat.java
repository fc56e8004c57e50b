/*
 * Static wrappers for newer platform calls. They enable sender identity sharing on
 * BroadcastOptions, scope a JobScheduler to the "androidx.work.systemjobscheduler" namespace, and
 * send a broadcast with an options bundle.
 */
package device.probe;

import android.app.BroadcastOptions;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class SystemApiCompat {

    public static BroadcastOptions withShareIdentity(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }

    public static JobScheduler forWorkNamespace(JobScheduler scheduler) {
        return scheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
        // The null receiver permission means no permission is required of receivers; only the
        // options bundle is applied.
        context.sendBroadcast(intent, null, options);
    }
}
