/*
 * Records one spam report against a phone number hash; a new report starts unsynced, with syncedAt
 * null and id 0.
 */
package com.rentaria.elrelix.data.entity

data class UserSpamReportEntity(
    val id: Long = 0L,
    val phoneNumberHash: String,
    val category: String,
    val comment: String? = null,
    val reportedAt: Long = System.currentTimeMillis(),
    val isSynced: Boolean = false,
    val syncedAt: Long? = null
)
