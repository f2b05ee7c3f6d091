/*
 * Room row for blocked_numbers; the phone number is the primary key, so each number has one row.
 */
package com.rentaria.elrelix.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A new row starts with callCount 0, a null lastCallAt, and a blockedAt taken when the object is
 * constructed.
 */
@Entity(tableName = "blocked_numbers")
data class BlockedNumberEntity(
    @PrimaryKey
    val phoneNumber: String,
    val name: String? = null,
    val reason: String? = null,
    val blockedAt: Long = System.currentTimeMillis(),
    val blockedBy: String = "user",
    val callCount: Int = 0,
    val lastCallAt: Long? = null
)
