package com.rentaria.elrelix.engine

/**
 * Risk levels in rising order; [score] is the lower bound of the level on the 0..100 risk scale
 * that ThreatFusionEngine maps scores from.
 */
enum class RiskLevel(val score: Int) {
    SAFE(0),
    LOW(20),
    MEDIUM(40),
    HIGH(60),
    CRITICAL(80)
}
