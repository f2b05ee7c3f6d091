/*
 * Stores the user's privacy choices in a Preferences DataStore named privacy_preferences: consent
 * flags by type, privacy policy acceptance with its version, retention days, region and a pending
 * deletion request. Each consent type string maps onto one boolean key; unknown types read as
 * false and are ignored on write. Suspend methods read one snapshot with first() and write through
 * edit. The four is…Allowed methods block with runBlocking so code that cannot suspend can ask.
 * Region selects the applicable PrivacyRegulation values, and exports and deletion requests are
 * built from stored values plus a fixed category list.
 */
package com.rentaria.elrelix.engine.callerid

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

// DataStore extension
private val Context.privacyDataStore: DataStore<Preferences> by preferencesDataStore(name = "privacy_preferences")

/**
 * Kişisel Veri Koruma Mevzuatına Uyum Sistemi
 *
 * Kullanıcının bölgesine göre uygulanacak mevzuatları (KVKK, GDPR, UK GDPR,
 * CCPA, COPPA) belirler.
 *
 * Temel Özellikler:
 * - Granüler rıza yönetimi
 * - Gizlilik politikası kabulü ve sürüm takibi
 * - Veri saklama süresi ayarı
 * - Kullanıcı hakları (dışa aktarma, silinme talebi)
 */
