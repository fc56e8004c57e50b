/*
 * Marker interface with no methods; LazyFeatureHolder casts its ModuleKey to AppContext.
 */
package device.probe;

public interface ModuleKey {
}
