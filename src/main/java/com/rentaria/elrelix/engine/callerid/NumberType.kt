/*
 * Lists the categories that FormatAnalysisResult.numberType can hold for an analyzed phone number.
 */
package com.rentaria.elrelix.engine.callerid

/**
 * Phone number types
 */
enum class NumberType {
    MOBILE,
    LANDLINE,
    CORPORATE,
    PREMIUM,
    TOLL_FREE,
    SHORT_CODE,
    INTERNATIONAL,
    VOIP,
    UNKNOWN
}
