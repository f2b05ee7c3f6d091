package com.rentaria.elrelix.engine.callerid

/**
 * Pattern ciddiyet seviyesi
 */
enum class PatternSeverity {
    /**
     * Listed from mildest to most severe, matching WarningSeverity one-to-one.
     */
    LOW,
    MEDIUM,
    HIGH,
    CRITICAL
}
