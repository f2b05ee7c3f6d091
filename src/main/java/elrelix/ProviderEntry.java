/*
 * Scoped entry that pairs an EntryProvider with an EntryScope, both fixed at construction and
 * returned by getProvider and getScope.
 */
package elrelix;

public final class ProviderEntry extends ScopedEntry {
    public final EntryProvider provider;
    public final EntryScope scope;

    public ProviderEntry(EntryProvider provider, EntryScope scope) {
        this.provider = provider;
        this.scope = scope;
    }

    @Override
    public final EntryScope getScope() {
        return this.scope;
    }

    @Override
    public final ProviderBase getProvider() {
        return this.provider;
    }
}
