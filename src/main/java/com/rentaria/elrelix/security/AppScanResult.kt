package com.rentaria.elrelix.security

import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Tek bir uygulamanın tarama sonucu
 */
@StabilityInferred(parameters = 0)
data class AppScanResult(
    val packageName: String,
    val appName: String,
    val appIcon: Drawable?,
    val versionName: String,
    val versionCode: Long,
    val isSystemApp: Boolean,
    val installerPackage: String?,
    val riskScore: Int,
    val riskLevel: AppRiskLevel,
    val risks: List<AppRisk>,
    val warnings: List<String>,
    val permissionCount: Int,
    val dangerousPermissionCount: Int,
    val scanTime: Long
)
