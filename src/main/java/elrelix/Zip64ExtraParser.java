/*
 * Handles one extra field of a zip entry per call, given its header id and data size, and fills in
 * 64-bit sizes and the offset when the zip64 field appears. The BooleanHolder and LongRefs are
 * shared with the caller, so values written here reach it. The flag lets a second zip64 field
 * across calls be rejected.
 */
package elrelix;

import java.io.IOException;

public final class Zip64ExtraParser extends ArityLambda implements Function2 {
    final BooleanHolder $hasZip64Extra;
    final long $requiredZip64ExtraSize;
    final LongRef $size;
    final ByteReader $this_readEntry;
    final LongRef $compressedSize;
    final LongRef $offset;

    public Zip64ExtraParser(BooleanHolder booleanHolder, long requiredZip64ExtraSize, LongRef size, ByteReader source, LongRef compressedSize, LongRef offset) {
        super(2);
        $hasZip64Extra = booleanHolder;
        $requiredZip64ExtraSize = requiredZip64ExtraSize;
        $size = size;
        $this_readEntry = source;
        $compressedSize = compressedSize;
        $offset = offset;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        invoke(((Number) o).intValue(), ((Number) o2).longValue());
        return Unit.INSTANCE;
    }

    /**
     * Header ids other than 1 are ignored, and their data is not read here.
     */
    public final void invoke(int headerId, long dataSize) {
        try {
            // Header id 1 is the zip64 extended information field; 4294967295L marks a value stored there.
            if (headerId == 1) {
                BooleanHolder booleanHolder = $hasZip64Extra;
                if (booleanHolder.element) {
                    throw new IOException("bad zip: zip64 extra repeated");
                }
                booleanHolder.element = true;
                // A field shorter than requiredZip64ExtraSize fails before any bytes are read.
                if (dataSize < $requiredZip64ExtraSize) {
                    throw new IOException("bad zip: zip64 extra too short");
                }
                LongRef sizeRef = $size;
                long currentSize = sizeRef.element;
                // Values are read in the fixed order of size, compressed size, then offset, each
                // only when its field holds the marker. For example, when only size is marked, one
                // 8-byte little-endian long is read.
                sizeRef.element = currentSize == 4294967295L ? $this_readEntry.readLongLe() : currentSize;
                LongRef compressedSizeRef = $compressedSize;
                long currentCompressedSize = compressedSizeRef.element;
                compressedSizeRef.element = currentCompressedSize == 4294967295L ? $this_readEntry.readLongLe() : 0L;
                LongRef offsetRef = $offset;
                offsetRef.element = offsetRef.element == 4294967295L ? $this_readEntry.readLongLe() : 0L;
            }
        } catch (Throwable throwable) {
            // Any failure, including the IOExceptions above, propagates unchanged even though
            // invoke declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
