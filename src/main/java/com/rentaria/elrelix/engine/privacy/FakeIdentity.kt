package com.rentaria.elrelix.engine.privacy

/**
 * location and fingerprint default to null, so construction may omit either.
 */
data class FakeIdentity(
    val deviceModel: String,
    val osVersion: String,
    val userAgent: String,
    val acceptLanguage: String,
    val screenResolution: String,
    val timeZone: String,
    val hardwareConcurrency: Int,
    val deviceMemory: Int,
    val category: DeviceCategory,
    val location: LocationInfo? = null,
    val fingerprint: BrowserFingerprint? = null
)
