/*
 * Contract for a switchable, flushable sink that receives DataChunk writes and accepts a
 * ChangeListener.
 */
package elrelix;

public interface ByteSink {
    void close();

    void flush();

    boolean isReady();

    void setEnabled(boolean enabled);

    void setLevel(int level);

    void setListener(ChangeListener listener);

    void write(DataChunk data);
}
