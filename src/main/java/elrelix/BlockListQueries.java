/*
 * Supplies the SQL for Room shared statements over one database: each instance carries a queryId,
 * and createQuery maps it to one fixed DELETE, UPDATE or upsert string. Room's
 * SharedSQLiteStatement base asks createQuery for the text and compiles it, so the id chosen at
 * construction fixes what the statement does. The statements cover blocked and allowed senders,
 * call history, family members, IBAN records, phishing alerts, daily protection counters and
 * quarantined items.
 */
package elrelix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BlockListQueries extends SharedSQLiteStatement {
    /**
     * Selects the SQL text: 0 to 28 each pick their own case, and any other value, negatives
     * included, falls to the quarantined_items isBlocked update.
     */
    public final int queryId;

    public BlockListQueries(RoomDatabase database, int i) {
        super(database);
        this.queryId = i;
    }

    @Override
    public final String createQuery() {
        // Placeholders bind left to right, so the two-parameter updates take the new value first
        // and the row key second; case 8, for example, binds lastSeenAt and then uid.
        switch (this.queryId) {
            case 0:
                return "DELETE FROM allowed_senders WHERE identifier = ?";
            case 1:
                return "UPDATE blocked_calls SET isWhitelisted = 1 WHERE phoneNumber = ?";
            case 2:
                return "DELETE FROM blocked_calls";
            case 3:
                // Upsert needing seven binds: the six VALUES placeholders, then lastCallAt again
                // for the conflict branch. A new number starts at callCount 1 and each repeat adds
                // one, so three inserts of one number leave callCount 3. ON CONFLICT(phoneNumber)
                // only works if phoneNumber carries a unique constraint.
                return "\n        INSERT INTO blocked_numbers (phoneNumber, name, reason, blockedAt, blockedBy, callCount, lastCallAt)\n        VALUES (?, ?, ?, ?, ?, 1, ?)\n        ON CONFLICT(phoneNumber) DO UPDATE SET \n            callCount = callCount + 1,\n            lastCallAt = ?\n    ";
            case 4:
                return "DELETE FROM blocked_numbers WHERE phoneNumber = ?";
            case 5:
                return "DELETE FROM blocked_numbers";
            case 6:
                // Removes rows whose callTime is below the bound value, so the bound must use the
                // same units as the stored column; case 16 prunes phishing_alerts by detectedAt
                // the same way.
                return "DELETE FROM call_history_entries WHERE callTime < ?";
            case 7:
                return "DELETE FROM call_history_entries";
            case 8:
                return "UPDATE family_members SET lastSeenAt = ? WHERE uid = ?";
            case 9:
                return "UPDATE family_members SET fcmToken = ? WHERE uid = ?";
            case 10:
                return "DELETE FROM family_members WHERE uid = ?";
            case 11:
                return "DELETE FROM family_members WHERE familyId = ?";
            case 12:
                // Raises seenCount by one and stamps lastSeenAt, binding lastSeenAt then id; an id
                // with no row changes nothing.
                return "UPDATE known_ibans SET seenCount = seenCount + 1, lastSeenAt = ? WHERE id = ?";
            case 13:
                return "UPDATE known_ibans SET isUserConfirmed = 1 WHERE id = ?";
            case 14:
                return "DELETE FROM known_ibans WHERE id = ?";
            case 15:
                return "UPDATE phishing_alerts SET userAction = ? WHERE id = ?";
            case 16:
                return "DELETE FROM phishing_alerts WHERE detectedAt < ?";
            case 17:
                return "DELETE FROM phishing_alerts";
            case 18:
                // Per-date counter upsert, the pattern shared by cases 18 and 20 to 26. The one
                // bind is the date: a missing date gets a row with only this statement's counter
                // at 1, and an existing date has that counter raised by one. Here it is
                // urlsBlocked, so two calls for a new date give urlsBlocked 2 with the other
                // counters at 0. The conflict target requires date to be unique.
                return "\n        INSERT INTO protection_stats (date, notificationsScanned, notificationsBlocked, callsScreened, callsBlocked, smsScanned, smsQuarantined, urlsAnalyzed, urlsBlocked, vpnTrafficBlocked)\n        VALUES (?, 0, 0, 0, 0, 0, 0, 0, 1, 0)\n        ON CONFLICT(date) DO UPDATE SET urlsBlocked = urlsBlocked + 1\n    ";
            case 19:
                return "DELETE FROM protection_stats";
            case 20:
                return "\n        INSERT INTO protection_stats (date, notificationsScanned, notificationsBlocked, callsScreened, callsBlocked, smsScanned, smsQuarantined, urlsAnalyzed, urlsBlocked, vpnTrafficBlocked)\n        VALUES (?, 1, 0, 0, 0, 0, 0, 0, 0, 0)\n        ON CONFLICT(date) DO UPDATE SET notificationsScanned = notificationsScanned + 1\n    ";
            case 21:
                return "\n        INSERT INTO protection_stats (date, notificationsScanned, notificationsBlocked, callsScreened, callsBlocked, smsScanned, smsQuarantined, urlsAnalyzed, urlsBlocked, vpnTrafficBlocked)\n        VALUES (?, 0, 1, 0, 0, 0, 0, 0, 0, 0)\n        ON CONFLICT(date) DO UPDATE SET notificationsBlocked = notificationsBlocked + 1\n    ";
            case 22:
                return "\n        INSERT INTO protection_stats (date, notificationsScanned, notificationsBlocked, callsScreened, callsBlocked, smsScanned, smsQuarantined, urlsAnalyzed, urlsBlocked, vpnTrafficBlocked)\n        VALUES (?, 0, 0, 1, 0, 0, 0, 0, 0, 0)\n        ON CONFLICT(date) DO UPDATE SET callsScreened = callsScreened + 1\n    ";
            case 23:
                return "\n        INSERT INTO protection_stats (date, notificationsScanned, notificationsBlocked, callsScreened, callsBlocked, smsScanned, smsQuarantined, urlsAnalyzed, urlsBlocked, vpnTrafficBlocked)\n        VALUES (?, 0, 0, 0, 1, 0, 0, 0, 0, 0)\n        ON CONFLICT(date) DO UPDATE SET callsBlocked = callsBlocked + 1\n    ";
            case 24:
                return "\n        INSERT INTO protection_stats (date, notificationsScanned, notificationsBlocked, callsScreened, callsBlocked, smsScanned, smsQuarantined, urlsAnalyzed, urlsBlocked, vpnTrafficBlocked)\n        VALUES (?, 0, 0, 0, 0, 1, 0, 0, 0, 0)\n        ON CONFLICT(date) DO UPDATE SET smsScanned = smsScanned + 1\n    ";
            case 25:
                return "\n        INSERT INTO protection_stats (date, notificationsScanned, notificationsBlocked, callsScreened, callsBlocked, smsScanned, smsQuarantined, urlsAnalyzed, urlsBlocked, vpnTrafficBlocked)\n        VALUES (?, 0, 0, 0, 0, 0, 1, 0, 0, 0)\n        ON CONFLICT(date) DO UPDATE SET smsQuarantined = smsQuarantined + 1\n    ";
            case 26:
                return "\n        INSERT INTO protection_stats (date, notificationsScanned, notificationsBlocked, callsScreened, callsBlocked, smsScanned, smsQuarantined, urlsAnalyzed, urlsBlocked, vpnTrafficBlocked)\n        VALUES (?, 0, 0, 0, 0, 0, 0, 1, 0, 0)\n        ON CONFLICT(date) DO UPDATE SET urlsAnalyzed = urlsAnalyzed + 1\n    ";
            case 27:
                return "UPDATE quarantined_items SET isRead = 1 WHERE id = ?";
            case 28:
                return "UPDATE quarantined_items SET isAllowed = 1 WHERE id = ?";
            // Serves as case 29 and as the fallback for every unlisted id.
            default:
                return "UPDATE quarantined_items SET isBlocked = 1 WHERE id = ?";
        }
    }
}
