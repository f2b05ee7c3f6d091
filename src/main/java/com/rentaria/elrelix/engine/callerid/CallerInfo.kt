package com.rentaria.elrelix.engine.callerid

/**
 * Detailed caller information
 */
data class CallerInfo(
    val phoneNumber: String,
    val displayName: String?,
    val operatorInfo: OperatorInfo?,
    val numberType: NumberType,
    val countryCode: String?,
    val isTrusted: Boolean,
    val trustCategory: TrustCategory?,
    val onlineInfo: OnlineCallerInfo?
)
