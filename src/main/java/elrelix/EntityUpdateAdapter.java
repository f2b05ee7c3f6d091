package elrelix;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentaria.elrelix.data.Converters;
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
 * updates bind every column and then the key of the row to change.
 */
public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;
    public final Object holder;
    public final Converters converters = new Converters();

    public EntityUpdateAdapter(Object holder, RoomDatabase database, int i) {
        super(database);
        this.kind = i;
        this.holder = holder;
    }

    public EntityUpdateAdapter(RoomDatabase database, int i) {
        this(null, database, i);
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `blocked_calls` WHERE `id` = ?";
            case 1:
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
            case 1: {
                ThreatAlertEntity entity = (ThreatAlertEntity) obj;
                statement.bindString(1, entity.getAlertId());
                statement.bindString(2, entity.getFamilyId());
                statement.bindString(3, entity.getFromUid());
                statement.bindString(4, entity.getFromDisplayName());
                statement.bindString(5, entity.getToUids());
                statement.bindString(6, converters.fromThreatAlertType(entity.getType()));
                statement.bindString(7, converters.fromAlertSeverity(entity.getSeverity()));
                statement.bindString(8, entity.getHeadline());
                statement.bindString(9, entity.getDetail());
                statement.bindString(10, entity.getPayloadJson());
                statement.bindString(11, entity.getDirection());
                statement.bindLong(12, entity.getTimestamp());
                statement.bindLong(13, entity.getResolved() ? 1L : 0L);
                if (entity.getResolvedAt() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getResolvedAt());
                }
                if (entity.getResolvedBy() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getResolvedBy());
                }
                if (entity.getTriggeredActionId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getTriggeredActionId());
                }
                statement.bindString(17, entity.getAlertId());
                return;
            }
            case 2:
                statement.bindLong(1, ((PhishingAlertEntity) obj).getId());
                return;
            case 3: {
                ProtectionStatsEntity entity = (ProtectionStatsEntity) obj;
                statement.bindString(1, entity.getDate());
                statement.bindLong(2, entity.getNotificationsScanned());
                statement.bindLong(3, entity.getNotificationsBlocked());
                statement.bindLong(4, entity.getCallsScreened());
                statement.bindLong(5, entity.getCallsBlocked());
                statement.bindLong(6, entity.getSmsScanned());
                statement.bindLong(7, entity.getSmsQuarantined());
                statement.bindLong(8, entity.getUrlsAnalyzed());
                statement.bindLong(9, entity.getUrlsBlocked());
                statement.bindLong(10, entity.getVpnTrafficBlocked());
                statement.bindString(11, entity.getDate());
                return;
            }
            case 4:
                statement.bindLong(1, ((QuarantinedItemEntity) obj).getId());
                return;
            case 5: {
                SpamReportEntity entity = (SpamReportEntity) obj;
                statement.bindString(1, entity.getPhoneNumberHash());
                statement.bindLong(2, entity.getReportCount());
                statement.bindLong(3, entity.getSpamReportCount());
                statement.bindLong(4, entity.getScamReportCount());
                statement.bindLong(5, entity.getSafeReportCount());
                statement.bindString(6, entity.getCategories());
                statement.bindString(7, entity.getUserComments());
                statement.bindLong(8, entity.getSeverityScore());
                statement.bindLong(9, entity.getCallFrequency());
                statement.bindLong(10, entity.getAvgCallDuration());
                statement.bindDouble(11, entity.getNightCallRatio());
                statement.bindLong(12, entity.getUniqueTargetsCount());
                statement.bindLong(13, entity.getTotalCallCount());
                statement.bindLong(14, entity.isVerified() ? 1L : 0L);
                if (entity.getVerificationSource() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getVerificationSource());
                }
                statement.bindLong(16, entity.getCreatedAt());
                statement.bindLong(17, entity.getLastReportedAt());
                statement.bindString(18, entity.getPhoneNumberHash());
                return;
            }
            case 6: {
                QuarantinedItemEntity entity = (QuarantinedItemEntity) obj;
                statement.bindLong(1, entity.getId());
                statement.bindString(2, converters.fromQuarantineItemType(entity.getType()));
                statement.bindString(3, entity.getContent());
                if (entity.getSender() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSender());
                }
                if (entity.getPackageName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPackageName());
                }
                statement.bindString(6, converters.fromRiskLevel(entity.getRiskLevel()));
                statement.bindString(7, entity.getReasonCodes());
                statement.bindDouble(8, entity.getConfidence());
                statement.bindString(9, entity.getDetails());
                statement.bindLong(10, entity.getTimestamp());
                statement.bindLong(11, entity.isRead() ? 1L : 0L);
                statement.bindLong(12, entity.isAllowed() ? 1L : 0L);
                statement.bindLong(13, entity.isBlocked() ? 1L : 0L);
                statement.bindLong(14, entity.getId());
                return;
            }
            default:
                statement.bindLong(1, ((SmsMessageEntity) obj).getId());
                return;
        }
    }
}
