package com.rentaria.elrelix.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.rentaria.elrelix.engine.RiskLevel

/**
 * callTime has no default and must be passed in; risk fields default to score 0 and SAFE, and
 * userAction and analysisResult to null.
 */
@Entity(tableName = "call_history_entries")
data class CallHistoryEntry(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val phoneNumberHash: String,
    val callTime: Long,
    val callDuration: Int,
    val callType: String,
    val riskScore: Int = 0,
    val riskLevel: RiskLevel = RiskLevel.SAFE,
    val wasWarningShown: Boolean = false,
    val userAction: String? = null,
    val analysisResult: String? = null
)
