package com.rentaria.elrelix.security

/**
 * Complete build information for the analyzed device
 */
data class BuildInfo(
    val fingerprint: String,
    val model: String,
    val manufacturer: String,
    val brand: String,
    val device: String,
    val product: String,
    val hardware: String,
    val board: String,
    val supportedAbis: List<String>
)
