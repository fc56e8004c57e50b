/*
 * Builds one fingerprint string for the host app: its display label, its version name and the
 * device's primary CPU ABI, separated by single spaces. The label and version are looked up
 * through the context only while their volatile fields are still null, so later calls reuse them
 * and only the ABI is read each time. A failed lookup leaves its field null, which StringBuilder
 * appends as the text "null", and the lookup is tried again on the next call.
 */
package device.probe;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.FingerprintType;

public final class AppInfoCollector extends ProbeBase {
   public volatile String appLabel;
   public volatile String versionName;
   public final Context context;

   public AppInfoCollector(Context context) {
      super(FingerprintType.AgentAppInfo);
      this.context = context;
   }

   @Override
   public final Serializable computeValue() {
      StringBuilder builder = new StringBuilder();
      if (this.appLabel == null) {
         String label = null;

         try {
            Context ctx = this.context;
            ApplicationInfo applicationInfo = ctx.getApplicationInfo();
            int labelRes = applicationInfo.labelRes;
            // A zero labelRes means the label is not a string resource, so the package manager's
            // application label is used instead; otherwise the resource is resolved through the
            // context.
            if (labelRes == 0) {
               label = ctx.getPackageManager().getApplicationLabel(applicationInfo).toString();
            } else {
               label = ctx.getString(labelRes);
            }
         } catch (Exception ignored) {
         }

         this.appLabel = label;
      }

      builder = builder.append(this.appLabel).append(" ");
      if (this.versionName == null) {
         String version = null;

         try {
            Context ctx = this.context;

            try {
               version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
               // A missing package gives an empty version, which is non-null and so is kept and
               // never looked up again, unlike a failure caught by the outer handler.
               version = "";
            }
         } catch (Exception ignored) {
         }

         this.versionName = version;
      }

      builder = builder.append(this.versionName).append(" ").append(Build.CPU_ABI);
      return builder.toString();
   }
}
