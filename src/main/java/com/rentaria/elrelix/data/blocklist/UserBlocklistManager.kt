package com.rentaria.elrelix.data.blocklist

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import elrelix.AutoBlockEntry
import elrelix.BlockStatus
import elrelix.BlockedEntry
import elrelix.BlocklistStats
import elrelix.ScamLists
import elrelix.blocklistDataStore

/**
 * USER-SPECIFIC BLOCKLIST MANAGER
 *
 * Manages:
 * - User reported spam
 * - Auto-blocked numbers from repeat offenders
 * - User custom blocked domains
 *
 * Add-only: this class never removes numbers from user lists.
 */
@Singleton
class UserBlocklistManager @Inject constructor(
    @ApplicationContext internal val context: Context
) {
    /**
     * All three keys hold string sets in the same DataStore, so identical strings collapse into
     * one entry.
     */
    companion object {
        internal val BLOCKED_NUMBERS = stringSetPreferencesKey("user_blocked_numbers")
        private val BLOCKED_DOMAINS = stringSetPreferencesKey("user_blocked_domains")
        private val AUTO_BLOCK_LOG = stringSetPreferencesKey("auto_block_log")

        /**
         * Normalize Turkish phone numbers.
         * Removes spaces, dashes, parentheses, dots and '+',
         * then a leading 90 (country code) and a leading 0.
         */
        fun normalizePhoneNumber(number: String): String {
            // Example: "+90 (532) 123-45-67" becomes "905321234567" and is returned as
            // "5321234567". "0532 123 45 67" loses only its leading 0 and also gives "5321234567".
            val digits = number.replace(Regex("[\\s\\-().+]"), "")
            // 90 is stripped before 0, so "900532..." also ends as "532...". At most one of each
            // prefix is removed.
            val withoutPrefix = digits.removePrefix("90").removePrefix("0")
            return withoutPrefix
        }
    }

    /**
     * Stored entries have the form "number|reason|source". Only the number part is kept, as
     * stored, so a number blocked for several reasons appears once.
     */
    val blockedNumbersFlow: kotlinx.coroutines.flow.Flow<Set<String>> =
        context.blocklistDataStore.data
            .map { prefs ->
                (prefs[BLOCKED_NUMBERS] ?: emptySet()).map { entry ->
                    entry.substringBefore('|')
                }.toSet()
            }

    val blockedDomainsFlow: kotlinx.coroutines.flow.Flow<Set<String>> =
        context.blocklistDataStore.data
            .map { prefs -> prefs[BLOCKED_DOMAINS] ?: emptySet() }

    /**
     * A log stamp's number is the text before its first '|'.
     */
    val autoBlockLogFlow: kotlinx.coroutines.flow.Flow<List<AutoBlockEntry>> =
        context.blocklistDataStore.data
            .map { prefs ->
                (prefs[AUTO_BLOCK_LOG] ?: emptySet()).map { entry ->
                    AutoBlockEntry(entry.substringBefore('|'))
                }
            }

    /**
     * Add to user blocklist (manual report or auto-block).
     * AUTO_BLOCK_LOG always gets the entry.
     * Returns `true` when the number was not in the auto-block log yet,
     * `false` for re-blocks on already-logged numbers.
     */
    suspend fun addBlockedNumber(number: String, reason: String, source: String): Boolean {
        val normalized = normalizePhoneNumber(number)
        // Check before writing so the caller knows if this is the first block.
        val isNewBlock = autoBlockLogFlow.first().none { it.phoneNumber == normalized }
        context.blocklistDataStore.edit { prefs ->
            // Always record in the audit log
            val logStamp = "$normalized||$source|$reason"
            // Set semantics apply here. Repeating the same number, source and reason adds nothing.
            // A different source or reason adds a second stamp.
            prefs[AUTO_BLOCK_LOG] = (prefs[AUTO_BLOCK_LOG] ?: emptySet()) + logStamp
            // Only add to BLOCKED_NUMBERS when reason is a final block (not PENDING_BLOCK)
            if (reason != "PENDING_BLOCK") {
                // Field order here is number|reason|source, while the log stamp is
                // number||source|reason. Readers rely only on the text before the first '|'.
                val entry = "${normalized}|${reason}|${source}"
                prefs[BLOCKED_NUMBERS] = (prefs[BLOCKED_NUMBERS] ?: emptySet()) + entry
            }
        }
        // The log is read before the edit. A number first logged as PENDING_BLOCK therefore
        // returns false when it is later blocked for good.
        return isNewBlock
    }

    /**
     * Check if a number is blocked.
     */
    suspend fun checkBlockStatus(number: String): BlockStatus {
        val normalized = normalizePhoneNumber(number)
        val blockedNumbers = blockedNumbersFlow.first()

        // Entries from blockedNumbersFlow are already bare numbers, so this split leaves them
        // unchanged.
        if (blockedNumbers.any { it.substringBefore('|') == normalized }) {
            return BlockStatus.USER_BLOCKED
        }

        // A user block wins over a community listing. ScamLists is looked up with the normalized
        // form.
        if (ScamLists.reportedNumbers.containsKey(normalized)) {
            return BlockStatus.COMMUNITY_BLOCKED
        }

        return BlockStatus.NOT_BLOCKED
    }

    /**
     * Every entry of the user blocklist as stored, split into number, reason and source.
     */
    suspend fun getAllBlocked(): List<BlockedEntry> =
        (context.blocklistDataStore.data.first()[BLOCKED_NUMBERS] ?: emptySet()).map { entry ->
            val parts = entry.split('|', limit = 3)
            BlockedEntry(parts[0], parts.getOrElse(1) { "" }, parts.getOrElse(2) { "" })
        }

    suspend fun getBlocklistStats(): BlocklistStats {
        val userNumbers = blockedNumbersFlow.first()
        val userDomains = blockedDomainsFlow.first()
        val autoBlocks = autoBlockLogFlow.first()

        // userBlockedNumbers counts distinct numbers, but autoBlockedNumbers counts log stamps.
        // One number logged with two reasons adds 2 to the latter.
        return BlocklistStats(
            userBlockedNumbers = userNumbers.size,
            userBlockedDomains = userDomains.size,
            autoBlockedNumbers = autoBlocks.size,
            communityReportedNumbers = ScamLists.reportedNumbers.size,
            communityScamDomains = ScamLists.scamDomains.size,
            communityBlockedIps = ScamLists.blockedIps.size,
            communityBlockedPrefixes = ScamLists.blockedPrefixes.size
        )
    }
}
