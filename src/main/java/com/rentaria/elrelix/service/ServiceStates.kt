package com.rentaria.elrelix.service

/**
 * Which protection modules the user has switched on, as last read by [ServiceManager].
 */
data class ServiceStates(
    val notificationProtection: Boolean,
    val callScreening: Boolean,
    val smsProtection: Boolean,
    val vpnShield: Boolean
) {
    val enabledCount: Int
        get() = listOf(notificationProtection, callScreening, smsProtection, vpnShield).count { it }

    val protectionLevel: ProtectionLevel
        get() = when (enabledCount) {
            0 -> ProtectionLevel.NONE
            4 -> ProtectionLevel.FULL
            else -> ProtectionLevel.PARTIAL
        }

    enum class ProtectionLevel { NONE, PARTIAL, FULL }
}
