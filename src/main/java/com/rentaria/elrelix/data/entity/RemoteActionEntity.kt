/*
 * Records a remote action one family member issues to another, with a JSON payload and a status
 * that starts pending.
 */
package com.rentaria.elrelix.data.entity

import elrelix.RemoteActionStatus
import elrelix.RemoteActionType

/**
 * createdAt and expiresAt each read the clock separately, so their gap is only roughly five
 * minutes.
 */
data class RemoteActionEntity(
    val actionId: String,
    val familyId: String,
    val issuedByUid: String,
    val targetUid: String,
    val type: RemoteActionType,
    val payloadJson: String,
    val status: RemoteActionStatus = RemoteActionStatus.PENDING,
    val createdAt: Long = System.currentTimeMillis(),
    val executedAt: Long? = null,
    val failureReason: String? = null,
    val expiresAt: Long = System.currentTimeMillis() + 5 * 60 * 1000, // 5 min TTL
)
