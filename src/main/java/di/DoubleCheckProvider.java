/*
 * Wraps a ScopedFactory so that the first value it produces is kept and returned on every later
 * get. of installs the sentinel and the factory. get uses double-checked locking on the volatile
 * instance field and calls the factory only while the sentinel is still there. If the factory
 * throws, the sentinel stays and a later get tries again.
 */
package di;

public final class DoubleCheckProvider implements javax.inject.Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedFactory delegate;
    public volatile Object instance;

    public static javax.inject.Provider of(ScopedFactory scopedFactory) {
        if ((Object) scopedFactory instanceof DoubleCheckProvider) {
            return scopedFactory;
        }
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider();
        doubleCheckProvider.instance = UNINITIALIZED;
        doubleCheckProvider.delegate = scopedFactory;
        return doubleCheckProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        // The fast path reads the volatile field once without locking. The second read inside
        // synchronized picks up a value that another thread stored in the meantime.
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    // The factory may have called get on this same provider recursively and stored
                    // a value already. An identical result is accepted, and a different one throws
                    // IllegalStateException.
                    Object obj3 = this.instance;
                    if (obj3 != obj2 && obj3 != obj) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Scoped provider was invoked recursively returning different results: ");
                        sb.append(obj3);
                        sb.append(" & ");
                        sb.append(obj);
                        sb.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                    this.instance = obj;
                    // Clearing delegate releases the factory. Later calls never reach it, because
                    // instance no longer holds the sentinel.
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}
