/*
 * Keeps app, protection, onboarding and session settings as typed keys in one preferences
 * DataStore and exposes them as flows of small data classes, with a default for each unset key.
 * Each reader maps dataStore.data, so every write through the suspend setters makes each
 * collecting flow emit again with the new values. Setters run dataStore.edit, setVpnShield writing
 * its key directly and the rest through MutablePreferences helpers of the same name. Some readers
 * pass errors to a per-flow catch step before mapping; the others map with no catch step.
 */
package com.rentaria.elrelix.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The delegate keeps one instance per process; never declare a second for this name.
 */
private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "elrelix_settings")

/**
 * App, protection and onboarding settings in one DataStore. Reads map an unreadable store to
 * empty preferences, so the defaults apply.
 */
class SettingsRepository @Inject constructor(@ApplicationContext context: Context) {

    // Reading through the application context makes every repository instance share the one store.
    private val dataStore: DataStore<Preferences> = context.settingsDataStore

    // These key names are what lands on disk; renaming one leaves the stored value unreachable,
    // and its reader then falls back to the default.
    object Keys {
        val LANGUAGE = stringPreferencesKey("language")
        val DARK_MODE = stringPreferencesKey("dark_mode")
        val SHOW_DETAILED_ALERTS = booleanPreferencesKey("show_detailed_alerts")
        val SOUND_ENABLED = booleanPreferencesKey("sound_enabled")
        val VIBRATION_ENABLED = booleanPreferencesKey("vibration_enabled")
        val NOTIFICATION_PROTECTION = booleanPreferencesKey("notification_protection")
        val CALL_SCREENING = booleanPreferencesKey("call_screening")
        val SMS_PROTECTION = booleanPreferencesKey("sms_protection")
        val VPN_SHIELD = booleanPreferencesKey("vpn_shield")
        /**
         * The three level keys hold plain strings, not an enum, so any text a setter stores is
         * what getProtectionLevels returns.
         */
        val NOTIFICATION_LEVEL = stringPreferencesKey("notification_level")
        val CALL_LEVEL = stringPreferencesKey("call_level")
        val SMS_LEVEL = stringPreferencesKey("sms_level")
        val AUTO_QUARANTINE = booleanPreferencesKey("auto_quarantine")
        val BLOCK_UNKNOWN_CALLERS = booleanPreferencesKey("block_unknown_callers")
        /**
         * Read by getCleanupDays, which gives 30 when unset; the stored number has no range check
         * here.
         */
        val CLEANUP_DAYS = intPreferencesKey("cleanup_days")
        val ONBOARDING_COMPLETED = booleanPreferencesKey("onboarding_completed")
        val AGREEMENTS_ACCEPTED = booleanPreferencesKey("agreements_accepted")
        val AGREEMENTS_VERSION = intPreferencesKey("agreements_version")
        val IS_LOGGED_IN = booleanPreferencesKey("is_logged_in")
        val IS_DEFAULT_SMS = booleanPreferencesKey("is_default_sms")
    }

    // These defaults equal the fallbacks in getAppSettings, so a default-constructed AppSettings
    // matches what an empty store reads as.
    data class AppSettings(
        val language: String = "system",
        val darkMode: String = "system",
        val showDetailedAlerts: Boolean = true,
        val soundEnabled: Boolean = true,
        val vibrationEnabled: Boolean = true,
    )

    // Defaults equal the fallbacks in protectionSettings, including vpnShield off.
    data class ProtectionSettings(
        val notificationProtection: Boolean = true,
        val callScreening: Boolean = true,
        val smsProtection: Boolean = true,
        val vpnShield: Boolean = false,
    )

    data class ProtectionLevels(
        val notificationLevel: String = "MEDIUM",
        val callLevel: String = "MEDIUM",
        val smsLevel: String = "MEDIUM",
    )

    // Defaults equal onboardingState's fallbacks: false, false and 0.
    data class OnboardingState(
        val completed: Boolean = false,
        val agreementsAccepted: Boolean = false,
        val agreementsVersion: Int = 0,
    )

    /**
     * Language and darkMode default to the string "system" when unset; alert details, sound and
     * vibration default to on.
     */
    fun getAppSettings(): Flow<AppSettings> =
        dataStore.data.catch { appSettingsCatch(it) }.map { prefs ->
            AppSettings(
                language = prefs[Keys.LANGUAGE] ?: "system",
                darkMode = prefs[Keys.DARK_MODE] ?: "system",
                showDetailedAlerts = prefs[Keys.SHOW_DETAILED_ALERTS] ?: true,
                soundEnabled = prefs[Keys.SOUND_ENABLED] ?: true,
                vibrationEnabled = prefs[Keys.VIBRATION_ENABLED] ?: true,
            )
        }

    /**
     * Unset keys fall back to defaults: every protection on except vpnShield, which stays off until
     * setVpnShield stores true.
     */
    val protectionSettings: Flow<ProtectionSettings> =
        dataStore.data.catch { protectionSettingsCatch(it) }.map { prefs ->
            ProtectionSettings(
                notificationProtection = prefs[Keys.NOTIFICATION_PROTECTION] ?: true,
                callScreening = prefs[Keys.CALL_SCREENING] ?: true,
                smsProtection = prefs[Keys.SMS_PROTECTION] ?: true,
                vpnShield = prefs[Keys.VPN_SHIELD] ?: false,
            )
        }

    // Same flow as protectionSettings; the JVM name keeps it apart from that property's getter.
    @JvmName("protectionSettingsFlow")
    fun getProtectionSettings(): Flow<ProtectionSettings> = protectionSettings

