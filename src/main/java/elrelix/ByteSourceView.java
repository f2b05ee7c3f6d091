/*
 * Adapts a segmented SourceBuffer to the ByteSource interface, reading, skipping and streaming
 * bytes straight from that buffer. Running out of data surfaces as IndexOutOfBoundsException in
 * reads and skips rather than as EOFException. writeTo keeps byteCount and the head segment in
 * step as it drains them.
 */
package elrelix;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class ByteSourceView extends ByteSource {
    public final SourceBuffer buffer;

    public ByteSourceView(SourceBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final ByteSource peek(int byteCount) {
        // The first byteCount bytes go into a fresh buffer through write, and that buffer is
        // wrapped in its own view.
        SourceBuffer predefined = new SourceBuffer();
        predefined.write(this.buffer, byteCount);
        return new ByteSourceView(predefined);
    }

    @Override
    public final void readFully(int offset, byte[] target, int length) {
        int bytesToRead = length;
        int currentOffset = offset;
        // A single read may return fewer bytes than asked, so it loops; with length 10 and a first
        // read of 6, the next read asks for 4 at offset plus 6.
        while (bytesToRead > 0) {
            int bytesRead = this.buffer.read(target, currentOffset, bytesToRead);
            if (bytesRead != -1) {
                bytesToRead -= bytesRead;
                currentOffset += bytesRead;
            } else {
                // The message gives the number of bytes still missing when the buffer ran dry.
                throw new IndexOutOfBoundsException(HashCodeUtils.format(bytesToRead, "EOF trying to read ", " bytes"));
            }
        }
    }

    @Override
    public final void writeTo(OutputStream output, int count) throws IOException {
        long remaining = count;
        SourceBuffer source = this.buffer;
        Intrinsics.checkNotNullParameter(output, "out");
        // Checks count against byteCount before any byte is written.
        SegmentUtil.checkOffsetAndCount(source.byteCount, 0L, remaining);
        Segment segment = source.head;
        // Copies segment by segment and recycles each segment once it is drained
        while (remaining > 0L) {
            Intrinsics.checkNotNull(segment);
            // Copies at most what this segment holds: with 10 requested and 6 readable, 6 go now
            // and 4 come from the next segment.
            int toCopy = (int) Math.min(remaining, segment.limit - segment.pos);
            output.write(segment.data, segment.pos, toCopy);
            int newPos = segment.pos += toCopy;
            long byteCount = source.byteCount;
            long copied = toCopy;
            source.byteCount = byteCount - copied;
            remaining -= copied;
            if (newPos == segment.limit) {
                Segment next = source.head = segment.pop();
                SegmentPool.recycle(segment);
                segment = next;
            }
        }
    }

    @Override
    public final void readInto(ByteBuffer target) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int readUnsignedByte() {
        try {
            // Lets the catch compile when the call declares no checked exception
            if (false) {
                throw (EOFException) null;
            }
            // Masking turns the signed byte into 0 to 255, so a stored -1 reads as 255.
            return this.buffer.readByte() & 0xFF;
        } catch (EOFException e) {
            throw new IndexOutOfBoundsException(e.getMessage());
        }
    }

    @Override
    public final int size() {
        // The long count is narrowed to int.
        return (int) this.buffer.byteCount;
    }

    @Override
    public final void close() {
        this.buffer.close();
    }

    @Override
    public final void skipBytes(int n) {
        try {
            // Lets the catch compile when the call declares no checked exception
            if (false) {
                throw (EOFException) null;
            }
            this.buffer.skip(n);
        } catch (EOFException e) {
            throw new IndexOutOfBoundsException(e.getMessage());
        }
    }
}
