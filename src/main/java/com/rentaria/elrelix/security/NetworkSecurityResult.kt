/*
 * Combined result of checkNetworkSecurity: verdict, main issue, details, warnings and network
 * type.
 */
package com.rentaria.elrelix.security

data class NetworkSecurityResult(
    val isSecure: Boolean,
    val issue: String,
    val details: String,
    val warnings: List<String>,
    val networkType: NetworkType
)
