/*
 * Closeable source that reads a byte count into a SegmentedBuffer sink and exposes its timeout.
 */
package elrelix;

import java.io.Closeable;

public interface ByteStreamSource extends Closeable {
  long read(SegmentedBuffer sink, long byteCount);

  SourceTimeout timeout();
}
