/*
 * Room compiles the SQL from createQuery for an instance and reuses that statement. Each instance
 * therefore serves one query, fixed by the final queryId at construction.
 */
package elrelix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The second shared statement set, beside BlockListQueries: scenario events, spam reports, threat
 * alerts, threat signatures and user spam reports. queryId picks the SQL; callers bind its
 * parameters in placeholder order.
 */
public final class SharedStatement extends SharedSQLiteStatement {
    public final int queryId;

    public SharedStatement(RoomDatabase database, int i) {
        super(database);
        this.queryId = i;
    }

    @Override
    public final String createQuery() {
        // Ids not listed, such as 0 or 24, fall to the default and clear every user spam report.
        switch (this.queryId) {
            case 5:
                // The alert id is bound first and the event id second.
                return "UPDATE scenario_events SET dispatchedAlertId = ? WHERE id = ?";
            case 6:
                // The time cutoffs are strict, so a row whose time equals the bound value stays.
                return "DELETE FROM scenario_events WHERE timestamp < ?";
            case 9:
                return "DELETE FROM spam_reports";
            case 10:
                return "DELETE FROM spam_reports WHERE phoneNumberHash = ?";
            case 11:
                return "DELETE FROM spam_reports WHERE lastReportedAt < ?";
            // The increments bind lastReportedAt first and the hash second.
            case 12:
                return "UPDATE spam_reports SET reportCount = reportCount + 1, safeReportCount = safeReportCount + 1, lastReportedAt = ? WHERE phoneNumberHash = ?";
            case 13:
                return "UPDATE spam_reports SET reportCount = reportCount + 1, spamReportCount = spamReportCount + 1, lastReportedAt = ? WHERE phoneNumberHash = ?";
            case 14:
                return "UPDATE spam_reports SET reportCount = reportCount + 1, scamReportCount = scamReportCount + 1, lastReportedAt = ? WHERE phoneNumberHash = ?";
            case 16:
                return "UPDATE threat_alerts SET triggeredActionId = ? WHERE alertId = ?";
            case 17:
                // resolvedBy, resolvedAt and then alertId are bound in that order, and resolved is
                // set to 1 here.
                return "UPDATE threat_alerts SET resolved = 1, resolvedBy = ?, resolvedAt = ? WHERE alertId = ?";
            // Unresolved alerts are kept, however old.
            case 18:
                return "DELETE FROM threat_alerts WHERE resolved = 1 AND timestamp < ?";
            case 19:
                return "DELETE FROM threat_alerts";
            case 20:
                return "DELETE FROM threat_signatures WHERE lastUpdated < ?";
            case 21:
                // This deactivates a signature but keeps its row, unlike the lastUpdated purge.
                return "UPDATE threat_signatures SET isActive = 0 WHERE hash = ?";
            case 22:
                // syncedAt is bound first, then the report id.
                return "UPDATE user_spam_reports SET isSynced = 1, syncedAt = ? WHERE id = ?";
            case 23:
                return "DELETE FROM user_spam_reports WHERE reportedAt < ?";
            default:
                return "DELETE FROM user_spam_reports";
        }
    }
}
