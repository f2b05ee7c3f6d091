/*
 * Plain value types for the blocklist: a three-way block status, counts of blocked numbers,
 * domains, IPs and prefixes by source, and single-number entries.
 */
package elrelix

enum class BlockStatus {
    USER_BLOCKED,
    COMMUNITY_BLOCKED,
    NOT_BLOCKED
}

data class BlocklistStats(
    val userBlockedNumbers: Int,
    val userBlockedDomains: Int,
    val autoBlockedNumbers: Int,
    val communityReportedNumbers: Int,
    val communityScamDomains: Int,
    val communityBlockedIps: Int,
    val communityBlockedPrefixes: Int
)

data class AutoBlockEntry(
    val phoneNumber: String
)

/**
 * One entry of the user blocklist, stored as "number|reason|source".
 */
data class BlockedEntry(
    val phoneNumber: String,
    val reason: String,
    val source: String
)
