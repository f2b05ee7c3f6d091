/*
 * Wraps a ValueProvider and calls it at most once after it succeeds, then returns the cached
 * result. A volatile flag is checked before and again inside the lock, so only the first caller
 * pays for synchronization.
 */
package elrelix;

import java.io.Serializable;

public class MemoizingSupplier implements ValueProvider, Serializable {
    private static final long serialVersionUID = 0;
    /**
     * The flag is written after value, and because it is volatile that write makes the cached
     * value visible to threads that read it without the lock.
     */
    transient volatile boolean initialized;
    final ValueProvider delegate;

    /**
     * Both cache fields are transient, so a deserialized copy starts uninitialized and calls its
     * delegate again.
     */
    transient Object value;

    public MemoizingSupplier(ValueProvider delegate) {
        // Fails fast on a null delegate.
        delegate.getClass();
        this.delegate = delegate;
    }

    
    public Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    // If the delegate throws, initialized stays false and the next get tries
                    // again.
                    Object t = this.delegate.get();
                    this.value = t;
                    this.initialized = true;
                    return t;
                }
            }
        }
        return this.value;
    }

    public String toString() {
        Object shown;
        StringBuilder builder = new StringBuilder("Suppliers.memoize(");
        // The text shows the cached value once it is set, and the delegate before that.
        if (this.initialized) {
            shown = new StringBuilder("<supplier that returned ").append(this.value).append(">").toString();
        } else {
            shown = this.delegate;
        }
        builder.append(shown);
        builder.append(")");
        return builder.toString();
    }
}
