/*
 * Encrypts strings with an AES-256 GCM key kept in Android Keystore under DATA_KEY_ALIAS, then
 * stores them as Base64 text in an EncryptedSharedPreferences file, which encrypts names and
 * values again with its own master key. Construction loads the keystore and creates the data key
 * if absent, while the preferences file opens only on first use. Strings go UTF-8 to encrypt,
 * which returns IV then ciphertext and tag, then Base64, and reading reverses that path.
 * rotateKeys decrypts every stored value before replacing the key.
 */
package com.rentaria.elrelix.security

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import android.security.keystore.StrongBoxUnavailableException
import android.util.Base64

import java.nio.ByteBuffer
import java.security.KeyStore
import java.security.ProviderException

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Secure storage manager for sensitive app data using Android Keystore
 */


class SecureStorageManager(private val context: Context) {
    
    companion object {
        private const val TAG = "SecureStorageManager"
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val MASTER_KEY_ALIAS = "elrelix_master_key"
        private const val DATA_KEY_ALIAS = "elrelix_data_key"
        private const val ENCRYPTED_PREFS_FILE = "elrelix_secure_prefs"
        
        // Encryption parameters
        private const val ENCRYPTION_ALGORITHM = "AES/GCM/NoPadding"
        /**
         * Tag length in bits, so every ciphertext carries a 16-byte tag; e.g. 5 plaintext bytes
         * become 12 IV + 5 + 16 = 33 bytes, 44 Base64 characters.
         */
        private const val GCM_TAG_LENGTH = 128
        /**
         * Must equal the IV size the Keystore GCM cipher generates, since decrypt takes exactly
         * this many leading bytes as the IV.
         */
        private const val GCM_IV_LENGTH = 12
        private const val KEY_SIZE = 256
    }
    
    /**
     * load(null) is required before an AndroidKeyStore instance can be queried; the system
     * keystore needs no password.
     */
    private val keyStore: KeyStore =
        KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
    
    /**
     * Lazy, so the master key and the preferences file are created on first access rather than in
     * the constructor.
     */
    private val encryptedPrefs: SharedPreferences by lazy {
        createEncryptedSharedPreferences()
    }
    
    /**
     * Runs after keyStore is set because Kotlin runs property initializers and init blocks in
     * declaration order; an existing key is reused across instances and restarts.
     */
    init {
        // Create data encryption key if needed
        if (!keyStore.containsAlias(DATA_KEY_ALIAS)) {
            generateDataKey()
        }
    }
    
    /**
     * Create encrypted shared preferences using master key
     */
    private fun createEncryptedSharedPreferences(): SharedPreferences {
        val masterKeySpec = MasterKey.Builder(
            context).apply {
            setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        }.build()
        
        // Names use deterministic AES256_SIV so the same key string finds the same entry; values
        // use AES256_GCM, on top of the data-key encryption done by encryptString.
        return EncryptedSharedPreferences.create(
            context,
            ENCRYPTED_PREFS_FILE,
            masterKeySpec,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
    
    /**
     * Generate data encryption key in Android Keystore
     */
    private fun generateDataKey() {
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            ANDROID_KEYSTORE
        )
        
        // Kept as a builder so the StrongBox fallback can rebuild the same parameters with only
        // the StrongBox flag changed.
        val specBuilder = KeyGenParameterSpec.Builder(
            DATA_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(KEY_SIZE)
            .setRandomizedEncryptionRequired(true)
        val parameterSpec = specBuilder
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        setIsStrongBoxBacked(true)
                    } catch (e: Exception) {
                        // Not supported on this device, keep the default parameters
                    }
                }
            }
            .build()
        
