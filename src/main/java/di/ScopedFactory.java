/*
 * Subtype of Provider that DoubleCheckProvider.of takes as the factory it caches.
 */
package di;

public interface ScopedFactory extends javax.inject.Provider {
}
