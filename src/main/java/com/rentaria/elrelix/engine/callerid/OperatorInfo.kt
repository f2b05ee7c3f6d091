package com.rentaria.elrelix.engine.callerid

/**
 * Operatör bilgisi
 */
data class OperatorInfo(
    val name: String,
    val country: String,
    val countryCode: String,
    val isMobile: Boolean
)
