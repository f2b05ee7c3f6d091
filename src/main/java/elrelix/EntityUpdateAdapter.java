/*
 * Lets Room issue one delete or update per entity, with the SQL and binding chosen by kind at
 * construction. For update kinds, the SET list must follow the matching insert adapter's column
 * order, because that adapter does the binding. Changing a table's columns therefore means
 * changing both adapters together.
 */
package elrelix;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.entity.BlockedCallEntity;
import com.rentaria.elrelix.data.entity.PhishingAlertEntity;
import com.rentaria.elrelix.data.entity.ProtectionStatsEntity;
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity;
import com.rentaria.elrelix.data.entity.SmsMessageEntity;
import com.rentaria.elrelix.data.entity.SpamReportEntity;
import com.rentaria.elrelix.data.entity.ThreatAlertEntity;

/**
 * Delete and update adapter for the @Delete and @Update methods. kind picks the SQL and the
 * binder: 0 deletes a blocked call, 1 updates a threat alert, 2 deletes a phishing alert, 3
 * updates a protection stats row, 4 deletes a quarantined item, 5 updates a spam report, 6
 * updates a quarantined item, any other value deletes an SMS message. Deletes bind the key only;
 * updates bind every column (through the table's insert adapter) and then the key of the row to
 * change.
 */
public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;
    /**
     * Passed unchanged to ElrelixInsertAdapter for kinds 1 and 6 and not used otherwise. It is
     * null when built through the two-argument constructor.
     */
    public final Object holder;
    /** For an update, the table's insert adapter: it binds the columns in the same order. */
    public final EntityInsertionAdapter<Object> columns;

    /**
     * Builds the column binder for update kinds only. Threat alerts use ElrelixInsertAdapter kind
     * 8 and quarantined items kind 4. Protection stats and spam reports use EntityInsertAdapter
     * kinds 4 and 6. Delete kinds leave columns null, and bind never reads it for them.
     */
    public EntityUpdateAdapter(Object holder, ElrelixDatabase_Impl database, int i) {
        super(database);
        this.kind = i;
        this.holder = holder;
        switch (i) {
            case 1:
                this.columns = new ElrelixInsertAdapter(holder, database, 8);
                break;
            case 3:
                this.columns = new EntityInsertAdapter(database, 4);
                break;
            case 5:
                this.columns = new EntityInsertAdapter(database, 6);
                break;
            case 6:
                this.columns = new ElrelixInsertAdapter(holder, database, 4);
                break;
            default:
                this.columns = null;
        }
    }

    /**
     * Same as the three-argument constructor with a null holder.
     */
    public EntityUpdateAdapter(ElrelixDatabase_Impl database, int i) {
        this(null, database, i);
    }

    /**
     * Each delete matches on one key column, so a key with no stored row deletes nothing.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `blocked_calls` WHERE `id` = ?";
            case 1:
                // UPDATE OR ABORT stops the statement on a constraint conflict. The key column is
                // also in SET and receives the same alertId, so the alert keeps its key.
                return "UPDATE OR ABORT `threat_alerts` SET `alertId` = ?,`familyId` = ?,`fromUid` = ?,`fromDisplayName` = ?,`toUids` = ?,`type` = ?,`severity` = ?,`headline` = ?,`detail` = ?,`payloadJson` = ?,`direction` = ?,`timestamp` = ?,`resolved` = ?,`resolvedAt` = ?,`resolvedBy` = ?,`triggeredActionId` = ? WHERE `alertId` = ?";
            case 2:
                return "DELETE FROM `phishing_alerts` WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `protection_stats` SET `date` = ?,`notificationsScanned` = ?,`notificationsBlocked` = ?,`callsScreened` = ?,`callsBlocked` = ?,`smsScanned` = ?,`smsQuarantined` = ?,`urlsAnalyzed` = ?,`urlsBlocked` = ?,`vpnTrafficBlocked` = ? WHERE `date` = ?";
            case 4:
                return "DELETE FROM `quarantined_items` WHERE `id` = ?";
            case 5:
                return "UPDATE OR ABORT `spam_reports` SET `phoneNumberHash` = ?,`reportCount` = ?,`spamReportCount` = ?,`scamReportCount` = ?,`safeReportCount` = ?,`categories` = ?,`userComments` = ?,`severityScore` = ?,`callFrequency` = ?,`avgCallDuration` = ?,`nightCallRatio` = ?,`uniqueTargetsCount` = ?,`totalCallCount` = ?,`isVerified` = ?,`verificationSource` = ?,`createdAt` = ?,`lastReportedAt` = ? WHERE `phoneNumberHash` = ?";
            case 6:
                return "UPDATE OR ABORT `quarantined_items` SET `id` = ?,`type` = ?,`content` = ?,`sender` = ?,`packageName` = ?,`riskLevel` = ?,`reasonCodes` = ?,`confidence` = ?,`details` = ?,`quarantinedAt` = ?,`isRead` = ?,`isAllowed` = ?,`isBlocked` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `sms_messages` WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, ((BlockedCallEntity) obj).getId());
                return;
            // Threat alert: the insert binder fills placeholders 1 to 16, then alertId goes to 17
            // for the WHERE clause.
            case 1:
                ((ElrelixInsertAdapter) this.columns).bind(statement, obj);
                statement.bindString(17, ((ThreatAlertEntity) obj).getAlertId());
                return;
            case 2:
                statement.bindLong(1, ((PhishingAlertEntity) obj).getId());
                return;
            // Protection stats: ten columns, then the date again at 11 as the key.
            case 3:
                ((EntityInsertAdapter) this.columns).bind(statement, obj);
                statement.bindString(11, ((ProtectionStatsEntity) obj).getDate());
                return;
            case 4:
                statement.bindLong(1, ((QuarantinedItemEntity) obj).getId());
                return;
            // Spam report: seventeen columns, then phoneNumberHash again at 18 as the key.
            case 5:
                ((EntityInsertAdapter) this.columns).bind(statement, obj);
                statement.bindString(18, ((SpamReportEntity) obj).getPhoneNumberHash());
                return;
            // Quarantined item: thirteen columns, then id at 14.
            case 6:
                ((ElrelixInsertAdapter) this.columns).bind(statement, obj);
                statement.bindLong(14, ((QuarantinedItemEntity) obj).getId());
                return;
            // Deletes from sms_messages, reached by any kind outside 0 to 6.
            default:
                statement.bindLong(1, ((SmsMessageEntity) obj).getId());
                return;
        }
    }
}
