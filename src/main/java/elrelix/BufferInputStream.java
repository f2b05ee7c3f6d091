/*
 * Adapts a ByteSource to the InputStream API: each read, skip, mark and reset call goes to the
 * buffer field, which must be set before any call.
 */
package elrelix;

import java.io.IOException;
import java.io.InputStream;

public final class BufferInputStream extends InputStream implements KnownLength {
    public ByteSource buffer;

    @Override // java.io.InputStream
    public final int available() {
        return buffer.readableBytes();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        buffer.close();
    }

    @Override // java.io.InputStream
    public final void mark(int readLimit) {
        // The read limit is ignored; how far a mark stays valid is left to the buffer.
        buffer.mark();
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return buffer.markSupported();
    }

    @Override // java.io.InputStream
    public final int read() {
        if (buffer.readableBytes() == 0) {
            return -1;
        }
        return buffer.readUnsignedByte();
    }

    @Override // java.io.InputStream
    public final void reset() {
        buffer.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long n) {
        // Clamps to the readable bytes: with 10 readable and n of 100 it skips and returns 10, so
        // the int cast cannot overflow.
        int min = (int) Math.min(buffer.readableBytes(), n);
        buffer.skipBytes(min);
        return min;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bytes, int off, int len) {
        int offset = off;
        if (buffer.readableBytes() == 0) {
            return -1;
        }
        // Returns fewer than len when less is readable; an empty buffer has already given -1
        // above.
        int min = Math.min(buffer.readableBytes(), len);
        buffer.readBytes(offset, bytes, min);
        return min;
    }
}
