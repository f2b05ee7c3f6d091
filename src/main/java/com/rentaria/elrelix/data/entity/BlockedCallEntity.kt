/*
 * Room row logging one blocked call in blocked_calls; leaving id at 0 lets Room generate a new key
 * on insert.
 */
package com.rentaria.elrelix.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.rentaria.elrelix.engine.RiskLevel

/**
 * The callTime default is taken when the object is constructed, not when it is inserted.
 */
@Entity(tableName = "blocked_calls")
data class BlockedCallEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val phoneNumber: String,
    val callerName: String?,
    val riskLevel: RiskLevel,
    val reasonCodes: String,
    val confidence: Float,
    val callTime: Long = System.currentTimeMillis(),
    val action: String,
    val isWhitelisted: Boolean = false
)
