/*
 * Base64 encoding over a 64-character alphabet, padded with '=' when built from a name and a
 * character string. Decoding trims trailing padding, checks that the remaining length is allowed,
 * then unpacks character groups into 24-bit chunks. Encoding packs each 3-byte group into four
 * characters and passes one or two leftover bytes to the inherited encodeChunkTo.
 */
package elrelix;

import com.google.common.io.BaseEncoding$DecodingException;

import java.io.IOException;

public final class StandardBase64Encoding extends AlphabetEncoding {
    public StandardBase64Encoding(EncodingAlphabet alphabet, Character paddingChar) {
        super(alphabet, paddingChar);
        // Any alphabet size other than 64 is rejected, since each character must carry exactly 6
        // bits.
        NavItemsKt.checkArgument(alphabet.chars.length == 64);
    }

    public StandardBase64Encoding(String name, String alphabetChars) {
        this(new EncodingAlphabet(name, alphabetChars.toCharArray()), '=');
    }

    @Override
    public final int decodeTo(byte[] target, CharSequence chars) throws BaseEncoding$DecodingException {
        CharSequence trimmed = trimTrailingPadding(chars);
        int length = trimmed.length();
        EncodingAlphabet alphabet = this.alphabet;
        // The alphabet decides which remainders of the length modulo charsPerChunk are valid. An
        // invalid remainder throws a DecodingException.
        if (alphabet.validPadding[length % alphabet.charsPerChunk]) {
            int charIndex = 0;
            int byteIndex = 0;
            // Each group of four characters yields up to three bytes; a trailing partial group yields fewer.
            while (charIndex < trimmed.length()) {
                // The first two characters fill bits 23 to 12, which is enough for one full byte.
                // For example, with an alphabet where 'T' is 19 and 'W' is 22, the chunk is
                // 0x4D6000 and the byte is 0x4D.
                int chunk = alphabet.decode(trimmed.charAt(charIndex)) << 18;
                chunk |= alphabet.decode(trimmed.charAt(charIndex + 1)) << 12;
                target[byteIndex++] = (byte) (chunk >>> 16);
                // A third character adds a second byte, and a fourth character adds the third
                // byte.
                if (charIndex + 2 < trimmed.length()) {
                    chunk |= alphabet.decode(trimmed.charAt(charIndex + 2)) << 6;
                    target[byteIndex++] = (byte) ((chunk >>> 8) & 255);
                    if (charIndex + 3 < trimmed.length()) {
                        chunk |= alphabet.decode(trimmed.charAt(charIndex + 3));
                        target[byteIndex++] = (byte) (chunk & 255);
                        charIndex += 4;
                        continue;
                    }
                    charIndex += 3;
                    continue;
                }
                // A two-character tail yields exactly one byte.
                charIndex += 2;
            }
            // Returns the number of bytes written; target must have room for all of them.
            return byteIndex;
        }
        throw new BaseEncoding$DecodingException("Invalid input length " + trimmed.length());
    }

    @Override
    public final void encodeTo(StringBuilder target, byte[] bytes, int length) throws IOException {
        int byteIndex = 0;
        // Ensures that length lies within the array before any byte is read.
        NavItemsKt.checkPositionIndexes(0, length, bytes.length);
        for (int remaining = length; remaining >= 3; remaining -= 3) {
            int thirdIndex = byteIndex + 2;
            // For example, bytes 0x4D 0x61 0x6E form the chunk 0x4D616E, which splits into the
            // 6-bit indexes 19, 22, 5 and 46.
            int chunk = (((bytes[byteIndex] & 255) << 16) | ((bytes[byteIndex + 1] & 255) << 8)) | (bytes[thirdIndex] & 255);
            EncodingAlphabet alphabet = this.alphabet;
            char[] chars = alphabet.chars;
            char[] chars2 = alphabet.chars;
            target.append(chars[chunk >>> 18]);
            target.append(chars2[(chunk >>> 12) & 63]);
            target.append(chars2[(chunk >>> 6) & 63]);
            target.append(chars2[chunk & 63]);
            byteIndex = thirdIndex + 1;
        }
        // One or two leftover bytes go to encodeChunkTo; for example, a length of 5 leaves 2.
        if (byteIndex < length) {
            encodeChunkTo(target, bytes, byteIndex, length - byteIndex);
        }
    }
}
