/*
 * Ranks app risk from SAFE up to CRITICAL by declaration order; each level carries a Turkish label
 * and a color.
 */
package com.rentaria.elrelix.security

/**
 * Uygulama risk seviyesi
 */
enum class AppRiskLevel(val displayName: String, val color: Long) {
    SAFE("Güvenli", 0xFF43A047),
    LOW("Düşük Risk", 0xFF66BB6A),
    MEDIUM("Orta Risk", 0xFFFFA726),
    HIGH("Yüksek Risk", 0xFFE53935),
    CRITICAL("Kritik", 0xFFD32F2F)
}