@Singleton
class PrivacyComplianceManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        private const val TAG = "PrivacyCompliance"

        // Privacy preferences keys
        private val KEY_PRIVACY_POLICY_ACCEPTED = booleanPreferencesKey("privacy_policy_accepted")
        /**
         * The key strings are the stored identifiers. Renaming one leaves the previously saved
         * value unreachable, so it then reads as unset.
         */
        private val KEY_PRIVACY_POLICY_VERSION = stringPreferencesKey("privacy_policy_version")
        private val KEY_PRIVACY_POLICY_ACCEPTED_DATE = longPreferencesKey("privacy_policy_accepted_date")
        private val KEY_ANALYTICS_CONSENT = booleanPreferencesKey("consent_analytics")
        private val KEY_CRASH_REPORTING_CONSENT = booleanPreferencesKey("consent_crash_reporting")
        private val KEY_ONLINE_LOOKUP_CONSENT = booleanPreferencesKey("consent_online_lookup")
        private val KEY_CROWDSOURCED_CONSENT = booleanPreferencesKey("consent_crowdsourced")
        private val KEY_PERSONALIZATION_CONSENT = booleanPreferencesKey("consent_personalization")
        private val KEY_MARKETING_CONSENT = booleanPreferencesKey("consent_marketing")
        private val KEY_DATA_RETENTION_DAYS = longPreferencesKey("data_retention_days")
        private val KEY_USER_REGION = stringPreferencesKey("user_region")
        private val KEY_LAST_DATA_EXPORT_DATE = longPreferencesKey("last_data_export_date")
        private val KEY_DATA_DELETION_REQUESTED = booleanPreferencesKey("data_deletion_requested")
        private val KEY_DATA_DELETION_REQUEST_DATE = longPreferencesKey("data_deletion_request_date")

        // Consent types
        const val CONSENT_ANALYTICS = "analytics"
        /**
         * These are the only type strings the consent read and write methods recognize. Analytics
         * is matched by its literal text "analytics", which equals CONSENT_ANALYTICS.
         */
        const val CONSENT_CRASH_REPORTING = "crash_reporting"
        const val CONSENT_ONLINE_LOOKUP = "online_lookup"
        const val CONSENT_CROWDSOURCED = "crowdsourced"
        const val CONSENT_PERSONALIZATION = "personalization"
        const val CONSENT_MARKETING = "marketing"

        // Data retention periods (in days)
        const val DEFAULT_DATA_RETENTION_DAYS = 365L
        /**
         * setDataRetentionDays clamps requests to this 30..730 range. The 365 default is returned
         * only when nothing has been stored, and stored values are not clamped again on read.
         */
        const val MINIMUM_DATA_RETENTION_DAYS = 30L
        const val MAXIMUM_DATA_RETENTION_DAYS = 730L

        // Privacy policy version
        const val CURRENT_PRIVACY_POLICY_VERSION = "2.0.0"
    }

    // Privacy-related flows
    val isPrivacyPolicyAccepted: Flow<Boolean> = context.privacyDataStore.data.map { preferences ->
        preferences[KEY_PRIVACY_POLICY_ACCEPTED] == true &&
        preferences[KEY_PRIVACY_POLICY_VERSION] == CURRENT_PRIVACY_POLICY_VERSION
    }

    /**
     * Kullanıcının mevcut rızalarını kontrol et
     */
    suspend fun hasConsent(consentType: String): Boolean {
        // Reads one snapshot. A type that was never set, or an unknown type, reads as false.
        val preferences = context.privacyDataStore.data.first()
        return when (consentType) {
            "analytics" -> preferences[KEY_ANALYTICS_CONSENT] ?: false
            CONSENT_CRASH_REPORTING -> preferences[KEY_CRASH_REPORTING_CONSENT] ?: false
            CONSENT_ONLINE_LOOKUP -> preferences[KEY_ONLINE_LOOKUP_CONSENT] ?: false
            CONSENT_CROWDSOURCED -> preferences[KEY_CROWDSOURCED_CONSENT] ?: false
            CONSENT_PERSONALIZATION -> preferences[KEY_PERSONALIZATION_CONSENT] ?: false
            CONSENT_MARKETING -> preferences[KEY_MARKETING_CONSENT] ?: false
            else -> false
        }
    }

    /**
     * Tüm rızaları toplu kontrol et
     */
    suspend fun getAllConsents(): Map<String, Boolean> {
        // Returns all six flags keyed by the same type strings, with unset flags reported as
        // false.
        val preferences = context.privacyDataStore.data.first()
        return mapOf(
            "analytics" to (preferences[KEY_ANALYTICS_CONSENT] ?: false),
            CONSENT_CRASH_REPORTING to (preferences[KEY_CRASH_REPORTING_CONSENT] ?: false),
            CONSENT_ONLINE_LOOKUP to (preferences[KEY_ONLINE_LOOKUP_CONSENT] ?: false),
            CONSENT_CROWDSOURCED to (preferences[KEY_CROWDSOURCED_CONSENT] ?: false),
            CONSENT_PERSONALIZATION to (preferences[KEY_PERSONALIZATION_CONSENT] ?: false),
            CONSENT_MARKETING to (preferences[KEY_MARKETING_CONSENT] ?: false)
        )
    }

    /**
     * Çevrimiçi sorgu izni var mı (bloklayarak okur)
     */
    fun isOnlineLookupAllowed(): Boolean {
        // runBlocking holds the calling thread until the first DataStore emission arrives. The
        // caller-ID engine calls this from a Default dispatcher thread.
        return runBlocking(EmptyCoroutineContext) {
            context.privacyDataStore.data.first()[KEY_ONLINE_LOOKUP_CONSENT] ?: false
        }
    }

    /**
     * Analitik izni var mı (bloklayarak okur)
     */
    fun isAnalyticsAllowed(): Boolean {
        // Same blocking snapshot read as isOnlineLookupAllowed, applied to the analytics flag; the
        // crash and crowdsourced variants below follow the same pattern.
        return runBlocking(EmptyCoroutineContext) {
            context.privacyDataStore.data.first()[KEY_ANALYTICS_CONSENT] ?: false
        }
    }

    /**
     * Çökme raporlama izni var mı (bloklayarak okur)
     */
    fun isCrashReportingAllowed(): Boolean {
        return runBlocking(EmptyCoroutineContext) {
            context.privacyDataStore.data.first()[KEY_CRASH_REPORTING_CONSENT] ?: false
        }
    }

    /**
     * Topluluk verisi paylaşım izni var mı (bloklayarak okur)
     */
    fun isCrowdsourcedAllowed(): Boolean {
        return runBlocking(EmptyCoroutineContext) {
            context.privacyDataStore.data.first()[KEY_CROWDSOURCED_CONSENT] ?: false
        }
    }

    /**
     * Gizlilik politikasını kabul et
     */
    suspend fun acceptPrivacyPolicy() {
        // Writes acceptance, the current version and the time in milliseconds in one edit.
        // isPrivacyPolicyAccepted emits true only while the stored version equals
        // CURRENT_PRIVACY_POLICY_VERSION, so changing that constant requires the user to accept
        // again.
        context.privacyDataStore.edit { preferences ->
            preferences[KEY_PRIVACY_POLICY_ACCEPTED] = true
            preferences[KEY_PRIVACY_POLICY_VERSION] = CURRENT_PRIVACY_POLICY_VERSION
            preferences[KEY_PRIVACY_POLICY_ACCEPTED_DATE] = System.currentTimeMillis()
        }
    }

    /**
     * Rıza durumunu güncelle
     */
    suspend fun setConsent(consentType: String, granted: Boolean) {
        // An unknown type leaves preferences untouched, but logConsentChange is still called after
        // the edit completes.
        context.privacyDataStore.edit { preferences ->
            when (consentType) {
                "analytics" -> preferences[KEY_ANALYTICS_CONSENT] = granted
                CONSENT_CRASH_REPORTING -> preferences[KEY_CRASH_REPORTING_CONSENT] = granted
                CONSENT_ONLINE_LOOKUP -> preferences[KEY_ONLINE_LOOKUP_CONSENT] = granted
                CONSENT_CROWDSOURCED -> preferences[KEY_CROWDSOURCED_CONSENT] = granted
                CONSENT_PERSONALIZATION -> preferences[KEY_PERSONALIZATION_CONSENT] = granted
                CONSENT_MARKETING -> preferences[KEY_MARKETING_CONSENT] = granted
            }
        }

        // Log consent change
        logConsentChange(consentType, granted)
    }

    /**
     * Tüm rızaları güncelle
     */
    suspend fun setAllConsents(consents: Map<String, Boolean>) {
        // Applies the whole map in one edit so all changes are written together. Unknown keys are
        // skipped, types absent from the map keep their values, and no change is logged.
        context.privacyDataStore.edit { preferences ->
            consents.forEach { (type, granted) ->
                when (type) {
                    "analytics" -> preferences[KEY_ANALYTICS_CONSENT] = granted
                    CONSENT_CRASH_REPORTING -> preferences[KEY_CRASH_REPORTING_CONSENT] = granted
                    CONSENT_ONLINE_LOOKUP -> preferences[KEY_ONLINE_LOOKUP_CONSENT] = granted
                    CONSENT_CROWDSOURCED -> preferences[KEY_CROWDSOURCED_CONSENT] = granted
                    CONSENT_PERSONALIZATION -> preferences[KEY_PERSONALIZATION_CONSENT] = granted
                    CONSENT_MARKETING -> preferences[KEY_MARKETING_CONSENT] = granted
                }
            }
        }
    }

    /**
     * Veri saklama süresini ayarla
     */
    suspend fun setDataRetentionDays(days: Long) {
        // For example, 10 becomes 30 and 1000 becomes 730.
        val validatedDays = days.coerceIn(MINIMUM_DATA_RETENTION_DAYS, MAXIMUM_DATA_RETENTION_DAYS)

        context.privacyDataStore.edit { preferences ->
            preferences[KEY_DATA_RETENTION_DAYS] = validatedDays
        }

    }

    /**
     * Kullanıcının bölgesini belirle ve kaydet
     */
    suspend fun setUserRegion(region: String) {
        // Stored as given, without validation. getApplicableRegulations matches the value exactly,
        // so a lowercase code falls through to BASIC.
        context.privacyDataStore.edit { preferences ->
            preferences[KEY_USER_REGION] = region
        }

    }

    /**
     * Kullanıcının bölgesini al
     */
    suspend fun getUserRegion(): String {
        val region = context.privacyDataStore.data.first()[KEY_USER_REGION]
        // A detected region is returned but not saved, so it is recomputed from the locale on
        // every call until setUserRegion stores one.
        return region ?: detectRegion()
    }

    /**
     * Veri saklama süresini al
     */
    suspend fun getDataRetentionDays(): Long {
        return context.privacyDataStore.data.first()[KEY_DATA_RETENTION_DAYS]
            ?: DEFAULT_DATA_RETENTION_DAYS
    }

    /**
     * Uygulanabilir mevzuatları al
     */
    suspend fun getApplicableRegulations(): List<PrivacyRegulation> {
        val region = getUserRegion()
        // TR gets both KVKK and GDPR; the listed EU member codes get GDPR; US gets CCPA and COPPA;
        // GB gets UK GDPR; any other value gets BASIC.
        return when (region) {
            "TR" -> listOf(PrivacyRegulation.KVKK, PrivacyRegulation.GDPR)
            "DE", "FR", "IT", "ES", "NL", "BE", "AT", "PL", "SE", "PT", "GR", "CZ", "RO", "HU", "IE", "FI", "DK", "SK", "BG", "HR", "LT", "SI", "LV", "EE", "LU", "CY", "MT" ->
                listOf(PrivacyRegulation.GDPR)
            "US" -> listOf(PrivacyRegulation.CCPA, PrivacyRegulation.COPPA)
            "GB" -> listOf(PrivacyRegulation.UK_GDPR)
            else -> listOf(PrivacyRegulation.BASIC)
        }
    }

    /**
     * Veri silme talebi oluştur
     */
    suspend fun requestDataDeletion(): DataDeletionRequest {
        // The flag and time go to preferences, but the request id is generated fresh and not
        // stored. A second call therefore overwrites the stored date and returns a different id.
        val requestDate = System.currentTimeMillis()

        context.privacyDataStore.edit { preferences ->
            preferences[KEY_DATA_DELETION_REQUESTED] = true
            preferences[KEY_DATA_DELETION_REQUEST_DATE] = requestDate
        }

        return DataDeletionRequest(
            requestId = generateRequestId(),
            requestDate = requestDate,
            requestDateFormatted = formatDate(requestDate),
            estimatedCompletionDays = 30,
            status = DeletionRequestStatus.PENDING,
            affectedDataCategories = getCollectedDataCategories()
        )
    }

    /**
     * Veri silme talebini iptal et
     */
    suspend fun cancelDataDeletionRequest() {
        // Clears both the flag and the date, so getDataDeletionStatus returns null afterwards.
        context.privacyDataStore.edit { preferences ->
            preferences[KEY_DATA_DELETION_REQUESTED] = false
            preferences.remove(KEY_DATA_DELETION_REQUEST_DATE)
        }
    }

    /**
     * Veri silme talep durumunu al
     */
    suspend fun getDataDeletionStatus(): DataDeletionStatus? {
        val preferences = context.privacyDataStore.data.first()
        val isRequested = preferences[KEY_DATA_DELETION_REQUESTED] ?: false

        if (!isRequested) return null

        // A flag without a stored date is also reported as no request.
        val requestDate = preferences[KEY_DATA_DELETION_REQUEST_DATE] ?: return null
        // Whole days come from integer division of the elapsed milliseconds by 86,400,000. 27 days
        // gives PROCESSING with 3 days left; exactly 30 gives PROCESSING with 0; 31 gives OVERDUE
        // with the remaining days clamped to 0.
        val daysSinceRequest = (System.currentTimeMillis() - requestDate) / (24 * 60 * 60 * 1000)

        return DataDeletionStatus(
            isRequested = true,
            requestDate = requestDate,
            daysSinceRequest = daysSinceRequest.toInt(),
            daysRemaining = (30 - daysSinceRequest.toInt()).coerceAtLeast(0),
            status = when {
                daysSinceRequest > 30 -> DeletionRequestStatus.OVERDUE
                daysSinceRequest > 25 -> DeletionRequestStatus.PROCESSING
                else -> DeletionRequestStatus.PENDING
            }
        )
    }

    /**
     * Kullanıcı verilerini dışa aktar
     */
    suspend fun exportUserData(): UserDataExport {
        // The export time is written before anything is read. Region and retention are read both
        // directly and again inside getUserSettings.
        val exportDate = System.currentTimeMillis()

        // Update last export date
        context.privacyDataStore.edit { preferences ->
            preferences[KEY_LAST_DATA_EXPORT_DATE] = exportDate
        }

        val consents = getAllConsents()
        val userSettings = getUserSettings()
        val collectedData = getCollectedDataCategories()
        val exportDateFormatted = formatDate(exportDate)
        val userId = getAnonymousUserId()
        val region = getUserRegion()
        val retentionDays = getDataRetentionDays()

        // Arguments are positional, so their order must match UserDataExport's constructor.
        return UserDataExport(
            exportDate,
            exportDateFormatted,
            userId,
            region,
            consents,
            userSettings,
            collectedData,
            retentionDays,
            CURRENT_PRIVACY_POLICY_VERSION,
            "JSON",
            "1.0"
        )
    }

    /**
     * Tüm rızaları iptal et (Geri alınabilir)
     */
    suspend fun revokeAllConsents() {
        // Writes false to every consent key rather than removing the keys. Policy acceptance,
        // region, retention and deletion state are left unchanged.
        context.privacyDataStore.edit { preferences ->
            preferences[KEY_ANALYTICS_CONSENT] = false
            preferences[KEY_CRASH_REPORTING_CONSENT] = false
            preferences[KEY_ONLINE_LOOKUP_CONSENT] = false
            preferences[KEY_CROWDSOURCED_CONSENT] = false
            preferences[KEY_PERSONALIZATION_CONSENT] = false
            preferences[KEY_MARKETING_CONSENT] = false
        }
    }

    // Private utility methods

    private fun logConsentChange(consentType: String, granted: Boolean) {
        // Currently does nothing
    }

    private fun detectRegion(): String {
        // Basit bölge tespiti: cihaz dil ayarındaki ülke, boşsa "TR"
        return Locale.getDefault().country.ifBlank { "TR" }
    }

    // Fixed list shared by deletion requests and exports; it does not depend on which consents are
    // granted.
    private fun getCollectedDataCategories(): List<String> {
        return listOf(
            "Telefon numarası hash'leri (geri dönüşümsüz)",
            "Arama/SMS meta verileri (tarih, süre)",
            "Spam raporları",
            "Uygulama kullanım istatistikleri",
            "Cihaz bilgileri (anonim)"
        )
    }

    // Each call reads the DataStore again through the getters, so the values reflect the moment of
    // the export.
    private suspend fun getUserSettings(): Map<String, Any> {
        return mapOf(
            "data_retention_days" to getDataRetentionDays(),
            "region" to getUserRegion(),
            "privacy_policy_version" to CURRENT_PRIVACY_POLICY_VERSION
        )
    }

    private fun getAnonymousUserId(): String {
        // Anonim kullanıcı ID'si oluştur
        val prefs = context.getSharedPreferences("elrelix_privacy", Context.MODE_PRIVATE)
        // Kept in SharedPreferences rather than the DataStore, so it survives changes to
        // privacy_preferences. It is created once as "USR_" plus the first eight characters of a
        // random UUID. apply writes to disk asynchronously but updates the in-memory preferences
        // at once, so a repeat call sees the same id.
        var userId = prefs.getString("anonymous_user_id", null)

        if (userId == null) {
            userId = "USR_" + UUID.randomUUID().toString().substring(0, 8)
            prefs.edit().putString("anonymous_user_id", userId).apply()
        }

        return userId
    }

    private fun generateRequestId(): String {
        // Combines the current millisecond time with a random number from 1000 to 9999.
        return "DEL_${System.currentTimeMillis()}_${(1000..9999).random()}"
    }

    private fun formatDate(timestamp: Long): String {
        // Formats as day.month.year hours:minutes in 24-hour time, using the device's default time
        // zone.
        val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("tr", "TR"))
        return formatter.format(Date(timestamp))
    }
}
