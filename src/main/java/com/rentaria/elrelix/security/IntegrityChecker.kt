/*
 * Runs a fixed series of tamper and environment checks against the running app's own package, APK
 * and native library folder, and rolls them into one IntegrityResult. verifyIntegrity calls each
 * private check once, in a set order. For each check it appends a label to the passed or failed
 * list and subtracts that check's penalty from 100. quickCheck runs a short-circuiting subset of
 * the same checks. The checks share helpers for package info, signatures and hashing, and no state
 * is kept between calls, so every call queries PackageManager and the file system afresh.
 */
package com.rentaria.elrelix.security

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipFile

/**
 * ✅ APK bütünlük kontrolü
 * 
 * Features:
 * - APK signature verification
 * - File hash checks
 * - Manifest validation
 * - Installer verification
 */
class IntegrityChecker(private val context: Context) {

    companion object {
        private const val TAG = "IntegrityChecker"
        
        private const val EXPECTED_PACKAGE_NAME = "com.rentaria.elrelix"
        /**
         * When this equals UNCONFIGURED_SIGNATURE_HASH, verifySignature skips the comparison and
         * reports the signature as valid with a reason saying so.
         */
        private const val EXPECTED_SIGNATURE_HASH = "PLACEHOLDER_SIGNATURE_HASH"
        private const val UNCONFIGURED_SIGNATURE_HASH = "PLACEHOLDER_SIGNATURE_HASH"
        
        /**
         * The null entry lets verifyInstaller pass when no installer is reported, which is also
         * what getInstallerPackage returns when its lookup throws.
         */
        private val ALLOWED_INSTALLERS = setOf(
            "com.android.vending", // Google Play
            "com.huawei.appmarket", // Huawei AppGallery
            "com.sec.android.app.samsungapps", // Samsung Galaxy Store
            "com.amazon.venezia", // Amazon Appstore
            "com.oppo.market", // OPPO App Market
            "com.vivo.appstore", // Vivo App Store
            "com.xiaomi.market", // Xiaomi GetApps
            null // Development/sideload
        )
        
        /**
         * Keys are APK entry names and values are lowercase hex SHA-256 in the form calculateHash
         * produces. A DEX entry with no key is counted but not compared, so with this map empty no
         * DEX content is compared.
         */
        private val EXPECTED_FILE_HASHES = emptyMap<String, String>()
    }
    
    /**
     * ✅ Tam bütünlük kontrolü
     */
    fun verifyIntegrity(): IntegrityResult {
        val results = mutableListOf<String>()
        // Failure labels for checks that return a result object keep that check's reason after a
        // colon, so those entries are not fixed strings.
        val failures = mutableListOf<String>()
        // Penalties add up to 270, so the raw score can fall well below zero before coerceIn
        // clamps it. For example, a debug build alone gives 80, and a wrong package name plus
        // repackaging gives 0.
        var score = 100
        
        // 1. Package name
        if (!verifyPackageName()) {
            failures.add("PACKAGE_NAME")
            score -= 50
        } else {
            results.add("PACKAGE_NAME")
        }
        
        // 2. Signature
        val sigResult = verifySignature()
        if (!sigResult.isValid) {
            failures.add("SIGNATURE: ${sigResult.reason}")
            score -= 40
        } else {
            results.add("SIGNATURE")
        }
        
        // 3. Debug build
        if (isDebugBuild()) {
            failures.add("DEBUG_BUILD")
            score -= 20
        } else {
            results.add("RELEASE_BUILD")
        }
        
        // 4. Installer
        if (!verifyInstaller()) {
            failures.add("UNKNOWN_INSTALLER")
            score -= 15
        } else {
            results.add("INSTALLER")
        }
        
        // 5. DEX files
        val dexResult = verifyDexFiles()
        if (!dexResult.isValid) {
            failures.add("DEX_FILES: ${dexResult.reason}")
            score -= 30
        } else {
            results.add("DEX_FILES")
        }
        
        // 6. Native libs
        val libResult = verifyNativeLibraries()
        if (!libResult.isValid) {
            failures.add("NATIVE_LIBS: ${libResult.reason}")
            score -= 25
        } else {
            results.add("NATIVE_LIBS")
        }
        
        // 7. Manifest
        if (!verifyManifest()) {
            failures.add("MANIFEST_TAMPERED")
            score -= 30
        } else {
            results.add("MANIFEST")
        }
        
        // 8. Repackaging
        if (isRepackaged()) {
            failures.add("REPACKAGED")
            score -= 50
        } else {
            results.add("ORIGINAL_PACKAGE")
        }
        
        // 9. APK size
        val sizeResult = verifyApkSize()
        if (!sizeResult.isValid) {
            failures.add("APK_SIZE: ${sizeResult.reason}")
            score -= 10
        } else {
            results.add("APK_SIZE")
        }
        
        // isIntact needs zero failures, so a score of 85 with only the installer check failing
        // still reports not intact. The trailing fields come from separate PackageManager queries
        // made after all checks.
        return IntegrityResult(
            isIntact = failures.isEmpty(),
            integrityScore = score.coerceIn(0, 100),
            passedChecks = results,
            failedChecks = failures,
            signatureHash = getSignatureHash(),
            packageName = context.packageName,
            versionCode = getVersionCode(),
            versionName = getVersionName(),
            installerPackage = getInstallerPackage(),
            timestamp = System.currentTimeMillis()
        )
    }
    
