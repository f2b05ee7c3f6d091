/*
 * Groups device, browser and locale values into one data class; location and fingerprint default
 * to null, so constructors may omit them.
 */
package com.rentaria.elrelix.engine.privacy

data class FakeIdentity(
    val deviceModel: String,
    val osCpu: String,
    val userAgent: String,
    val language: String,
    val screenResolution: String,
    val timezone: String,
    val hardwareConcurrency: Int,
    val deviceMemory: Int,
    val deviceCategory: DeviceCategory,
    val location: LocationInfo? = null,
    val fingerprint: BrowserFingerprint? = null
)
