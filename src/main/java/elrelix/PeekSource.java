/*
 * Reads bytes from a buffered upstream source without consuming them, by copying from the upstream
 * buffer at its own position. It records the upstream head segment and that segment's position,
 * and fails once either changes, because that means the upstream was read directly. Closing stops
 * only this view; the upstream stays open.
 */
package elrelix;

public final class PeekSource implements ByteStreamSource {
    public final SegmentedBuffer buffer;
    public boolean closed;
    public long position;
    public BufferSegment segment;
    public int segmentPosition;
    public final BufferedByteSource upstream;

    public PeekSource(BufferedByteSource upstream) {
        this.upstream = upstream;
        SegmentedBuffer upstreamBuffer = upstream.getBuffer();
        this.buffer = upstreamBuffer;
        BufferSegment bufferSegment = upstreamBuffer.head;
        this.segment = bufferSegment;
        this.segmentPosition = bufferSegment != null ? bufferSegment.position : -1;
    }

    @Override
    public final void close() {
        this.closed = true;
    }

    @Override
    public final long read(SegmentedBuffer sink, long byteCount) {
        Checks.checkNotNullParameter(sink, "sink");
        if (byteCount < 0) {
            throw new IllegalArgumentException(BoxLayouts.concat(byteCount, "byteCount < 0: ").toString());
        }
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        if (this.segment != null) {
            BufferSegment head = this.buffer.head;
            // The head segment and its start position must still match the ones captured earlier.
            if (head != this.segment || this.segmentPosition != head.position) {
                throw new IllegalStateException("Peek source is invalid because upstream source was used");
            }
        }
        // A zero-byte request returns 0 before the upstream is asked to buffer anything.
        if (byteCount == 0) {
            return 0L;
        }
        // Asks the upstream to buffer at least one byte past the current position; -1 signals the
        // end of the stream.
        if (!this.upstream.request(this.position + 1)) {
            return -1L;
        }
        // If the buffer was empty at construction, the head is captured now that data has arrived.
        if (this.segment == null) {
            BufferSegment bufferSegment = this.buffer.head;
            if (bufferSegment != null) {
                this.segment = bufferSegment;
                this.segmentPosition = bufferSegment.position;
            }
        }
        // Copies at most what is buffered beyond the position; for example, size 10, position 4
        // and a request of 100 copy 6 bytes.
        long toCopy = Math.min(byteCount, this.buffer.size - this.position);
        this.buffer.copyTo(this.position, sink, toCopy);
        this.position += toCopy;
        return toCopy;
    }

    @Override
    public final SourceTimeout timeout() {
        return this.upstream.timeout();
    }
}
