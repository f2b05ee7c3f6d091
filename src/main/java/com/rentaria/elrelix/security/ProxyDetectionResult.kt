/*
 * Outcome of detectProxy; the host is empty and the port is 0 when unknown.
 */
package com.rentaria.elrelix.security

data class ProxyDetectionResult(
    val isProxyDetected: Boolean,
    val proxyHost: String,
    val proxyPort: Int,
    val proxyType: ProxyType
)
