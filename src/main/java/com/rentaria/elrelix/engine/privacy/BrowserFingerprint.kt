/*
 * Holds browser fingerprint values as a data class; only doNotTrack may be null, and equality
 * compares every field.
 */
package com.rentaria.elrelix.engine.privacy

data class BrowserFingerprint(
    val canvasHash: String,
    val webglVendor: String,
    val webglRenderer: String,
    val installedFonts: List<String>,
    val audioContext: String,
    val doNotTrack: String?,
    val cookiesEnabled: Boolean,
    val javaEnabled: Boolean,
    val plugins: Int
)
