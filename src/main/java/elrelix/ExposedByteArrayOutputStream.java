package elrelix;

import java.io.ByteArrayOutputStream;

/** A byte array output stream that exposes its buffer without copying it. */
public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    public ExposedByteArrayOutputStream(int size) {
        super(size);
    }

    /**
     * Returns an internal byte[] buffer managed by this class. The returned byte[] buffer MUST NOT
     * be modified.
     */
    public final byte[] getBuffer() {
        // The buffer may be longer than the data written; only the first size() bytes are valid.
        byte[] buf = this.buf;
        Intrinsics.checkNotNullExpressionValue(buf, "buf");
        return buf;
    }
}
