/*
 * Base16 codec over a 16-character alphabet. Encoding looks up each byte's two characters in a
 * table built once in the constructor. Decoding turns each pair of characters back into one byte
 * through the alphabet's decode.
 */
package elrelix;

import com.google.common.io.BaseEncoding$DecodingException;

import java.io.IOException;

public final class HexBaseEncoding extends AlphabetEncoding {
    public final char[] encodingTable = new char[512];

    public HexBaseEncoding(EncodingAlphabet alphabet) {
        super(alphabet, null);
        char[] cArr = alphabet.chars;
        // Exactly 16 symbols are required, one for each nibble value.
        NavItemsKt.checkArgument(cArr.length == 16);
        // Lower half holds the high nibble's digit, upper half the low nibble's digit.
        for (int i = 0; i < 256; i++) {
            // Example: byte 167 (0xA7) stores alphabet[10] at index 167 and alphabet[7] at index
            // 423.
            this.encodingTable[i] = cArr[i >>> 4];
            this.encodingTable[i | 256] = cArr[i & 15];
        }
    }

    @Override
    public final void encodeTo(StringBuilder sb, byte[] bArr, int i) throws IOException {
        // Checks that the first i bytes lie within the array.
        NavItemsKt.checkPositionIndexes(0, i, bArr.length);
        for (int i2 = 0; i2 < i; i2++) {
            // The mask maps negative bytes into 0..255 so the value is a valid index; for example,
            // -1 becomes 255.
            int i3 = bArr[i2] & 255;
            sb.append(this.encodingTable[i3]);
            sb.append(this.encodingTable[i3 | 256]);
        }
    }

    @Override
    public final int decodeTo(byte[] bArr, CharSequence charSequence) throws BaseEncoding$DecodingException {
        // Odd lengths are rejected, because each byte needs exactly two characters.
        if (charSequence.length() % 2 == 1) {
            throw new BaseEncoding$DecodingException("Invalid input length " + charSequence.length());
        }
        int i = 0;
        int i2 = 0;
        while (i < charSequence.length()) {
            EncodingAlphabet alphabet = this.alphabet;
            // The first character gives the high four bits and the second the low four bits.
            bArr[i2] = (byte) ((alphabet.decode(charSequence.charAt(i)) << 4) | alphabet.decode(charSequence.charAt(i + 1)));
            i += 2;
            i2++;
        }
        // The number of bytes written, which is half the input length.
        return i2;
    }
}
