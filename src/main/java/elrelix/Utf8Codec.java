/*
 * Measures the UTF-8 byte length of strings and decodes UTF-8 from ByteBuffers through a processor
 * picked once at class load. The trailingState and packState helpers pack the bytes of an
 * incomplete multi-byte sequence at the end of input into one int. They return -1 when those bytes
 * cannot be such a sequence.
 */
package elrelix;

import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;

public abstract class Utf8Codec {
    /**
     * Variant 1 is chosen only when both unsafe array access and unsafe buffer access exist and
     * the runtime is not Android; every other case gets variant 0.
     */
    public static final Utf8Processor processor = (!UnsafeSupport.hasArrayAccess || !UnsafeSupport.hasBufferAccess || PlatformInfo.isAndroidRuntime()) ? new Utf8ProcessorVariant(0) : new Utf8ProcessorVariant(1);

    /**
     * index is one past the lead byte and limit is the end. Only 0 to 2 bytes may follow the lead;
     * any other count raises AssertionError.
     */
    public static int trailingState(byte[] bytes, int index, int limit) {
        byte b = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            // A signed lead above -12 (0xF4), which includes all ASCII bytes, gives -1. Otherwise
            // the lead byte itself is the state.
            if (b > -12) {
                return -1;
            }
            return b;
        }
        if (remaining != 1) {
            if (remaining != 2) {
                throw new AssertionError();
            }
            return packState(b, bytes[index], bytes[index + 1]);
        }
        return packState(b, bytes[index]);
    }

    public static int packState(int first, int second) {
        // Continuation bytes 0x80 to 0xBF are at most -65 as signed bytes. The lead keeps the low
        // bits and the second byte is XORed in at bit 8: first -32 and second -96 give 0xFFFFFFE0
        // ^ 0xFFFFA000 = 24544.
        if (first > -12 || second > -65) {
            return -1;
        }
        return first ^ (second << 8);
    }

    public static int packState(int first, int second, int third) {
        if (first > -12 || second > -65 || third > -65) {
            return -1;
        }
        // Same packing as the two-byte form, with the third byte shifted to bit 16.
        return (second << 8) ^ first ^ (third << 16);
    }

    /**
     * ByteBuffer form of the array version: the lead byte comes in already read, and remaining
     * counts the bytes from index onward.
     */
    public static int trailingState(ByteBuffer byteBuffer, int first, int index, int remaining) {
        if (remaining == 0) {
            if (first > -12) {
                return -1;
            }
            return first;
        }
        if (remaining != 1) {
            if (remaining != 2) {
                throw new AssertionError();
            }
            return packState(first, byteBuffer.get(index), byteBuffer.get(index + 1));
        }
        return packState(first, byteBuffer.get(index));
    }

    public static String decode(ByteBuffer byteBuffer, int index, int size) throws InvalidProtocolBufferException {
        Utf8Processor utf8Processor = processor;
        // arrayOffset is added so that index stays relative to the buffer's own start, not to the
        // backing array.
        if (byteBuffer.hasArray()) {
            int arrayOffset = byteBuffer.arrayOffset();
            return utf8Processor.decodeArray(byteBuffer.array(), arrayOffset + index, size);
        }
        if (byteBuffer.isDirect()) {
            return utf8Processor.decodeDirect(byteBuffer, index, size);
        }
        // Buffers that are neither array-backed nor direct use the static generic decoder.
        return Utf8Processor.decodeBuffer(byteBuffer, index, size);
    }

    public static int utf8Length(String str) {
        int lastIndex;
        int length = str.length();
        int extra = 0;
        int index = 0;
        // The ASCII prefix adds no extra bytes, so counting starts after it, with total equal to
        // the char count.
        while (index < length && str.charAt(index) < '\u0080') {
            index++;
        }
        int total = length;
        while (index < length) {
            char charAt = str.charAt(index);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 for c from 0x80 to 0x7FF and 0 for ASCII. For example, c =
                // 0xE9 gives -106, whose sign bit is 1.
                total += (127 - charAt) >>> 31;
                index++;
            } else {
                // Slow path: counts the extra bytes for the rest of the string, a surrogate pair adds two.
                int length2 = str.length();
                while (index < length2) {
                    char charAt2 = str.charAt(index);
                    if (charAt2 < 2048) {
                        extra += (127 - charAt2) >>> 31;
                        lastIndex = index;
                    } else {
                        // Chars from 0x800 take three bytes, two beyond the one already counted. A
                        // valid pair also adds 2 on its high half and skips its low half, so 2
                        // chars count 4 bytes.
                        extra += 2;
                        if (55296 <= charAt2 && charAt2 <= 57343) {
                            // A surrogate that does not combine with its neighbour into a code
                            // point above 0xFFFF is unpaired and rejected.
                            if (Character.codePointAt(str, index) < 65536) {
                                throw new UnpairedSurrogateException(index, length2);
                            }
                            lastIndex = index + 1;
                        } else {
                            lastIndex = index;
                        }
                    }
                    index = lastIndex + 1;
                }
                total += extra;
            }
        }
        // A total that wrapped past Integer.MAX_VALUE ends up below length. The message adds 2^32
        // to show the true count.
        if (total < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (total + 4294967296L));
        }
        return total;
    }
}
