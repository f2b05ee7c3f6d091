/*
 * Supplies one fixed Source under ValueKeys.sourceKey, wrapping the same source in a new
 * KeyedValue on each provide call.
 */
package elrelix;

public final class SourceProvider extends ValueProvider {
    public final Source source;

    public SourceProvider(final Source source) {
        this.source = source;
    }

    @Override
    public final KeyedValue provide() {
        return new KeyedValue(ValueKeys.sourceKey, this.source);
    }
}
