package com.rentaria.elrelix.data.repository

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import elrelix.AgeProfile
import elrelix.FamilyRole

/**
 * Holds the user's local profile state — age profile, birth year, family
 * role and id, display name, FCM token and onboarding completion time.
 * Backed by Preferences DataStore.
 *
 * Exposes a [profile] flow that emits on every change; mutations are
 * issued via the setter methods, each as a single DataStore edit.
 */
@Singleton
class UserProfileRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** Profile flow. Missing or unparsable values fall back to defaults. */
    val profile: Flow<UserProfile> = context.profileDataStore.data
        .catch { e ->
            // On a read I/O failure, emit defaults instead of failing.
            if (e is IOException) emit(emptyPreferences()) else throw e
        }
        .map { prefs ->
            UserProfile(
                ageProfile = prefs[Keys.AGE_PROFILE]
                    ?.let { runCatching { AgeProfile.valueOf(it) }.getOrNull() }
                    ?: AgeProfile.ADULT, // safe default
                birthYear = prefs[Keys.BIRTH_YEAR],
                familyRole = prefs[Keys.FAMILY_ROLE]
                    ?.let { runCatching { FamilyRole.valueOf(it) }.getOrNull() }
                    ?: FamilyRole.SOLO,
                familyId = prefs[Keys.FAMILY_ID],
                displayName = prefs[Keys.DISPLAY_NAME],
                fcmToken = prefs[Keys.FCM_TOKEN],
                /** Onboarding completion timestamp (epoch ms). null = not yet done. */
                completedAt = prefs[Keys.PROFILE_COMPLETED_AT],
            )
        }

    /** One-shot read of the current profile. */
    suspend fun current(): UserProfile = profile.first()

    suspend fun setAgeProfile(age: AgeProfile, birthYear: Int? = null) {
        context.profileDataStore.edit { prefs ->
            prefs[Keys.AGE_PROFILE] = age.name
            // A null birthYear keeps whatever year is already stored instead of removing it, so
            // changing the age profile alone never clears the year.
            birthYear?.let { prefs[Keys.BIRTH_YEAR] = it }
        }
    }

    /** Stamp the onboarding-finished epoch ms. Overwrites on repeated
     *  calls. */
    suspend fun markProfileCompleted() {
        context.profileDataStore.edit { prefs ->
            prefs[Keys.PROFILE_COMPLETED_AT] = System.currentTimeMillis()
        }
    }

    /**
     * Only the role changes; familyId stays as it was, and isInFamily depends on both.
     */
    suspend fun setFamilyRole(role: FamilyRole) {
        context.profileDataStore.edit { prefs ->
            prefs[Keys.FAMILY_ROLE] = role.name
        }
    }

    /**
     * The id and the role are written in one edit, so readers of profile never see a new id paired
     * with the old role. A null id removes the key rather than storing an empty value.
     */
    suspend fun setFamilyBinding(familyId: String?, role: FamilyRole) {
        context.profileDataStore.edit { prefs ->
            if (familyId == null) prefs.remove(Keys.FAMILY_ID) else prefs[Keys.FAMILY_ID] = familyId
            prefs[Keys.FAMILY_ROLE] = role.name
        }
    }

    suspend fun setDisplayName(name: String) {
        context.profileDataStore.edit { prefs ->
            prefs[Keys.DISPLAY_NAME] = name
        }
    }

    suspend fun setFcmToken(token: String) {
        context.profileDataStore.edit { prefs ->
            prefs[Keys.FCM_TOKEN] = token
        }
    }

    /**
     * Reset to defaults by removing every value in the profile store.
     */
    suspend fun clearAll() {
        // This also wipes the FCM token and the completion stamp, so afterwards profile emits
        // ADULT, SOLO and isOnboarded false.
        context.profileDataStore.edit { it.clear() }
    }

    /** Drops the family id and resets the role to SOLO. */
    suspend fun clearFamily() {
        context.profileDataStore.edit { prefs ->
            prefs.remove(Keys.FAMILY_ID)
            // SOLO is written explicitly rather than removed, so a later read gets the stored role
            // instead of relying on the default.
            prefs[Keys.FAMILY_ROLE] = FamilyRole.SOLO.name
        }
    }

    /**
     * These strings are the on-disk key names; renaming one orphans existing data and reads fall
     * back to defaults. Enums are stored by name, so renaming an AgeProfile or FamilyRole constant
     * makes stored values parse to the default.
     */
    object Keys {
        val AGE_PROFILE: Preferences.Key<String> = stringPreferencesKey("age_profile")
        val BIRTH_YEAR: Preferences.Key<Int> = intPreferencesKey("birth_year")
        val FAMILY_ROLE: Preferences.Key<String> = stringPreferencesKey("family_role")
        val FAMILY_ID: Preferences.Key<String> = stringPreferencesKey("family_id")
        val DISPLAY_NAME: Preferences.Key<String> = stringPreferencesKey("display_name")
        val FCM_TOKEN: Preferences.Key<String> = stringPreferencesKey("fcm_token")
        val PROFILE_COMPLETED_AT: Preferences.Key<Long> = longPreferencesKey("profile_completed_at")
    }

    /**
     * Snapshot of the user's local profile. Non-null fields have safe
     * defaults; the rest are null when unset.
     */
    data class UserProfile(
        val ageProfile: AgeProfile = AgeProfile.ADULT,
        val birthYear: Int? = null,
        val familyRole: FamilyRole = FamilyRole.SOLO,
        val familyId: String? = null,
        val displayName: String? = null,
        val fcmToken: String? = null,
        /** Epoch ms once onboarding has been finished. null = user
         *  hasn't onboarded yet. */
        val completedAt: Long? = null,
    ) {
        /** True only when a familyId is set AND the role is a
         *  family-network role. */
        val isInFamily: Boolean
            get() = familyId != null && familyRole.isInFamilyNetwork

        /** True once onboarding has been completed at least once. */
        val isOnboarded: Boolean get() = completedAt != null
    }
}
