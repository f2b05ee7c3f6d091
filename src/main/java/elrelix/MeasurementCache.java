/*
 * Size-bounded cache whose behaviour is selected by mode, which is fixed by the constructor. Mode
 * 1, from the AppConfigStore constructor with capacity 20, builds a missing entry by looking up
 * the key's config in the store and returning the store's runtime-cache entry for it. Mode 0, from
 * the size-and-owner constructor, measures each entry by its stored size and reports every removal
 * to the owner's handler. Calls in any other mode fall through to SizedCache.
 */
package elrelix;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzfr;

public final class MeasurementCache extends SizedCache {
    public final int mode;
    /**
     * An AppConfigStore in mode 1 or a CacheOwner in mode 0, cast back according to mode.
     */
    public final Object owner;

    public MeasurementCache(final AppConfigStore store) {
        super(20);
        this.mode = 1;
        this.owner = store;
    }

    @Override
    public Object create(final Object key) {
        switch (this.mode) {
            default:
                return super.create(key);
            case 1:
                final String s = (String)key;
                // A null or empty key throws here instead of reaching the lookup.
                Preconditions.checkNotEmpty(s);
                final AppConfigStore store = (AppConfigStore)this.owner;
                // The store must be initialised before its configs are read.
                store.checkInitialized();
                final LookupMap configs = store.configs;
                Preconditions.checkNotEmpty(s);
                if (TextUtils.isEmpty(s)) {
                    return null;
                }
                final zzfr.zzd config = (zzfr.zzd)configs.get(s);
                // Only a config that is present and whose zza() is non-zero produces an entry;
                // otherwise create returns null.
                if (config != null && config.zza() != 0) {
                    if (!configs.containsKey(s) || configs.get(s) == null) {
                        store.loadConfig(s);
                    }
                    else {
                        store.applyConfig(s, (zzfr.zzd)configs.get(s));
                    }
                    // The value comes from a snapshot of the store's runtime cache taken after the
                    // config is applied, so it is null if the store holds nothing for the key.
                    return (zzb)store.runtimeCache.snapshot().get(s);
                }
                return null;
        }
    }

    @Override
    public void entryRemoved(final boolean evicted, final Object key, final Object oldValue, final Object newValue) {
        // In mode 0, each removal passes the key and the old entry's value, extra and size to the
        // handler, whether or not it was an eviction.
        switch (this.mode) {
            default:
                super.entryRemoved(evicted, key, oldValue, newValue);
                return;
            case 0:
                ((EvictionHandler)((CacheOwner)this.owner).handler).onEntryEvicted((CacheKey)key, ((CacheEntry)oldValue).value, ((CacheEntry)oldValue).extra, ((CacheEntry)oldValue).size);
        }
    }

    @Override
    public int sizeOf(final Object key, final Object value) {
        switch (this.mode) {
            default:
                return super.sizeOf(key, value);
            case 0:
                // In mode 0, entries count by their own size field, so maxSize is measured in the
                // same units.
                return ((CacheEntry)value).size;
        }
    }

    public MeasurementCache(final int maxSize, final CacheOwner owner) {
        super(maxSize);
        this.mode = 0;
        this.owner = owner;
    }
}
