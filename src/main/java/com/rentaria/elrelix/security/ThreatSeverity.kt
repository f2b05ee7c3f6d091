package com.rentaria.elrelix.security

/**
 * Declared from least to most severe; reordering changes ordinal values.
 */
enum class ThreatSeverity {
    INFO,      // Bilgi güvenlik olayı
    LOW,       // Düşük öncelik
    MEDIUM,    // Orta öncelik
    HIGH,      // Yüksek öncelik
    CRITICAL   // Kritik tehdit
}
