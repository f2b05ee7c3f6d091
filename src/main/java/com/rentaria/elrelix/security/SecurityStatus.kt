/*
 * Names the status values that scan results, states and reports carry.
 */
package com.rentaria.elrelix.security

/**
 * Security status enum
 */
enum class SecurityStatus {
    SECURE,
    WARNING,
    AT_RISK,
    COMPROMISED,
    CRITICAL,
    /**
     * SecurityState defaults to this until a status is set.
     */
    UNKNOWN
}
