package com.rentaria.elrelix.engine

/**
 * Karantina kuyruğundaki içerik türleri.
 */
enum class QuarantineItemType { NOTIFICATION, SMS, CALL, URL }
