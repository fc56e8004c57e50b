/*
 * Lazily builds a FeatureImpl from the DependencyHolder registered in the application's feature
 * registry and returns that same instance on later calls. With no resolution in progress the
 * registry resolves the key itself. Otherwise the key is recorded in the in-progress set so that a
 * dependency cycle is detected, and the registered provider is called directly. The source must be
 * an AppContext.
 */
package device.probe;

import java.util.LinkedHashSet;

import di.ResolutionState;
import dispatch.Dispatcher;
import com.tallara.ConfirmationRouter;
import text.TextUtil;

public final class LazyFeatureHolder implements ValueProvider {
   public FeatureImpl feature;
   public final ModuleKey source;
   public final ConfirmationRouter client;
   public final Dispatcher dispatcher;

   public LazyFeatureHolder(ModuleKey source, ConfirmationRouter client, Dispatcher dispatcher) {
      this.source = source;
      this.client = client;
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object provide() {
      if (this.feature == null) {
         // The cast throws ClassCastException if the source is any other ModuleKey.
         AppContext appContext = (AppContext)this.source;
         if (appContext.registry.features.get(DependencyHolder.class) == null) {
            throw new IllegalStateException(TextUtil.join(DependencyHolder.class, "Failed to get feature with key = "));
         }

         FeatureRegistry registry = appContext.registry;
         ResolutionState resolution = registry.resolution;
         Object resolved;
         if (resolution == null) {
            resolved = registry.resolve(DependencyHolder.class);
         } else {
            // The key is already being resolved, so the dependencies form a cycle
            if (!((LinkedHashSet)resolution.inProgress).add(DependencyHolder.class)) {
               resolution.cycleKey = DependencyHolder.class;
               throw new DependencyCycleException(resolution);
            }

            ValueProvider provider = (ValueProvider)registry.features.get(DependencyHolder.class);
            if (provider == null) {
               throw new IllegalStateException(TextUtil.join(DependencyHolder.class, "Failed to get feature with key = "));
            }

            resolved = provider.provide();
            ((LinkedHashSet)registry.resolution.inProgress).remove(DependencyHolder.class);
         }

         DependencyHolder holder = (DependencyHolder)resolved;
         // These getClass calls throw NullPointerException when the holder, client or dispatcher
         // is null, so a missing dependency fails here before FeatureImpl is built.
         holder.getClass();
         this.client.getClass();
         this.dispatcher.getClass();
         this.feature = new FeatureImpl(holder);
      }

      return this.feature;
   }
}
