package com.rentaria.elrelix.security

/**
 * Result of a full root check; detectedMethods names every check that found root.
 */
data class RootDetectionResult(
    val isRooted: Boolean,
    val detectedMethods: List<String>
)
