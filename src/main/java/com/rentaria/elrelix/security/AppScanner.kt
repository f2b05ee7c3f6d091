/*
 * Rates installed apps for risk: scanAllApps lists packages with their requested permissions,
 * keeps user apps and updated system apps, and scores each one in scanPackage. Points come from an
 * install source outside TRUSTED_INSTALLERS, from each permission in DANGEROUS_PERMISSIONS, from a
 * debuggable build and from an old target SDK. The total is capped at 100 and bucketed into a
 * level. State, progress, the sorted results and a per-level summary go out through four
 * StateFlows that this singleton shares with every collector.
 */
package com.rentaria.elrelix.security

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Yüklü uygulama tarayıcısı: her uygulamanın kaynağını, izinlerini ve debug bayrağını
 * puanlar, ilerlemeyi ve sonuçları akışlarla yayınlar.
 */
@Singleton
class AppScanner @Inject constructor(
    @ApplicationContext private val context: Context
) {

    companion object {
        /**
         * Each listed permission an app requests adds its score and its warning; unlisted
         * permissions add nothing. The scores sum to 210, so the cap in scanPackage can take
         * effect.
         */
        private val DANGEROUS_PERMISSIONS = mapOf(
            "android.permission.READ_SMS" to DangerousPermission(20, "SMS mesajlarını okuyabilir"),
            "android.permission.RECEIVE_SMS" to DangerousPermission(15, "Gelen SMS'leri alabilir"),
            "android.permission.SEND_SMS" to DangerousPermission(20, "SMS gönderebilir"),
            "android.permission.READ_CALL_LOG" to DangerousPermission(15, "Arama kayıtlarını okuyabilir"),
            "android.permission.CALL_PHONE" to DangerousPermission(10, "Arama yapabilir"),
            "android.permission.READ_CONTACTS" to DangerousPermission(10, "Kişileri okuyabilir"),
            "android.permission.RECORD_AUDIO" to DangerousPermission(15, "Mikrofonu kullanabilir"),
            "android.permission.CAMERA" to DangerousPermission(10, "Kamerayı kullanabilir"),
            "android.permission.ACCESS_FINE_LOCATION" to DangerousPermission(10, "Konumunuzu izleyebilir"),
            "android.permission.SYSTEM_ALERT_WINDOW" to DangerousPermission(20, "Diğer uygulamaların üzerinde görünebilir"),
            "android.permission.REQUEST_INSTALL_PACKAGES" to DangerousPermission(15, "Uygulama yükleyebilir"),
            "android.permission.BIND_ACCESSIBILITY_SERVICE" to DangerousPermission(25, "Ekranı okuyup dokunuş yapabilir"),
            "android.permission.BIND_DEVICE_ADMIN" to DangerousPermission(25, "Cihaz yöneticisi olabilir")
        )

        /**
         * Any installer outside this set, or a null installer, gives a non-system app the
         * unknown-source points.
         */
        private val TRUSTED_INSTALLERS = setOf(
            "com.android.vending",
            "com.huawei.appmarket",
            "com.sec.android.app.samsungapps",
            "com.xiaomi.market"
        )

        /** Five or more dangerous permissions count as excessive. */
        private const val EXCESSIVE_PERMISSION_COUNT = 5
    }

    private val _scanState = MutableStateFlow(ScanState.IDLE)
    val scanState: StateFlow<ScanState> = _scanState.asStateFlow()

    /**
     * Not reset when a scan starts, so it shows the previous scan's final progress until the first
     * package of the new scan is scored.
     */
    private val _scanProgress = MutableStateFlow(ScanProgress())
    val scanProgress: StateFlow<ScanProgress> = _scanProgress.asStateFlow()

    private val _scanResults = MutableStateFlow<List<AppScanResult>>(emptyList())
    val scanResults: StateFlow<List<AppScanResult>> = _scanResults.asStateFlow()

    /**
     * Null until the first scan completes; a failed scan leaves the earlier summary and results in
     * place.
     */
    private val _scanSummary = MutableStateFlow<ScanSummary?>(null)
    val scanSummary: StateFlow<ScanSummary?> = _scanSummary.asStateFlow()

    /**
     * Scans every installed app except this one and the untouched system apps. A call made while
     * a scan is running returns at once.
     */
    suspend fun scanAllApps() {
        if (_scanState.value == ScanState.SCANNING) return
        _scanState.value = ScanState.SCANNING
        val startTime = System.currentTimeMillis()
        try {
            // Listing and scoring run on the IO dispatcher, and progress is posted from there;
            // results, summary and state are set after returning to the caller's context.
            val results = withContext(Dispatchers.IO) {
                // Keeps a package that is not this app and is either not a system app or a system
                // app that received an update; each "and" is applied before its comparison.
                val packages = installedPackages().filter { info ->
                    val flags = info.applicationInfo?.flags ?: 0
                    info.packageName != context.packageName &&
                        (flags and ApplicationInfo.FLAG_SYSTEM == 0 || flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0)
                }
                // packages.size is at least 1 inside this lambda, so the division is never by
                // zero; with 4 packages the third sets current 3 and progress 0.75. Progress
                // follows install order, and sorting by score happens only after all are scored.
                packages.mapIndexed { index, info ->
                    val result = scanPackage(info)
                    _scanProgress.value = ScanProgress(
                        current = index + 1,
                        total = packages.size,
                        progress = (index + 1).toFloat() / packages.size,
                        currentApp = result.appName,
                        status = "Taranıyor: ${result.appName}"
                    )
                    result
                }.sortedByDescending { it.riskScore }
            }
            _scanResults.value = results
            _scanSummary.value = ScanSummary(
                totalApps = results.size,
                safeApps = results.count { it.riskLevel == AppRiskLevel.SAFE },
                lowRiskApps = results.count { it.riskLevel == AppRiskLevel.LOW },
                mediumRiskApps = results.count { it.riskLevel == AppRiskLevel.MEDIUM },
                highRiskApps = results.count { it.riskLevel == AppRiskLevel.HIGH },
                criticalApps = results.count { it.riskLevel == AppRiskLevel.CRITICAL },
                scanDuration = System.currentTimeMillis() - startTime,
                scanTime = System.currentTimeMillis()
            )
            _scanState.value = ScanState.COMPLETED
        } catch (e: Exception) {
            // An exception from listing or scoring ends here, leaving progress at the last package
            // reached.
            _scanState.value = ScanState.ERROR
        }
    }

    /**
     * Android 13 and later take the flags as PackageInfoFlags, while older releases use the
     * deprecated int overload; GET_PERMISSIONS fills requestedPermissions for scanPackage.
     */
    @Suppress("DEPRECATION")
    private fun installedPackages(): List<PackageInfo> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getInstalledPackages(
                PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong())
            )
        } else {
            context.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
        }

    private fun scanPackage(info: PackageInfo): AppScanResult {
        val pm = context.packageManager
        val appInfo = info.applicationInfo
        val permissions = info.requestedPermissions?.toList() ?: emptyList()
        val dangerous = permissions.mapNotNull { DANGEROUS_PERMISSIONS[it] }
        // Only FLAG_SYSTEM counts here, so an updated system app is still a system app and never
        // gets the unknown-source points.
        val isSystemApp = appInfo != null && appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
        val installer = installerOf(info.packageName)

        val risks = mutableListOf<AppRisk>()
        val warnings = mutableListOf<String>()
        var score = 0

        // Example: a sideloaded app asking for READ_SMS and SEND_SMS gets 20 here plus 40 from
        // permissions, 60 in all, which is HIGH.
        if (!isSystemApp && installer !in TRUSTED_INSTALLERS) {
            risks.add(AppRisk.UNKNOWN_SOURCE)
            warnings.add("Resmi mağaza dışından yüklenmiş")
            score += 20
        }
        if (dangerous.isNotEmpty()) {
            risks.add(AppRisk.DANGEROUS_PERMISSION)
            dangerous.forEach { warnings.add(it.description) }
            score += dangerous.sumOf { it.riskScore }
        }
        // Five or more listed permissions add a risk and a warning but no extra points, since each
        // permission's score is already counted above.
        if (dangerous.size >= EXCESSIVE_PERMISSION_COUNT) {
            risks.add(AppRisk.EXCESSIVE_PERMISSIONS)
            warnings.add("${dangerous.size} tehlikeli izin istiyor")
        }
        if (appInfo != null && appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            risks.add(AppRisk.DEBUGGABLE)
            warnings.add("Debug modu açık")
            score += 15
        }
        if (appInfo != null && appInfo.targetSdkVersion < Build.VERSION_CODES.O) {
            risks.add(AppRisk.OUTDATED)
            warnings.add("Eski Android sürümü için yapılmış")
            score += 10
        }
        // The cap keeps the score at most 100; no step subtracts, so it never falls below 0.
        val riskScore = score.coerceAtMost(100)

        return AppScanResult(
            packageName = info.packageName,
            appName = appInfo?.loadLabel(pm)?.toString() ?: info.packageName,
            appIcon = try { appInfo?.loadIcon(pm) } catch (_: Exception) { null },
            versionName = info.versionName ?: "",
            versionCode = PackageInfoCompat.getLongVersionCode(info),
            isSystemApp = isSystemApp,
            installerPackage = installer,
            riskScore = riskScore,
            riskLevel = when {
                // Checked from the top: 75 to 100 is CRITICAL, 50 to 74 HIGH, 30 to 49 MEDIUM, 10
                // to 29 LOW and below 10 SAFE; a store app that asks only for CAMERA scores 10 and
                // reads LOW.
                riskScore >= 75 -> AppRiskLevel.CRITICAL
                riskScore >= 50 -> AppRiskLevel.HIGH
                riskScore >= 30 -> AppRiskLevel.MEDIUM
                riskScore >= 10 -> AppRiskLevel.LOW
                else -> AppRiskLevel.SAFE
            },
            risks = risks,
            warnings = warnings,
            permissionCount = permissions.size,
            dangerousPermissionCount = dangerous.size,
            scanTime = System.currentTimeMillis()
        )
    }

    @Suppress("DEPRECATION")
    private fun installerOf(packageName: String): String? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            context.packageManager.getInstallerPackageName(packageName)
        }
    } catch (e: Exception) {
        // A package that cannot be looked up reads as having no installer, which scanPackage
        // counts as an untrusted source unless it is a system app.
        null
    }
}
