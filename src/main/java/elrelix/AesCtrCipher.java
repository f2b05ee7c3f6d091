/*
 * Encrypts or decrypts byte ranges with AES in CTR mode. Cipher instances come from a shared
 * CipherProvider. The constructor checks FIPS compatibility, key length and IV size once. crypt
 * then widens the caller's IV prefix to a full block and requires the output length to equal the
 * input length.
 */
package elrelix;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher implements BlockCipherMode {
    public static final FipsCompatibility fipsRequirement = FipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
    /**
     * get() is called on every use, and the instance never keeps its own Cipher.
     */
    public static final CipherProvider cipherThreadLocal = new CipherProvider(0);

    public final SecretKeySpec keySpec;
    public final int ivSize;
    public final int blockSize;

    public AesCtrCipher(byte[] key, int ivSize) throws GeneralSecurityException {
        if (!fipsRequirement.isCompatible()) {
            throw new GeneralSecurityException(
                    "Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
        }
        AesKeySize.validate(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
        this.blockSize = ((Cipher) cipherThreadLocal.get()).getBlockSize();
        // The IV may be 12 bytes up to the block size. With AES's 16-byte block, a 12-byte prefix
        // leaves 4 zero bytes for the counter.
        if (ivSize < 12 || ivSize > blockSize) {
            throw new GeneralSecurityException("invalid IV size");
        }
        this.ivSize = ivSize;
    }

    public final void crypt(byte[] input, int offset, int len, byte[] output, int outputOffset, byte[] ivPrefix,
            boolean encrypt) throws GeneralSecurityException {
        Cipher cipher = (Cipher) cipherThreadLocal.get();
        byte[] iv = new byte[blockSize];
        // Only ivSize bytes of ivPrefix are copied, so ivPrefix must hold at least that many; the
        // rest of iv stays zero from allocation.
        System.arraycopy(ivPrefix, 0, iv, 0, ivSize);
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        // Mode 1 is Cipher.ENCRYPT_MODE and 2 is Cipher.DECRYPT_MODE.
        cipher.init(encrypt ? 1 : 2, this.keySpec, ivSpec);
        int encryptedLen = cipher.doFinal(input, offset, len, output, outputOffset);
        if (encryptedLen != len) {
            throw new GeneralSecurityException("stored output's length does not match input's length");
        }
    }
}
