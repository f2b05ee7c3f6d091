/*
 * Stores and reads the app's threat records: quarantined items, phishing alerts, blocked calls,
 * the allowlist of senders, and per-day protection counters. Each recording method turns a
 * RiskResult into an entity, with reason codes joined by name into one comma-separated string, and
 * passes it to a DAO. Reads are handed back as Flow streams straight from the DAOs. Daily counters
 * all go through updateDailyStats, which reads today's row, applies a copy-based change and writes
 * the row back. Allowing an item or whitelisting a number also writes an allowlist entry, so later
 * isAllowed checks see it.
 */
package com.rentaria.elrelix.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.rentaria.elrelix.data.dao.AllowedSenderDao
import com.rentaria.elrelix.data.dao.BlockedCallDao
import com.rentaria.elrelix.data.dao.PhishingAlertDao
import com.rentaria.elrelix.data.dao.ProtectionStatsDao
import com.rentaria.elrelix.data.dao.QuarantinedItemDao
import com.rentaria.elrelix.data.entity.AllowedSenderEntity
import com.rentaria.elrelix.data.entity.BlockedCallEntity
import com.rentaria.elrelix.data.entity.PhishingAlertEntity
import com.rentaria.elrelix.data.entity.ProtectionStatsEntity
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity
import com.rentaria.elrelix.engine.QuarantineItemType
import com.rentaria.elrelix.engine.RiskResult
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository for quarantine and threat logging operations.
 *
 * Provides a unified API for the quarantine system, blocked calls,
 * phishing alerts, and protection statistics.
 */
