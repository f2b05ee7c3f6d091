/*
 * Network categories from getCurrentNetworkType; NONE also marks missing connectivity.
 */
package com.rentaria.elrelix.security

enum class NetworkType {
    NONE,
    CELLULAR,
    SECURE_WIFI,
    OPEN_WIFI,
    VPN,
    ETHERNET,
    UNKNOWN
}