    /**
     * Levels are raw strings: an unset key reads as "MEDIUM"; stored values pass through unchecked.
     */
    fun getProtectionLevels(): Flow<ProtectionLevels> =
        dataStore.data.catch { protectionLevelsCatch(it) }.map { prefs ->
            ProtectionLevels(
                notificationLevel = prefs[Keys.NOTIFICATION_LEVEL] ?: "MEDIUM",
                callLevel = prefs[Keys.CALL_LEVEL] ?: "MEDIUM",
                smsLevel = prefs[Keys.SMS_LEVEL] ?: "MEDIUM",
            )
        }

    /**
     * A fresh install reads as incomplete onboarding with no agreements accepted and agreementsVersion
     * 0.
     */
    val onboardingState: Flow<OnboardingState> =
        dataStore.data.catch { onboardingStateCatch(it) }.map { prefs ->
            OnboardingState(
                completed = prefs[Keys.ONBOARDING_COMPLETED] ?: false,
                agreementsAccepted = prefs[Keys.AGREEMENTS_ACCEPTED] ?: false,
                agreementsVersion = prefs[Keys.AGREEMENTS_VERSION] ?: 0,
            )
        }

    /**
     * Stored flag only; an absent key reads as logged out.
     */
    fun isLoggedIn(): Flow<Boolean> =
        dataStore.data.catch { isLoggedInCatch(it) }.map { prefs ->
            prefs[Keys.IS_LOGGED_IN] ?: false
        }

    /**
     * Reads the stored flag only; an unset key means false.
     */
    val isDefaultSms: Flow<Boolean> =
        dataStore.data.map { prefs ->
            prefs[Keys.IS_DEFAULT_SMS] ?: false
        }

    // Unset reads as true, unlike the two flags below; this flow and the two after it map with no
    // catch step, so a read failure reaches the collector instead of turning into the default.
    fun getAutoQuarantine(): Flow<Boolean> = dataStore.data.map { it[Keys.AUTO_QUARANTINE] ?: true }

    // Stays false until setBlockUnknownCallers stores true.
    fun getBlockUnknownCallers(): Flow<Boolean> = dataStore.data.map { it[Keys.BLOCK_UNKNOWN_CALLERS] ?: false }

    // Example: a fresh install emits 30; after setCleanupDays(7) the flow emits 7.
    fun getCleanupDays(): Flow<Int> = dataStore.data.map { it[Keys.CLEANUP_DAYS] ?: 30 }

    // Unlike the setters below, this writes VPN_SHIELD directly instead of through a
    // MutablePreferences helper; edit suspends until the change is stored.
    suspend fun setVpnShield(
            enabled: Boolean,
    ) {
            // Atomic DataStore write; protectionSettings collectors then emit the new vpnShield value.
            dataStore.edit { preferences: MutablePreferences ->
                    preferences[Keys.VPN_SHIELD] = enabled
            }
    }

    // Each setter below is one edit transaction that runs the MutablePreferences helper of the
    // same name; edit returns once the change is stored, and the reading flows then emit again.
    suspend fun setLanguage(language: String) { dataStore.edit { it.setLanguage(language) } }

    suspend fun setDarkMode(mode: String) { dataStore.edit { it.setDarkMode(mode) } }

    suspend fun setShowDetailedAlerts(enabled: Boolean) { dataStore.edit { it.setShowDetailedAlerts(enabled) } }

    suspend fun setSoundEnabled(enabled: Boolean) { dataStore.edit { it.setSoundEnabled(enabled) } }

    suspend fun setVibrationEnabled(enabled: Boolean) { dataStore.edit { it.setVibrationEnabled(enabled) } }

    suspend fun setNotificationProtection(enabled: Boolean) { dataStore.edit { it.setNotificationProtection(enabled) } }

    suspend fun setCallScreening(enabled: Boolean) { dataStore.edit { it.setCallScreening(enabled) } }

    suspend fun setSmsProtection(enabled: Boolean) { dataStore.edit { it.setSmsProtection(enabled) } }

    // Both strings go unchanged to the helper within a single edit.
    suspend fun setProtectionLevel(type: String, level: String) { dataStore.edit { it.setProtectionLevel(type, level) } }

    suspend fun setAutoQuarantine(enabled: Boolean) { dataStore.edit { it.setAutoQuarantine(enabled) } }

    suspend fun setBlockUnknownCallers(enabled: Boolean) { dataStore.edit { it.setBlockUnknownCallers(enabled) } }

    suspend fun setCleanupDays(days: Int) { dataStore.edit { it.setCleanupDays(days) } }

    // Stores whatever the caller reports; isDefaultSms then emits that stored value.
    suspend fun setIsDefaultSmsApp(isDefault: Boolean) { dataStore.edit { it.setIsDefaultSmsApp(isDefault) } }

    // Takes an explicit value, while completeOnboarding below takes none; each runs its own helper
    // in one edit.
    suspend fun setOnboardingCompleted(completed: Boolean) { dataStore.edit { it.setOnboardingCompleted(completed) } }

    suspend fun completeOnboarding() { dataStore.edit { it.completeOnboarding() } }

    // Both this and logout change the store in one edit each, after which isLoggedIn collectors
    // emit again.
    suspend fun setLoggedIn(loggedIn: Boolean) { dataStore.edit { it.setLoggedIn(loggedIn) } }

    suspend fun logout() { dataStore.edit { it.logout() } }
}
