package com.rentaria.elrelix.engine.callerid

/**
 * Statut de suppression de données
 */
data class DataDeletionStatus(
    val isRequested: Boolean,
    val requestDate: Long,
    val daysSinceRequest: Int,
    val daysRemaining: Int,
    val status: DeletionRequestStatus
)
