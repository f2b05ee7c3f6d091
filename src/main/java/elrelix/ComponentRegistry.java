/*
 * Looks up components by key: each Class-based default wraps the class with ComponentKey.of and
 * delegates to one of the three abstract key-based lookups that implementers supply.
 * getInstanceForKey resolves an instance through the provider and returns null when no provider
 * exists for the key.
 */
package elrelix;

import java.util.Set;

public interface ComponentRegistry {

    default Object getInstance(Class cls) {
        return getInstanceForKey(ComponentKey.of(cls));
    }

    default LazyProvider getProvider(Class cls) {
        return getProviderForKey(ComponentKey.of(cls));
    }

    default Set getSet(ComponentKey key) {
        return (Set) getSetProviderForKey(key).get();
    }

    default Object getInstanceForKey(ComponentKey key) {
        LazyProvider providerForKey = getProviderForKey(key);
        if (providerForKey == null) {
            return null;
        }
        return providerForKey.get();
    }

    default DeferredInstance getDeferred(Class cls) {
        return getDeferredForKey(ComponentKey.of(cls));
    }

    DeferredInstance getDeferredForKey(ComponentKey key);

    LazyProvider getSetProviderForKey(ComponentKey key);

    LazyProvider getProviderForKey(ComponentKey key);
}
