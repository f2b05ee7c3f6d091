/*
 * Holds a provider that starts as the UNINITIALIZED sentinel. Listeners added before a real value
 * arrives are chained onto initializer, each wrapping the previous one in a TaggedCallback.
 * Listeners added afterwards are called at once with the current value.
 */
package elrelix;

public final class LazyValue implements LazyProvider, Marker7 {
    public static final MultiplexedCallback UNINITIALIZED_FACTORY = new MultiplexedCallback(21);
    public static final ExecutorProvider UNINITIALIZED = new ExecutorProvider(7);
    public ResultListener initializer;
    public volatile LazyProvider value;

    public LazyValue(MultiplexedCallback initializer, LazyProvider value) {
        this.initializer = initializer;
        this.value = value;
    }

    public final void addListener(ResultListener listener) {
        LazyProvider current = this.value;
        LazyProvider empty = UNINITIALIZED;
        // Lock-free fast path on the volatile field. The check is repeated under the lock because
        // the value may be set between the two reads.
        if (current != empty) {
            listener.onResult(current);
            return;
        }
        LazyProvider latest;
        LazyProvider pending;
        synchronized (this) {
            latest = this.value;
            if (latest != empty) {
                pending = latest;
            } else {
                ResultListener previous = this.initializer;
                this.initializer = new TaggedCallback(12, previous, listener);
                pending = null;
            }
        }
        // Notify outside the lock
        if (pending != null) {
            listener.onResult(latest);
        }
    }

    @Override
    public final Object get() {
        return this.value.get();
    }
}
