/*
 * Default request settings for an image loader, built with no arguments. Dispatchers are taken
 * from shared holders, size precision is automatic and the bitmap config is the shared default.
 * Hardware bitmaps are allowed, and the memory, disk and network cache policies are all enabled.
 * equals compares all eleven fields.
 */
package elrelix;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderDefaults {
    public final boolean allowHardware;
    public final Bitmap.Config bitmapConfig;
    public final CacheMode diskCachePolicy;
    public final WorkDispatcher fetchDispatcher;
    public final WorkDispatcher interceptorDispatcher;
    public final CacheMode memoryCachePolicy;
    public final CacheMode networkCachePolicy;
    public final SizePrecision precision;
    public final WorkDispatcher decoderDispatcher;
    public final WorkDispatcher transformationDispatcher;
    public final ListenerFactory eventListenerFactory = ListenerFactory.INSTANCE;

    public ImageLoaderDefaults() {
        SharedDispatcher defaultDecoder = DispatcherHolder.sharedDispatcher;
        PrimaryDispatcher defaultServiceLoader = MainDispatchers.instance.primary;
        BackgroundDispatcher defaultFetcher = DispatcherHolder.backgroundDispatcher;
        SizePrecision defaultPrecision = SizePrecision.AUTOMATIC;
        Bitmap.Config bGRA8888 = BitmapDefaults.config;
        CacheMode memoryCachePolicy = CacheMode.ENABLED;
        // Interceptors use the primary main dispatcher, while fetching uses the background
        // dispatcher.
        this.interceptorDispatcher = defaultServiceLoader;
        this.fetchDispatcher = defaultFetcher;
        // Decoding and transformation share the fetch dispatcher, so all three fields hold the
        // same object.
        this.decoderDispatcher = this.fetchDispatcher;
        this.transformationDispatcher = this.decoderDispatcher;
        this.precision = defaultPrecision;
        this.bitmapConfig = bGRA8888;
        this.allowHardware = true;
        this.memoryCachePolicy = memoryCachePolicy;
        // One ENABLED value fills the memory, disk and network cache policies.
        this.diskCachePolicy = memoryCachePolicy;
        this.networkCachePolicy = memoryCachePolicy;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageLoaderDefaults) {
                ImageLoaderDefaults imageLoaderDefaults = (ImageLoaderDefaults) obj;
                // Dispatchers and the listener factory are compared with null-aware equality.
                // Enums, the bitmap config and the hardware flag are compared with ==.
                if (Intrinsics.areEqual(this.interceptorDispatcher, imageLoaderDefaults.interceptorDispatcher) && Intrinsics.areEqual(this.fetchDispatcher, imageLoaderDefaults.fetchDispatcher) && Intrinsics.areEqual(this.decoderDispatcher, imageLoaderDefaults.decoderDispatcher) && Intrinsics.areEqual(this.transformationDispatcher, imageLoaderDefaults.transformationDispatcher) && Intrinsics.areEqual(this.eventListenerFactory, imageLoaderDefaults.eventListenerFactory) && this.precision == imageLoaderDefaults.precision && this.bitmapConfig == imageLoaderDefaults.bitmapConfig && this.allowHardware == imageLoaderDefaults.allowHardware && this.memoryCachePolicy == imageLoaderDefaults.memoryCachePolicy && this.diskCachePolicy == imageLoaderDefaults.diskCachePolicy && this.networkCachePolicy == imageLoaderDefaults.networkCachePolicy) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds each field in with a multiply-by-31 chain and passes the hardware flag and a false
        // value through HashCodeUtils.combine. The listener factory contributes its class hash
        // rather than the instance's.
        return this.networkCachePolicy.hashCode() + ((this.diskCachePolicy.hashCode() + ((this.memoryCachePolicy.hashCode() + HashCodeUtils.combine(HashCodeUtils.combine((this.bitmapConfig.hashCode() + ((this.precision.hashCode() + ((ListenerFactory.class.hashCode() + ((this.transformationDispatcher.hashCode() + ((this.decoderDispatcher.hashCode() + ((this.fetchDispatcher.hashCode() + (this.interceptorDispatcher.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31, 31, this.allowHardware), 923521, false)) * 31)) * 31);
    }
}
