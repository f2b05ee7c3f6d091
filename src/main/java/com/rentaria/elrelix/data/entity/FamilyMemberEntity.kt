/*
 * Immutable record linking one user id to a family, with role, age profile, and an optional avatar
 * and push token.
 */
package com.rentaria.elrelix.data.entity

import elrelix.AgeProfile
import elrelix.FamilyRole

/**
 * Both timestamps default to the time of construction.
 */
data class FamilyMemberEntity(
    val uid: String,
    val familyId: String,
    val role: FamilyRole,
    val ageProfile: AgeProfile,
    val displayName: String,
    val avatarUrl: String? = null,
    val fcmToken: String? = null,
    val joinedAt: Long = System.currentTimeMillis(),
    val lastSeenAt: Long = System.currentTimeMillis(),
    val isOwner: Boolean = false
)
