/*
 * Turns a set of providers into a set of their values the first time get is called, using
 * double-checked locking on the volatile field. After resolving, it drops the provider set. Every
 * call returns an unmodifiable view of the resolved set.
 */
package elrelix;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetSupplier implements LazyProvider {
    public volatile Set providers;
    public volatile Set $resolved;

    @Override // elrelix.LazyProvider
    public final Object get() {
        if (this.$resolved == null) {
            synchronized (this) {
                if (this.$resolved == null) {
                    Set<Object> resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        // providers must be set before the first get, or this loop throws a
                        // NullPointerException.
                        for (LazyProvider lazyProvider : (Set<LazyProvider>) this.providers) {
                            resolved.add(lazyProvider.get());
                        }
                        this.$resolved = resolved;
                        // Later calls use only $resolved, so the providers are released once they
                        // have been resolved.
                        this.providers = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(this.$resolved);
    }
}
