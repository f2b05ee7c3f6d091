/*
 * Factory whose zzb call builds and returns a new FactoryProduct each time.
 */
package elrelix;

import com.google.android.gms.internal.ads.zzher;

public final class ProviderFactory2 implements zzher {
    @Override
    public final Object zzb() {
        return new FactoryProduct();
    }
}
