/*
 * Ranks caller risk in five ascending levels, each with a Turkish display label and an ARGB color
 * held as a Long.
 */
package com.rentaria.elrelix.engine.callerid

/**
 * Risk level classification
 */
enum class CallerRiskLevel(val displayName: String, val color: Long) {
    SAFE("Güvenli", 0xFF4CAF50),
    LOW("Düşük Risk", 0xFF8BC34A),
    MEDIUM("Orta Risk", 0xFFFF9800),
    HIGH("Yüksek Risk", 0xFFFF5722),
    CRITICAL("Kritik Tehlike", 0xFFF44336)
}
