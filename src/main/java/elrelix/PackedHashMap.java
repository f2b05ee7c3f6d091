/*
 * Looks up, prints, compares and hashes an open-addressed map from object keys to int values. Slot
 * i keeps its key in keys[i] and its value in values[i], while controlBytes packs one control byte
 * per slot, eight to a long. indexOf probes eight-slot groups from a hash-derived start, and
 * equals uses it to find this map's keys in the other map. The other three methods scan
 * controlBytes word by word and treat bytes below 128 as occupied slots.
 */
package elrelix;

import java.util.NoSuchElementException;

public abstract class PackedHashMap {
    public int size;
    /**
     * Applied as probe & mask to wrap any probe position onto a slot index.
     */
    public int mask;
    public Object[] keys;
    public long[] controlBytes;
    public int[] values;

    public final int indexOf(Object key) {
        int probeOffset = 0;
        // Null keys hash as 0. The low seven bits of spread are matched against control bytes, and
        // the remaining bits pick the first probe position.
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int spread = hash ^ hash << 16;
        int h2 = spread & 0x7f;
        int mask = this.mask;
        int probe = spread >>> 7;
        while (true) {
            int index = probe & mask;
            long[] controlBytes = this.controlBytes;
            // Each long holds the bytes of eight slots, so index 10 reads word 1 from shift 16.
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = controlBytes[word] >>> shift;
            // Pulls in bytes from the following word so the group spans eight slots from index.
            // The sign mask built from the negated shift zeroes that part when shift is 0, because
            // a Java long shift by 64 acts as a shift by 0 and would otherwise OR in the whole
            // next word. controlBytes must therefore have an entry after word.
            long group = controlBytes[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long matches = h2 * 72340172838076673L ^ group;
            // Each set bit marks a candidate byte, and areEqual confirms the key. bits &= bits - 1
            // drops the lowest candidate on each pass.
            for (long bits = ~matches & matches - 72340172838076673L & 0x8080808080808080L; bits != 0L; bits &= bits - 1L) {
                // numberOfTrailingZeros >> 3 turns a bit position into a byte offset, so bit 23
                // gives offset 2, and & mask wraps past the end of the table.
                int slot = (Long.numberOfTrailingZeros(bits) >> 3) + index & mask;
                if (Intrinsics.areEqual(keys[slot], key)) {
                    return slot;
                }
            }
            // An empty slot in the group ends the probe sequence.
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return -1;
            }
            probeOffset += 8;
            // Offsets grow by 8 each round, so the start moves to index+8, then +24, then +48.
            probe = index + probeOffset;
        }
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder append = new StringBuilder().append('{');
        Object[] keys = this.keys;
        int[] iArr = this.values;
        long[] jArr = this.controlBytes;
        int i = 0;
        // Words 0 to length are scanned, and the last yields only seven bytes; when length is 1,
        // word 0 gives 8 and word 1 gives 8 - ((~0) >>> 31) = 7, after which the loop stops.
        int length = jArr.length - 2;
        if (length >= 0) {
            int i2 = 0;
            while (true) {
                long j = jArr[i2];
                // Words whose mask test comes out full are skipped. In the others, each byte below
                // 128 is an occupied slot at (word << 3) + byte, so word 2, byte 5 is slot 21.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        if ((j & 255) < 128) {
                            int i5 = (i2 << 3) + i4;
                            Object obj = keys[i5];
                            int i6 = iArr[i5];
                            // A key that is this map itself prints as (this), which keeps toString
                            // from recursing.
                            if (obj == this) {
                                obj = "(this)";
                            }
                            append.append(obj).append("=").append(i6);
                            i++;
                            // The separator is added only while printed entries are fewer than
                            // size, so none follows the last entry.
                            if (i < this.size) {
                                append.append(", ");
                            }
                        }
                        j >>= 8;
                    }
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        append.append('}');
        String sb = append.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "s.append('}').toString()");
        return sb;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // With equal sizes, finding every key of this map in the other map with the same value is
        // enough to show equality.
        if (!(obj instanceof PackedHashMap) || ((PackedHashMap) obj).size != this.size) {
            return false;
        }
        Object[] keys = this.keys;
        int[] iArr = this.values;
        long[] jArr = this.controlBytes;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((j & 255) < 128) {
                            int i4 = (i << 3) + i3;
                            Object obj2 = keys[i4];
                            int i5 = iArr[i4];
                            PackedHashMap packedHashMap = (PackedHashMap) obj;
                            int indexOf = packedHashMap.indexOf(obj2);
                            if (indexOf < 0) {
                                return false;
                            }
                            if (i5 != packedHashMap.values[indexOf]) {
                                return false;
                            }
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        Object[] keys = this.keys;
        int[] iArr = this.values;
        long[] jArr = this.controlBytes;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i2 = 0;
            while (true) {
                long j = jArr[i2];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        if ((j & 255) < 128) {
                            int i5 = (i2 << 3) + i4;
                            Object obj = keys[i5];
                            int i6 = iArr[i5];
                            // Summing key hash XOR value hash makes the result independent of slot
                            // order; a null key contributes 0 for its key part.
                            i += (obj != null ? obj.hashCode() : 0) ^ Integer.hashCode(i6);
                        }
                        j >>= 8;
                    }
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        return i;
    }
}
