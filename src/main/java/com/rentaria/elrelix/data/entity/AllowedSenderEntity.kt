/*
 * Room row for the allowed_senders table; the identifier is the primary key, so each identifier
 * maps to at most one row.
 */
package com.rentaria.elrelix.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "allowed_senders")
data class AllowedSenderEntity(
    @PrimaryKey
    val identifier: String,
    val type: String,
    val name: String?,
    val addedAt: Long = System.currentTimeMillis(),
    val addedBy: String = "user"
)
