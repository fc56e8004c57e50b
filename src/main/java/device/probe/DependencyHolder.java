/*
 * An empty public class, with no fields or methods of its own.
 */
package device.probe;

public class DependencyHolder {
}
