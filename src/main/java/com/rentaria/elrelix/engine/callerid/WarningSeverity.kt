package com.rentaria.elrelix.engine.callerid

/**
 * Warning severity level.
 */
enum class WarningSeverity {
    /**
     * Listed in rising order; reordering changes ordinal and compareTo results.
     */
    INFO,
    LOW,
    MEDIUM,
    HIGH,
    CRITICAL
}
