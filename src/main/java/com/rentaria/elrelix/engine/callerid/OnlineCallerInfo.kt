package com.rentaria.elrelix.engine.callerid

/**
 * Online caller information
 */
data class OnlineCallerInfo(
    val name: String?,
    val spamScore: Int,
    val carrier: String?,
    val lineType: String?
)
