/*
 * ValueProvider whose get returns, unchanged, the DependencyHolder given to its constructor.
 */
package device.probe;

public final class ValueHolder implements ValueProvider {

    public final DependencyHolder source;

    public ValueHolder(DependencyHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source;
    }
}
