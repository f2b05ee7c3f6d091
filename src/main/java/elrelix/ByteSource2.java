/*
 * Closeable byte source whose subclasses supply readBytes, with public closed, limit and position
 * fields.
 */
package elrelix;

import java.io.Closeable;

public abstract class ByteSource2 implements Closeable {
    public boolean closed;
    public int limit;
    public int position;

    public abstract int readBytes(int offset, byte[] buffer, int length);
}
