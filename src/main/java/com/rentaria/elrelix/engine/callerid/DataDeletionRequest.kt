package com.rentaria.elrelix.engine.callerid

/**
 * Demande de suppression de données
 */
data class DataDeletionRequest(
    val requestId: String,
    val requestDate: Long,
    val requestDateFormatted: String,
    val estimatedCompletionDays: Int,
    val status: DeletionRequestStatus,
    val affectedDataCategories: List<String>
)
