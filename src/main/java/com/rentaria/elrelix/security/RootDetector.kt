/*
 * Looks for signs of root through three independent checks: su binaries at fixed file paths, a
 * build tagged test-keys, and installed packages from a fixed list. performFullCheck runs all
 * three and records a label for each check that fires. quickCheck skips the package scan and stops
 * at its first hit. The class keeps no state besides the context, so the checks can be repeated
 * and called in any order.
 */
package com.rentaria.elrelix.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Root tespiti: su ikili dosyaları, test-keys derlemesi ve root yönetim uygulamaları.
 */
class RootDetector(private val context: Context) {

    companion object {
        /**
         * Any one of these absolute paths existing counts as a hit.
         */
        private val SU_PATHS = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )

        private val ROOT_PACKAGES = arrayOf(
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.noshufou.android.su",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.kingroot.kinguser"
        )
    }

    /**
     * All three checks run even after an earlier hit, and labels are added in a fixed order. For
     * example, a device with only a su file and a test-keys build gives isRooted true and
     * [SU_BINARY, TEST_KEYS].
     */
    fun performFullCheck(): RootDetectionResult {
        val methods = mutableListOf<String>()
        if (hasSuBinary()) methods.add("SU_BINARY")
        if (hasTestKeys()) methods.add("TEST_KEYS")
        if (hasRootPackages()) methods.add("ROOT_APPS")
        return RootDetectionResult(isRooted = methods.isNotEmpty(), detectedMethods = methods)
    }

    /**
     * File and build-tag checks only; the package scan is left to the full check.
     */
    fun quickCheck(): Boolean = hasSuBinary() || hasTestKeys()

    /**
     * any stops at the first path that exists. A path whose check throws, such as a
     * SecurityException, counts as absent.
     */
    private fun hasSuBinary(): Boolean = SU_PATHS.any { path ->
        try {
            File(path).exists()
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Build.TAGS may be null, and the == true turns that case into false.
     */
    private fun hasTestKeys(): Boolean = Build.TAGS?.contains("test-keys") == true

    @Suppress("DEPRECATION")
    private fun hasRootPackages(): Boolean = ROOT_PACKAGES.any { packageName ->
        try {
            // Only NameNotFoundException is caught and read as not installed; any other exception
            // from the package manager propagates to the caller.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }
}
