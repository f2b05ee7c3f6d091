/*
 * Holder that keeps one ValueSource, fixed at construction, in a final field.
 */
package elrelix;

public final class SourceHolder extends BaseHolder {
    public final ValueSource source;

    public SourceHolder(ValueSource valueSource) {
        this.source = valueSource;
    }
}
