/*
 * Gives Room the SQL and the parameter binding for inserting one entity into any of six tables,
 * with the table chosen once by the kind passed to the constructor. createQuery and bind switch on
 * the same kind. Each bind case fills placeholders in the exact column order of its SQL, so the
 * two must change together. The object passed to bind must belong to that kind's entity class, or
 * the cast throws.
 */
package elrelix;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentaria.elrelix.data.entity.AllowedSenderEntity;
import com.rentaria.elrelix.data.entity.BlockedNumberEntity;
import com.rentaria.elrelix.data.entity.KnownIbanEntity;
import com.rentaria.elrelix.data.entity.ProtectionStatsEntity;
import com.rentaria.elrelix.data.entity.SpamReportEntity;
import com.rentaria.elrelix.data.entity.UserSpamReportEntity;

/**
 * Insert adapter for the tables without converted columns, beside ElrelixInsertAdapter. kind picks
 * the SQL and the binder: 0 allowed_senders, 1 blocked_numbers, 3 known_ibans, 4 protection_stats,
 * 6 spam_reports, any other value user_spam_reports.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Selects both the SQL and the binder and stays fixed for the adapter's life. Kinds 2 and 5
     * have no case of their own, so, like any unlisted value, they take the user_spam_reports
     * branch.
     */
    public final int kind;

    /**
     * The kind is never checked, so any int is accepted and an unknown one behaves as the default
     * branch.
     */
    public EntityInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    /**
     * Every table except allowed_senders uses INSERT OR REPLACE. A stored row that conflicts with
     * the new one on a unique key is deleted, and the new row is written in its place.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            // AllowedSenderDao.insert ignores a sender that is already allowed.
            case 0:
                return "INSERT OR IGNORE INTO `allowed_senders` (`identifier`,`type`,`name`,`addedAt`,`addedBy`) VALUES (?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `blocked_numbers` (`phoneNumber`,`name`,`reason`,`blockedAt`,`blockedBy`,`callCount`,`lastCallAt`) VALUES (?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `known_ibans` (`id`,`senderHash`,`senderDisplay`,`ibanLast8`,`ibanFullHash`,`firstSeenAt`,`lastSeenAt`,`seenCount`,`isUserConfirmed`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `protection_stats` (`date`,`notificationsScanned`,`notificationsBlocked`,`callsScreened`,`callsBlocked`,`smsScanned`,`smsQuarantined`,`urlsAnalyzed`,`urlsBlocked`,`vpnTrafficBlocked`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `spam_reports` (`phoneNumberHash`,`reportCount`,`spamReportCount`,`scamReportCount`,`safeReportCount`,`categories`,`userComments`,`severityScore`,`callFrequency`,`avgCallDuration`,`nightCallRatio`,`uniqueTargetsCount`,`totalCallCount`,`isVerified`,`verificationSource`,`createdAt`,`lastReportedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // nullif(?, 0) lets SQLite generate the id of a new report.
            default:
                return "INSERT OR REPLACE INTO `user_spam_reports` (`id`,`phoneNumberHash`,`category`,`comment`,`reportedAt`,`isSynced`,`syncedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }

    /**
     * Casts obj to the kind's entity and binds its getters to placeholders 1 onward in
     * createQuery's column order. Each nullable column is checked first and bound with bindNull
     * when empty. Booleans are bound as 1 or 0.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            // allowed_senders has five columns, and only the name may be null.
            case 0: {
                AllowedSenderEntity entity = (AllowedSenderEntity) obj;
                statement.bindString(1, entity.getIdentifier());
                statement.bindString(2, entity.getType());
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                statement.bindLong(4, entity.getAddedAt());
                statement.bindString(5, entity.getAddedBy());
                return;
            }
            // In blocked_numbers, name, reason and lastCallAt may be null. lastCallAt is a boxed
            // Long, so the null check also keeps it from being unboxed.
            case 1: {
                BlockedNumberEntity entity = (BlockedNumberEntity) obj;
                statement.bindString(1, entity.getPhoneNumber());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getReason() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getReason());
                }
                statement.bindLong(4, entity.getBlockedAt());
                statement.bindString(5, entity.getBlockedBy());
                statement.bindLong(6, entity.getCallCount());
                if (entity.getLastCallAt() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getLastCallAt());
                }
                return;
            }
            // known_ibans has no nullable columns, and isUserConfirmed is stored as 1 or 0.
            case 3: {
                KnownIbanEntity entity = (KnownIbanEntity) obj;
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getSenderHash());
                statement.bindString(3, entity.getSenderDisplay());
                statement.bindString(4, entity.getIbanLast8());
                statement.bindString(5, entity.getIbanFullHash());
                statement.bindLong(6, entity.getFirstSeenAt());
                statement.bindLong(7, entity.getLastSeenAt());
                statement.bindLong(8, entity.getSeenCount());
                statement.bindLong(9, entity.isUserConfirmed() ? 1L : 0L);
                return;
            }
            // For protection_stats, the date string goes first, followed by nine counters in
            // createQuery order.
            case 4: {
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
                return;
            }
            // spam_reports has seventeen columns. verificationSource is the only nullable one.
            case 6: {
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
                // The only column bound as a double, so the ratio keeps its fraction instead of
                // being truncated.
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
                return;
            }
            // Handles user_spam_reports and every unlisted kind. getId() is bound even when it is
            // 0, and the SQL turns 0 into NULL. A nonzero id such as 42 is inserted as 42. comment
            // and syncedAt may be null.
            default: {
                UserSpamReportEntity entity = (UserSpamReportEntity) obj;
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getPhoneNumberHash());
                statement.bindString(3, entity.getCategory());
                if (entity.getComment() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getComment());
                }
                statement.bindLong(5, entity.getReportedAt());
                statement.bindLong(6, entity.isSynced() ? 1L : 0L);
                if (entity.getSyncedAt() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getSyncedAt());
                }
                return;
            }
        }
    }
}
