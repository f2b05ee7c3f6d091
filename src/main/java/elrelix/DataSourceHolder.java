/*
 * Holds one wv0 value in a final field set by the constructor.
 */
package elrelix;

public final class DataSourceHolder {
    public final wv0 source;

    public DataSourceHolder(wv0 source) {
        this.source = source;
    }
}
