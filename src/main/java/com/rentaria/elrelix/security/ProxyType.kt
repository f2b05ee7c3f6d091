/*
 * Where detectProxy found a proxy; NONE when it found none.
 */
package com.rentaria.elrelix.security

enum class ProxyType {
    NONE,
    SYSTEM,
    WIFI,
    DIRECT
}