@Singleton
class QuarantineRepository @Inject constructor(
    private val quarantinedItemDao: QuarantinedItemDao,
    private val phishingAlertDao: PhishingAlertDao,
    private val blockedCallDao: BlockedCallDao,
    private val allowedSenderDao: AllowedSenderDao,
    private val protectionStatsDao: ProtectionStatsDao
) {

    // ═══════════════════════════════════════════════════════════════
    // QUARANTINE ITEMS
    // ═══════════════════════════════════════════════════════════════

    /**
     * Quarantine a suspicious item.
     *
     * @return The ID of the new quarantine entry
     */
    suspend fun quarantineItem(
        type: QuarantineItemType,
        content: String,
        sender: String?,
        packageName: String?,
        riskResult: RiskResult
    ): Long {
        // Details are flattened to key:value pairs joined by commas, so two entries a→1 and b→2
        // become "a:1,b:2".
        val item = QuarantinedItemEntity(
            type = type,
            content = content,
            sender = sender,
            packageName = packageName,
            riskLevel = riskResult.riskLevel,
            reasonCodes = riskResult.reasonCodes.joinToString(",") { it.name },
            confidence = riskResult.confidence,
            details = riskResult.details.entries
                .joinToString(",") { "${it.key}:${it.value}" }
        )

        // The insert runs first, so if it throws, the daily counter below is not bumped.
        val id = quarantinedItemDao.insert(item)
        // Quarantining counts toward today's stats, so callers should not also call the matching
        // increment method for the same event.
        updateDailyStats { stats ->
            when (type) {
                // The when has no else branch and its result is returned from the lambda, so it
                // must cover every QuarantineItemType value; adding a value needs a branch here.
                QuarantineItemType.SMS -> stats.copy(smsQuarantined = stats.smsQuarantined + 1)
                // Quarantined notifications increase notificationsBlocked, the same field that
                // getTotalThreatsBlocked sums.
                QuarantineItemType.NOTIFICATION -> stats.copy(notificationsBlocked = stats.notificationsBlocked + 1)
                QuarantineItemType.CALL -> stats.copy(callsBlocked = stats.callsBlocked + 1)
                QuarantineItemType.URL -> stats.copy(urlsBlocked = stats.urlsBlocked + 1)
            }
        }
        // The returned id is the value the DAO insert gave back, not anything read from the stats
        // row.
        return id
    }

    /** Get all quarantined items. */
    fun getAllQuarantinedItems(): Flow<List<QuarantinedItemEntity>> = quarantinedItemDao.getAllItems()

    /** Get quarantined items by type. */
    fun getQuarantinedItemsByType(type: QuarantineItemType): Flow<List<QuarantinedItemEntity>> =
        quarantinedItemDao.getItemsByType(type)

    /** Get unread count. */
    val unreadCount: Flow<Int> get() = quarantinedItemDao.getUnreadCount()

    /** Mark item as read. */
    suspend fun markAsRead(id: Long) = quarantinedItemDao.markAsRead(id)

    /** Allow an item and add its sender to the allowlist. */
    suspend fun allowItem(id: Long) {
        // The item is marked allowed before it is loaded, so the allowlist step sees the row after
        // the status change.
        quarantinedItemDao.markAsAllowed(id)
        // When no row has this id, nothing is added to the allowlist; when the row has no sender,
        // only the status change happens.
        quarantinedItemDao.getItemById(id)?.let { item ->
            // Add sender to allowlist
            item.sender?.let { sender ->
                allowedSenderDao.insert(
                    AllowedSenderEntity(
                        identifier = sender,
                        type = if (item.type == QuarantineItemType.CALL) "phone" else "package",
                        name = null
                    )
                )
            }
        }
    }

    /** Block an item permanently. */
    suspend fun blockItemPermanently(id: Long) = quarantinedItemDao.markAsBlocked(id)

    /** Get a single quarantined item by ID. */
    suspend fun getQuarantinedItemById(id: Long): QuarantinedItemEntity? = quarantinedItemDao.getItemById(id)

    /** Delete a quarantined item. */
    suspend fun deleteItem(item: QuarantinedItemEntity) = quarantinedItemDao.delete(item)

    /** Delete all quarantined items. */
    suspend fun deleteAllQuarantinedItems() = quarantinedItemDao.deleteAll()

    // ═══════════════════════════════════════════════════════════════
    // PHISHING ALERTS
    // ═══════════════════════════════════════════════════════════════

    /** Record a phishing URL detection. */
    suspend fun recordPhishingAlert(
        url: String,
        riskResult: RiskResult,
        source: String,
        sourcePackage: String?,
        wasBlocked: Boolean
    ): Long {
        // Unlike quarantineItem, this records no details and changes no daily counter.
        return phishingAlertDao.insert(
            PhishingAlertEntity(
                url = url,
                riskLevel = riskResult.riskLevel,
                reasonCodes = riskResult.reasonCodes.joinToString(",") { it.name },
                confidence = riskResult.confidence,
                source = source,
                sourcePackage = sourcePackage,
                wasBlocked = wasBlocked
            )
        )
    }

    /** Get recent phishing alerts. */
    fun getRecentPhishingAlerts(limit: Int = 50): Flow<List<PhishingAlertEntity>> =
        phishingAlertDao.getRecentAlerts(limit)

    /** Get all phishing alerts. */
    fun getAllPhishingAlerts(): Flow<List<PhishingAlertEntity>> =
        phishingAlertDao.getAllAlerts()

    /** Get phishing alert count for today. */
    val phishingAlertCountToday: Flow<Int> get() {
        // The start of today is computed when the getter runs, so a flow that is collected past
        // midnight keeps counting from the earlier day's start until the property is read again.
        val todayStart = getTodayStartMillis()
        // Counts alerts whose stored time is at or after local midnight, as the DAO query name
        // indicates.
        return phishingAlertDao.getAlertCountSince(todayStart)
    }

    /** Delete all phishing alerts. */
    suspend fun deleteAllPhishingAlerts() =
        phishingAlertDao.deleteAll()

    // ═══════════════════════════════════════════════════════════════
    // BLOCKED CALLS
    // ═══════════════════════════════════════════════════════════════

    /** Record a blocked/screened call. */
    suspend fun recordBlockedCall(
        phoneNumber: String,
        callerName: String?,
        riskResult: RiskResult,
        action: String
    ): Long {
        // Blocked calls keep only the reason codes and confidence from the RiskResult; its details
        // map is dropped.
        val entry = BlockedCallEntity(
            phoneNumber = phoneNumber,
            callerName = callerName,
            riskLevel = riskResult.riskLevel,
            reasonCodes = riskResult.reasonCodes.joinToString(",") { it.name },
            confidence = riskResult.confidence,
            action = action
        )
        // Recording a call does not touch the daily counters; incrementCallsBlocked or
        // incrementCallsScreened must be called separately.
        return blockedCallDao.insert(entry)
    }

    /** Get recent blocked calls. */
    fun getRecentBlockedCalls(limit: Int = 50): Flow<List<BlockedCallEntity>> =
        blockedCallDao.getRecentBlockedCalls(limit)

    /** Get all blocked calls. */
    fun getAllBlockedCalls(): Flow<List<BlockedCallEntity>> =
        blockedCallDao.getAllBlockedCalls()

    /** Delete all blocked calls. */
    suspend fun deleteAllBlockedCalls() =
        blockedCallDao.deleteAll()

    /** Whitelist a phone number. */
    suspend fun whitelistNumber(phoneNumber: String) {
        // Two separate writes follow: the call log is updated first, then the number is added to
        // the allowlist with type "phone".
        blockedCallDao.whitelist(phoneNumber)
        // The number is stored exactly as given, so isAllowed matches only when it is queried with
        // that same string.
        allowedSenderDao.insert(
            AllowedSenderEntity(
                identifier = phoneNumber,
                type = "phone",
                name = null
            )
        )
    }

    // ═══════════════════════════════════════════════════════════════
    // ALLOWLIST
    // ═══════════════════════════════════════════════════════════════

    /** Add a sender/number/package to allowlist. */
    suspend fun addToAllowlist(identifier: String, type: String, name: String? = null) {
        // The type string is free text here; allowItem and whitelistNumber use "phone" and
        // "package".
        allowedSenderDao.insert(
            AllowedSenderEntity(
                identifier = identifier,
                type = type,
                name = name
            )
        )
    }

    /** Check if a sender is allowlisted. */
    suspend fun isAllowed(identifier: String): Boolean = allowedSenderDao.isAllowed(identifier)

    /** Get all allowed senders. */
    fun getAllowedSenders(): Flow<List<AllowedSenderEntity>> = allowedSenderDao.getAllAllowedSenders()

    /** Remove from allowlist. */
    suspend fun removeFromAllowlist(identifier: String) = allowedSenderDao.remove(identifier)

    // ═══════════════════════════════════════════════════════════════
    // PROTECTION STATS
    // ═══════════════════════════════════════════════════════════════

    /** Get recent protection statistics. */
    fun getRecentStats(days: Int = 7): Flow<List<ProtectionStatsEntity>> =
        protectionStatsDao.getRecentStats(days)

    /** Get total threats blocked, taken from the total notifications blocked (0 when none). */
    fun getTotalThreatsBlocked(): Flow<Int> =
        protectionStatsDao.getTotalNotificationsBlocked().map { it ?: 0 }

    /** Increment notification blocked count. */
    suspend fun incrementNotificationsBlocked() =
        updateDailyStats { it.copy(notificationsBlocked = it.notificationsBlocked + 1) }

    /** Increment calls blocked count. */
    suspend fun incrementCallsBlocked() =
        updateDailyStats { it.copy(callsBlocked = it.callsBlocked + 1) }

    /** Increment calls screened count. */
    suspend fun incrementCallsScreened() =
        updateDailyStats { it.copy(callsScreened = it.callsScreened + 1) }

    /** Increment SMS quarantined count. */
    suspend fun incrementSmsQuarantined() =
        updateDailyStats { it.copy(smsQuarantined = it.smsQuarantined + 1) }

    /** Increment SMS scanned count. */
    suspend fun incrementSmsScanned() =
        updateDailyStats { it.copy(smsScanned = it.smsScanned + 1) }

    /** Increment notifications scanned count. */
    suspend fun incrementNotificationsScanned() =
        updateDailyStats { it.copy(notificationsScanned = it.notificationsScanned + 1) }

    // ═══════════════════════════════════════════════════════════════
    // MAINTENANCE
    // ═══════════════════════════════════════════════════════════════

    /** Clean up old quarantined items. */
    suspend fun cleanupOldItems(daysToKeep: Int = 30) {
        // The day length is in milliseconds, so the default of 30 days gives 30 × 86,400,000 =
        // 2,592,000,000 ms before now.
        val cutoff = System.currentTimeMillis() - (daysToKeep * 24 * 60 * 60 * 1000L)
        // Only quarantined items are pruned; alerts, blocked calls and stats are left as they are.
        quarantinedItemDao.deleteOlderThan(cutoff)
    }

    /** Delete all protection stats. */
    suspend fun deleteAllStats() =
        protectionStatsDao.deleteAll()

    // ═══════════════════════════════════════════════════════════════
    // HELPERS
    // ═══════════════════════════════════════════════════════════════

    private suspend fun updateDailyStats(update: (ProtectionStatsEntity) -> ProtectionStatsEntity) {
        // Today's key is the year-month-day in the device's default time zone, formatted with
        // Locale.US so the digits and pattern stay the same whatever the user's locale is.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // This is a read-modify-write: the row for today is fetched, changed in memory, then
        // stored again.
        val existing = protectionStatsDao.getStatsForDate(today)
        // If there is no row for today yet, the change is applied to a fresh entity carrying only
        // the date, so the first increment of a day starts from that entity's defaults.
        val updated = existing?.let(update) ?: update(ProtectionStatsEntity(date = today))
        // The whole updated row is written back, with every counter taken from the copy made by
        // the update lambda.
        protectionStatsDao.insert(updated)
    }

    /**
     * Returns the epoch millis of midnight today in the default time zone, which is used as the
     * lower bound for the phishing alert count.
     */
    private fun getTodayStartMillis(): Long {
        // Calendar.getInstance starts at the current moment in the default zone and locale, and
        // the fields below zero out the time of day.
        val cal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Reading timeInMillis recomputes the time from the changed fields, giving the millis of
        // 00:00:00.000 on the current local date.
        return cal.timeInMillis
    }
}