    /**
     * ✅ Package name doğrula
     */
    private fun verifyPackageName(): Boolean {
        // An exact comparison, so a renamed or suffixed package id fails and costs 50 points.
        return context.packageName == EXPECTED_PACKAGE_NAME
    }
    
    /**
     * ✅ Signature doğrula
     */
    private fun verifySignature(): SignatureVerificationResult {
        try {
            val packageInfo = getPackageInfo()
            val signatures = getSignatures(packageInfo)
            
            // getSignatures returns an empty array when signing info is absent, which lands here.
            if (signatures.isEmpty()) {
                return SignatureVerificationResult(
                    isValid = false,
                    reason = "No signatures found"
                )
            }
            
            // Only the first certificate is hashed, in the same SHA-256/Base64 form as the public
            // getSignatureHash.
            val actualHash = getSignatureHash(signatures.first())
            
            // İmza hash'i yapılandırılmamışsa signature kontrolü atlanır
            if (EXPECTED_SIGNATURE_HASH == UNCONFIGURED_SIGNATURE_HASH) {
                return SignatureVerificationResult(
                    isValid = true,
                    reason = "İmza hash'i yapılandırılmamış (doğrulama atlandı)"
                )
            }
            
            // Both sides are Base64 text compared as UTF-8 bytes, and differing lengths give
            // false.
            val matches = MessageDigest.isEqual(
                actualHash.toByteArray(Charsets.UTF_8),
                EXPECTED_SIGNATURE_HASH.toByteArray(Charsets.UTF_8)
            )
            
            return if (matches) {
                SignatureVerificationResult(
                    isValid = true,
                    reason = "Valid"
                )
            } else {
                SignatureVerificationResult(
                    isValid = false,
                    reason = "Signature mismatch"
                )
            }
            
        } catch (e: Exception) {
            // Any PackageManager or digest exception becomes a failed check whose reason carries
            // the exception message.
            return SignatureVerificationResult(
                isValid = false,
                reason = "Verification error: ${e.message}"
            )
        }
    }
    