        keyGenerator.init(parameterSpec)
        try {
            keyGenerator.generateKey()
        } catch (e: ProviderException) {
            // Rethrows every failure except StrongBoxUnavailableException on API 28+, a
            // ProviderException subclass raised when StrongBox was requested but the device lacks
            // it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || e !is StrongBoxUnavailableException) throw e
            // The same parameters without StrongBox.
            keyGenerator.init(specBuilder.setIsStrongBoxBacked(false).build())
            // Retries after clearing the StrongBox flag, so the key goes to the device's default
            // keystore backing.
            keyGenerator.generateKey()
        }
    }
    
    /**
     * Get data encryption key
     */
    private fun getDataKey(): SecretKey {
        // Throws if the alias holds no secret key entry, e.g. after deleteEntry without
        // regeneration; encrypt and decrypt turn that into SecurityException.
        val entry = keyStore.getEntry(DATA_KEY_ALIAS, null) as KeyStore.SecretKeyEntry
        return entry.secretKey
    }
    
    /**
     * Encrypt data using Android Keystore
     */
    fun encrypt(plainData: ByteArray): ByteArray {
        return try {
            val secretKey = getDataKey()
            val cipher = Cipher.getInstance(ENCRYPTION_ALGORITHM)
            // No IV is passed: the key requires randomized encryption, so the Keystore generates a
            // fresh IV per call, read back from cipher.iv.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            
            val iv = cipher.iv
            val encryptedData = cipher.doFinal(plainData)
            
            // Prepend IV to encrypted data
            ByteBuffer.allocate(iv.size + encryptedData.size)
                .put(iv)
                .put(encryptedData)
                .array()
        } catch (e: Exception) {
            // Every failure, including a missing key, surfaces as SecurityException carrying only
            // the original message.
            throw SecurityException("Encryption failed: ${e.message}")
        }
    }
    
    /**
     * Decrypt data using Android Keystore
     */
    fun decrypt(encryptedData: ByteArray): ByteArray {
        return try {
            val secretKey = getDataKey()
            
            val buffer = ByteBuffer.wrap(encryptedData)
            val iv = ByteArray(GCM_IV_LENGTH)
            // Consumes the first 12 bytes; shorter input throws BufferUnderflowException, reported
            // as a decryption failure.
            buffer.get(iv)
            
            val cipherText = ByteArray(buffer.remaining())
            buffer.get(cipherText)
            
            val cipher = Cipher.getInstance(ENCRYPTION_ALGORITHM)
            val spec = GCMParameterSpec(GCM_TAG_LENGTH, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
            
            // Verifies the 16-byte tag before returning; a wrong key or truncated or altered bytes
            // throw AEADBadTagException instead of yielding data.
            cipher.doFinal(cipherText)
        } catch (e: Exception) {
            throw SecurityException("Decryption failed: ${e.message}")
        }
    }
    
    /**
     * Encrypt string data
     */
    fun encryptString(plainText: String): String {
        val plainBytes = plainText.toByteArray(Charsets.UTF_8)
        val encryptedBytes = encrypt(plainBytes)
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }
    
    /**
     * Decrypt string data
     */
    fun decryptString(encryptedText: String): String {
        val encryptedBytes = Base64.decode(encryptedText, Base64.NO_WRAP)
        val plainBytes = decrypt(encryptedBytes)
        return String(plainBytes, Charsets.UTF_8)
    }
    
    /**
     * Store encrypted data in SharedPreferences
     */
    suspend fun secureStore(key: String, value: String) {
        try {
            val encryptedValue = encryptString(value)
            // apply() updates the in-memory map at once and writes to disk asynchronously, so a
            // read right after sees the value.
            encryptedPrefs.edit().putString(key, encryptedValue).apply()
        } catch (e: Exception) {
            throw SecurityException("Secure store failed: ${e.message}")
        }
    }
    
    /**
     * Retrieve and decrypt data from SharedPreferences
     */
    suspend fun secureRetrieve(key: String): String? {
        return try {
            encryptedPrefs.getString(key, null)?.let { encryptedValue ->
                decryptString(encryptedValue)
            }
        } catch (e: Exception) {
            // Any decode or decryption failure is also reported as null, so callers cannot tell a
            // corrupt entry from an absent one.
            null
        }
    }
    
    /**
     * Delete encrypted data
     */
    fun secureDelete(key: String) {
        encryptedPrefs.edit().remove(key).apply()
    }
    
    /**
     * Clear all encrypted data
     */
    fun clearAll() {
        // Removes stored values only; the Keystore data key and the preferences master key stay in
        // place.
        encryptedPrefs.edit().clear().apply()
    }
    
    /**
     * Check if hardware-backed keystore is available
     */
    private fun hasHardwareBackedKeystore(): Boolean {
        return try {
            val keyInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                SecretKeyFactory.getInstance(getDataKey().algorithm, ANDROID_KEYSTORE)
                    .getKeySpec(getDataKey(), KeyInfo::class.java) as KeyInfo
            } else {
                SecretKeyFactory.getInstance(getDataKey().algorithm, ANDROID_KEYSTORE)
                    .getKeySpec(getDataKey(), KeyInfo::class.java) as KeyInfo
            }
            
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                @Suppress("DEPRECATION")
                keyInfo.isInsideSecureHardware
            } else {
                // Software-only keys return false, as does any exception, such as a missing data
                // key.
                keyInfo.securityLevel == KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT ||
                keyInfo.securityLevel == KeyProperties.SECURITY_LEVEL_STRONGBOX
            }
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * Encrypt data; no biometric authentication is performed, same as [encrypt]
     */
    fun encryptWithBiometric(plainData: ByteArray): ByteArray {
        return encrypt(plainData)
    }
    
    /**
     * Get security information
     */
    fun getSecurityInfo(): StorageSecurityInfo {
        // Arguments are positional: hardware backing, key presence, a fixed algorithm label, then
        // the keystore provider name.
        return StorageSecurityInfo(
            hasHardwareBackedKeystore(),
            isKeyValid(),
            "AES-256-GCM",
            ANDROID_KEYSTORE
        )
    }
    
    /**
     * Check if encryption key is valid
     */
    private fun isKeyValid(): Boolean {
        return try {
            keyStore.containsAlias(DATA_KEY_ALIAS) && getDataKey() != null
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * Rotate encryption keys
     */
    fun rotateKeys() {
        try {
            // Get all encrypted data
            val allData = encryptedPrefs.all
            val decryptedData = mutableMapOf<String, String>()
            
            // Decrypt all data with old key
            allData.forEach { (key, value) ->
                if (value is String) {
                    try {
                        // Values that fail to decrypt are left out of decryptedData and so are not
                        // rewritten below.
                        decryptedData[key] = decryptString(value)
                    } catch (e: Exception) {
                        // Skip invalid data
                    }
                }
            }
            
            // Delete old key
            keyStore.deleteEntry(DATA_KEY_ALIAS)
            
            // Generate new key
            generateDataKey()
            
            // Re-encrypt all data with new key
            decryptedData.forEach { (key, value) ->
                val encryptedValue = encryptString(value)
                encryptedPrefs.edit().putString(key, encryptedValue).apply()
            }
            
        } catch (e: Exception) {
            throw SecurityException("Key rotation failed: ${e.message}")
        }
    }
}
