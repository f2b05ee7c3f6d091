/*
 * Serves a value chosen by kind. For 0 it resolves a Context from the wrapped Provider on every
 * get and returns that context's package name; for any other kind it returns the stored object
 * itself.
 */
package elrelix;

import android.content.Context;

import javax.inject.Provider;

public final class PackageNameProvider implements ProviderFactory {
    public final Object provider;
    public final int kind;

    public PackageNameProvider(Object provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                String packageName = ((Context) ((Provider) this.provider).get()).getPackageName();
                // A null package name is rejected with a NullPointerException rather than
                // returned.
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
            default:
                return this.provider;
        }
    }
}
