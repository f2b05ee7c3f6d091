package com.rentaria.elrelix.security

// ═══════════════════════════════════════════════════════════════════════
// IMMUTABLE DATA CLASSES (Compose Stability)
// ═══════════════════════════════════════════════════════════════════════

/**
 * Scan progress — immutable
 */
data class ScanProgress(
    val current: Int = 0,
    val total: Int = 0,
    val progress: Float = 0f,
    val currentApp: String = "",
    val status: String = ""
)