    /**
     * ✅ Debug build kontrolü
     */
    private fun isDebugBuild(): Boolean {
        return try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                0
            )
            (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Exception) {
            // A lookup failure counts as not debuggable, so the debug penalty is not applied.
            false
        }
    }
    
    /**
     * ✅ Installer doğrula
     */
    private fun verifyInstaller(): Boolean {
        val installer = getInstallerPackage()
        return ALLOWED_INSTALLERS.contains(installer)
    }
    
    /**
     * ✅ DEX dosyalarını doğrula
     */
    private fun verifyDexFiles(): FileVerificationResult {
        try {
            val apkPath = context.packageCodePath
            // Only the APK at packageCodePath is opened and scanned.
            val zip = ZipFile(apkPath)
            
            var dexCount = 0
            
            for (entry in zip.entries()) {
                // Any entry name ending in .dex matches at any depth, so DEX files inside other
                // folders of the APK are counted too.
                if (entry.name.endsWith(".dex")) {
                    dexCount++
                    
                    val inputStream = zip.getInputStream(entry)
                    // Each DEX file is read fully into memory before hashing, so time and memory
                    // grow with its size.
                    val bytes = inputStream.readBytes()
                    
                    val hash = calculateHash(bytes)
                    
                    val expectedHash = EXPECTED_FILE_HASHES[entry.name]
                    // An entry without an expected hash is skipped. The first mismatch closes the
                    // zip and returns at once.
                    if (expectedHash != null && hash != expectedHash) {
                        zip.close()
                        return FileVerificationResult(
                            isValid = false,
                            reason = "DEX hash mismatch: ${entry.name}"
                        )
                    }
                }
            }
            
            zip.close()
            
            // An APK with no .dex entry fails.
            if (dexCount == 0) {
                return FileVerificationResult(
                    isValid = false,
                    reason = "No DEX files found"
                )
            }
            
            return FileVerificationResult(
                isValid = true,
                reason = "Valid ($dexCount DEX files)"
            )
            
        } catch (e: Exception) {
            return FileVerificationResult(
                isValid = false,
                reason = "Error: ${e.message}"
            )
        }
    }
    
    /**
     * ✅ Native kütüphaneleri doğrula
     */
    private fun verifyNativeLibraries(): FileVerificationResult {
        try {
            val nativeLibDir = context.applicationInfo.nativeLibraryDir
            val libDir = File(nativeLibDir)
            
            // A missing library directory is treated as having no native code and passes.
            if (!libDir.exists() || !libDir.isDirectory) {
                return FileVerificationResult(
                    isValid = true, // No native libs is OK
                    reason = "No native libs"
                )
            }
            
            // listFiles returns null on an I/O error, which becomes an empty list and passes with
            // 0 libs.
            val libFiles = libDir.listFiles()?.filter { it.name.endsWith(".so") } ?: emptyList()
            
            for (lib in libFiles) {
                // Empty file check
                if (lib.length() == 0L) {
                    return FileVerificationResult(
                        isValid = false,
                        reason = "Empty native lib: ${lib.name}"
                    )
                }
                
                // Known hooking lib names
                val suspiciousNames = listOf("frida", "xposed", "substrate", "hook")
                // This is a case-insensitive substring match, so a name like libwebhook.so is also
                // rejected. The first offending file decides the reason.
                if (suspiciousNames.any { lib.name.contains(it, ignoreCase = true) }) {
                    return FileVerificationResult(
                        isValid = false,
                        reason = "Suspicious native lib: ${lib.name}"
                    )
                }
            }
            
            return FileVerificationResult(
                isValid = true,
                reason = "Valid (${libFiles.size} libs)"
            )
            
        } catch (e: Exception) {
            return FileVerificationResult(
                isValid = false,
                reason = "Error: ${e.message}"
            )
        }
    }
    
    /**
     * ✅ Manifest doğrula
     */
    private fun verifyManifest(): Boolean {
        try {
            val packageInfo = getPackageInfo()
            
            if (packageInfo.packageName != EXPECTED_PACKAGE_NAME) {
                return false
            }
            
            // Permissions check: too many requested permissions counts as tampered
            val requestedPermissions = packageInfo.requestedPermissions
            // A null array means no permissions were requested and passes. 51 or more requested
            // permissions fail.
            if (requestedPermissions != null && requestedPermissions.size > 50) {
                return false
            }
            
            return true
            
        } catch (e: Exception) {
            return false
        }
    }
    
    /**
     * ✅ Repackaging kontrolü
     */
    private fun isRepackaged(): Boolean {
        try {
            // APK digest (anti-tampering)
            val apkPath = context.packageCodePath
            val zip = ZipFile(apkPath)
            
            // Check if APK was modified with common tampering tools
            val suspiciousEntries = zip.entries().asSequence().filter { entry ->
                entry.name.startsWith("META-INF/") && 
                (entry.name.contains("LUCKYPATCHER", ignoreCase = true) || 
                 entry.name.contains("APKEDITOR", ignoreCase = true) ||
                 entry.name.contains("MODDED", ignoreCase = true) ||
                 entry.name.contains("PATCHED", ignoreCase = true) ||
                 entry.name.contains("CRACK", ignoreCase = true))
            }.toList()
            
            // The zip is closed before the certificate step, so it is not held open during the
            // PackageManager query.
            zip.close()
            
            if (suspiciousEntries.isNotEmpty()) {
                return true
            }
            
            // Certificate check: a signature containing one of these fingerprints counts as repackaged
            val flaggedSignatures = listOf(
                "61:ED:37:7E:85:D3:86:A8:DF:EE:6B:86:4B:D8:5B:0B:FA:A5:AF:81"
            )
            
            // Every certificate from getSignatures is checked, not just the first. Each is
            // fingerprinted in the same colon-separated uppercase SHA-1 form as the list above.
            val fingerprints = getSignatures(getPackageInfo()).map { getSha1Fingerprint(it) }
            return flaggedSignatures.any { it in fingerprints }
            
        } catch (e: Exception) {
            // Unlike most checks here, an exception counts against the app and adds the 50-point
            // penalty.
            return true // On error, assume repackaged (fail-safe)
        }
    }
    
    /**
     * ✅ APK boyut doğrulama
     */
    private fun verifyApkSize(): FileVerificationResult {
        return try {
            val apkFile = File(context.packageCodePath)
            // File.length gives 0 for a missing file, which then fails as too small.
            val apkSize = apkFile.length()
            
            // Expected size range
            val minSize = 1 * 1024 * 1024 // 1 MB minimum
            // Both bounds are Int byte counts (1,048,576 and 524,288,000) compared with the Long
            // size. Sizes exactly at a bound pass.
            val maxSize = 500 * 1024 * 1024 // 500 MB maximum
            
            if (apkSize < minSize) {
                return FileVerificationResult(
                    isValid = false,
                    reason = "APK too small"
                )
            }
            
            if (apkSize > maxSize) {
                return FileVerificationResult(
                    isValid = false,
                    reason = "APK too large"
                )
            }
            
            // The size is shown in whole megabytes, truncated: 15,990,000 bytes divides to 15,615
            // KB and then 15 MB.
            FileVerificationResult(
                isValid = true,
                reason = "Valid size: ${apkSize / 1024 / 1024} MB"
            )
            
        } catch (e: Exception) {
            FileVerificationResult(
                isValid = false,
                reason = "Error: ${e.message}"
            )
        }
    }
    
    // Helper methods
    
    @Suppress("DEPRECATION")
    private fun getPackageInfo() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // API 33 and later need the long-flag overload. GET_PERMISSIONS fills requestedPermissions
        // for verifyManifest, and GET_SIGNING_CERTIFICATES fills signingInfo for getSignatures.
        context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.PackageInfoFlags.of((PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES or PackageManager.GET_SIGNING_CERTIFICATES or PackageManager.GET_PERMISSIONS).toLong())
        )
    } else {
        // API 28 to 32 request signingInfo. Older releases request the legacy signatures field,
        // which is the one getSignatures reads there.
        context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES) or
                PackageManager.GET_PERMISSIONS
        )
    }
    
    /**
     * Returns the signers as one array at every API level, so callers can take first() or scan
     * them all.
     */
    private fun getSignatures(packageInfo: PackageInfo): Array<Signature> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val signingInfo = packageInfo.signingInfo
            // With several signers, the current content signers are returned. With one signer, the
            // certificate history is returned, which can include past certificates after a key
            // rotation.
            if (signingInfo?.hasMultipleSigners() == true) {
                signingInfo.apkContentsSigners
            } else {
                signingInfo?.signingCertificateHistory ?: emptyArray()
            }
        } else {
            @Suppress("DEPRECATION")
            packageInfo.signatures ?: emptyArray()
        }
    }
    
    /**
     * Public entry point that returns the Base64 SHA-256 of the first signer. It returns UNKNOWN
     * when no signer is found and ERROR when the lookup throws; verifyIntegrity stores this value
     * in its result.
     */
    fun getSignatureHash(): String {
        return try {
            val packageInfo = getPackageInfo()
            val signatures = getSignatures(packageInfo)
            
            if (signatures.isNotEmpty()) {
                getSignatureHash(signatures.first())
            } else {
                "UNKNOWN"
            }
        } catch (e: Exception) {
            "ERROR"
        }
    }
    
    private fun getSignatureHash(signature: Signature): String {
        val digest = MessageDigest.getInstance("SHA-256")
        // This hashes the raw certificate bytes. NO_WRAP keeps the Base64 on one line, so it can
        // equal a stored string exactly.
        val hash = digest.digest(signature.toByteArray())
        return Base64.encodeToString(hash, Base64.NO_WRAP)
    }
    
    @Suppress("DEPRECATION")
    private fun getInstallerPackage(): String? {
        return try {
            // API 30 and later use getInstallSourceInfo. Any exception yields null, which
            // ALLOWED_INSTALLERS accepts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName)
                    .installingPackageName
            } else {
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            null
        }
    }
    
    @Suppress("DEPRECATION")
    private fun getVersionCode(): Long {
        return try {
            // Flags 0 is enough here because only version fields are read.
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                0
            )
            // longVersionCode exists from API 28. Older releases only have the Int code, and -1
            // marks a failed lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: Exception) {
            -1L
        }
    }
    
    private fun getVersionName(): String {
        return try {
            // A null versionName becomes UNKNOWN, and a failed lookup becomes ERROR.
            context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionName ?: "UNKNOWN"
        } catch (e: Exception) {
            "ERROR"
        }
    }
    
    private fun getSha1Fingerprint(signature: Signature): String {
        val hash = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())
        // %02X on a Byte gives two uppercase hex digits, with -1 becoming FF, which matches the
        // flagged fingerprint format.
        return hash.joinToString(":") { "%02X".format(it) }
    }
    
    private fun calculateHash(data: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(data)
        // The result is lowercase hex with no separators, 64 characters for SHA-256, the form
        // EXPECTED_FILE_HASHES values must use.
        return hash.joinToString("") { "%02x".format(it) }
    }
    
    /**
     * ✅ Quick integrity check (for frequent checks)
     */
    fun quickCheck(): Boolean {
        // Order matters: the first failing check returns false and later ones are skipped. The
        // installer, DEX, native library, manifest and size checks are left out, though
        // isRepackaged still opens the APK.
        return when {
            !verifyPackageName() -> false
            !verifySignature().isValid -> false
            isDebugBuild() -> false
            isRepackaged() -> false
            else -> true
        }
    }
}
