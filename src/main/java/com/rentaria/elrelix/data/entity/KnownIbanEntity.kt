/*
 * Immutable record of a known sender account, keeping its last eight characters and a hash of the
 * full value.
 */
package com.rentaria.elrelix.data.entity

/**
 * New records default to one unconfirmed sighting.
 */
data class KnownIbanEntity(
    val id: String,
    val senderHash: String,
    val senderDisplay: String,
    val ibanLast8: String,
    val ibanFullHash: String,
    val firstSeenAt: Long = System.currentTimeMillis(),
    val lastSeenAt: Long = System.currentTimeMillis(),
    val seenCount: Int = 1,
    val isUserConfirmed: Boolean = false
)
