/*
 * Returns the application hash fingerprint only from a cache read with the shared CACHE_LIFETIME.
 * On a miss it queues a CollectorTask on the shared TaskRunner executor and fails the current call
 * with a ProbeException, so the caller gets no value this time. newSession builds the same kind of
 * task for callers that run sessions themselves.
 */
package device.probe;

import android.content.Context;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.FingerprintType;

public final class ApplicationHashCollector extends ProbeBase implements TaskRunner {
   public final Context context;
   public final ProbeUtil config;

   public ApplicationHashCollector(Context context, ProbeUtil config) {
      super(FingerprintType.ApplicationMD5);
      this.context = context;
      this.config = config;
   }

   @Override
   public final BackgroundTask newSession() {
      return new CollectorTask(this, 3);
   }

   @Override
   public final ProbeUtil getConfig() {
      return this.config;
   }

   @Override
   public final Serializable computeValue() {
      try {
         // A null result means nothing usable is cached for this probe.
         String cached = (String)this.getCachedValue(CacheAware.CACHE_LIFETIME);
         if (cached == null) {
            CollectorTask task = new CollectorTask(this, 3);
            TaskRunner.executor.execute(task);
            // The exception is thrown after the task is queued, so the background work proceeds
            // even though this call fails.
            throw new ProbeException("cachedValue == null", 0);
         } else {
            return cached;
         }
      } catch (Throwable thrown) {
         // The ProbeException, or anything else thrown above, passes through unchanged and
         // unwrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions that computeValue() does not declare
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
