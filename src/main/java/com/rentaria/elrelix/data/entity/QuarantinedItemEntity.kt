/*
 * Room table row for one quarantined item: its content, origin, risk verdict, and the user's read,
 * allowed or blocked flags, which all start false.
 */
package com.rentaria.elrelix.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.rentaria.elrelix.engine.QuarantineItemType
import com.rentaria.elrelix.engine.RiskLevel

/**
 * The index names quarantinedAt, the column given to timestamp, so time-based queries can use it.
 */
@Entity(tableName = "quarantined_items", indices = [Index("quarantinedAt")])
data class QuarantinedItemEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val type: QuarantineItemType,
    val content: String,
    val sender: String?,
    val packageName: String?,
    val riskLevel: RiskLevel,
    val reasonCodes: String,
    val confidence: Float,
    val details: String,

    @ColumnInfo(name = "quarantinedAt")
    val timestamp: Long = System.currentTimeMillis(),
    val isRead: Boolean = false,
    val isAllowed: Boolean = false,
    val isBlocked: Boolean = false
)
