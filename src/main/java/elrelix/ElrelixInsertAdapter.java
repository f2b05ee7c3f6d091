/*
 * Room insertion adapter that serves ten tables from one class. The kind number picks both the
 * INSERT OR REPLACE statement that createQuery returns and the branch of bind that fills its
 * placeholders from an entity. Room prepares the query, then for each entity calls bind. That
 * branch casts the object to the entity type for that kind and casts holder to the matching
 * data-access object to reach its Converters for enum-like fields. kind, the SQL text and the bind
 * branch must agree: the column order in each query is the 1-based index order that bind uses.
 */
package elrelix;

import androidx.room.SharedSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.entity.BlockedCallEntity;
import com.rentaria.elrelix.data.entity.CallHistoryEntry;
import com.rentaria.elrelix.data.entity.FamilyMemberEntity;
import com.rentaria.elrelix.data.entity.PhishingAlertEntity;
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity;
import com.rentaria.elrelix.data.entity.RemoteActionEntity;
import com.rentaria.elrelix.data.entity.ScenarioEventEntity;
import com.rentaria.elrelix.data.entity.SmsMessageEntity;
import com.rentaria.elrelix.data.entity.ThreatAlertEntity;
import com.rentaria.elrelix.data.entity.ThreatSignatureEntity;

/**
 * Typed on Object so one class can insert any of the entity types. Type safety rests on callers
 * pairing kind with the matching entity and holder.
 */
public final class ElrelixInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Selects the table: 0 blocked calls, 1 call history, 2 family members, 3 phishing alerts, 4
     * quarantined items, 5 remote actions, 6 scenario events, 7 SMS messages, 8 threat alerts, and
     * any other value threat signatures.
     */
    public final int kind;
    /**
     * The owning data-access object, read only to reach its Converters. Its runtime type must
     * match kind, for example a BlockedCallDaoImpl for kind 0, or bind fails with
     * ClassCastException.
     */
    public final Object holder;

    /**
     * The database goes to the Room superclass, which uses it to compile and reuse the statement.
     * kind and holder stay fixed for the adapter's life.
     */
    public ElrelixInsertAdapter(Object obj, ElrelixDatabase_Impl elrelixDatabase_Impl, int i) {
        super(elrelixDatabase_Impl);
        this.kind = i;
        this.holder = obj;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // With INSERT OR REPLACE, a clash on the primary key removes the existing row and writes
        // the new one, so inserting an entity whose key already exists overwrites it instead of
        // failing.
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite generate the key for
                // an integer primary key. Binding id 0 inserts a new row, while id 42 replaces row
                // 42. Kinds 1, 3, 4, 6 and 7 use the same form.
                return "INSERT OR REPLACE INTO `blocked_calls` (`id`,`phoneNumber`,`callerName`,`riskLevel`,`reasonCodes`,`confidence`,`callTime`,`action`,`isWhitelisted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `call_history_entries` (`id`,`phoneNumberHash`,`callTime`,`callDuration`,`callType`,`riskScore`,`riskLevel`,`wasWarningShown`,`userAction`,`analysisResult`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 2:
                // Family members are keyed by the uid string, so there is no nullif here: every
                // column, the key included, is bound as given.
                return "INSERT OR REPLACE INTO `family_members` (`uid`,`familyId`,`role`,`ageProfile`,`displayName`,`avatarUrl`,`fcmToken`,`joinedAt`,`lastSeenAt`,`isOwner`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `phishing_alerts` (`id`,`url`,`riskLevel`,`reasonCodes`,`confidence`,`source`,`sourcePackage`,`detectedAt`,`wasBlocked`,`userAction`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `quarantined_items` (`id`,`type`,`content`,`sender`,`packageName`,`riskLevel`,`reasonCodes`,`confidence`,`details`,`quarantinedAt`,`isRead`,`isAllowed`,`isBlocked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                // Remote actions use a caller-supplied actionId as the key. Threat alerts (kind 8)
                // and threat signatures (default) likewise bind their string keys directly.
                return "INSERT OR REPLACE INTO `remote_actions` (`actionId`,`familyId`,`issuedByUid`,`targetUid`,`type`,`payloadJson`,`status`,`createdAt`,`executedAt`,`failureReason`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `scenario_events` (`id`,`scenarioType`,`state`,`triggerSource`,`triggerSenderHash`,`matchedKeywordsSnippet`,`cumulativeScore`,`timestamp`,`dispatchedAlertId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `sms_messages` (`id`,`address`,`body`,`timestamp`,`isRead`,`isIncoming`,`threadId`,`riskLevel`,`reasonCodes`,`isQuarantined`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `threat_alerts` (`alertId`,`familyId`,`fromUid`,`fromDisplayName`,`toUids`,`type`,`severity`,`headline`,`detail`,`payloadJson`,`direction`,`timestamp`,`resolved`,`resolvedAt`,`resolvedBy`,`triggeredActionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Any kind not listed above, including negative values, lands here.
            default:
                return "INSERT OR REPLACE INTO `threat_signatures` (`hash`,`type`,`value`,`riskLevel`,`description`,`addedAt`,`lastUpdated`,`isActive`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                BlockedCallEntity blockedCallEntity = (BlockedCallEntity) obj;
                // Index 1 is the id that nullif(?, 0) inspects, so a 0 here asks for a new row.
                supportSQLiteStatement.bindLong(1, blockedCallEntity.getId());
                supportSQLiteStatement.bindString(2, blockedCallEntity.getPhoneNumber());
                if (blockedCallEntity.getCallerName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, blockedCallEntity.getCallerName());
                }
                // The risk level is turned into text by the blocked-call DAO's Converters, so
                // holder must be a BlockedCallDaoImpl for kind 0.
                supportSQLiteStatement.bindString(4, ((BlockedCallDaoImpl) this.holder).converters.fromRiskLevel(blockedCallEntity.getRiskLevel()));
                supportSQLiteStatement.bindString(5, blockedCallEntity.getReasonCodes());
                supportSQLiteStatement.bindDouble(6, blockedCallEntity.getConfidence());
                supportSQLiteStatement.bindLong(7, blockedCallEntity.getCallTime());
                supportSQLiteStatement.bindString(8, blockedCallEntity.getAction());
                // Stored as 1 or 0 because SQLite has no boolean type.
                supportSQLiteStatement.bindLong(9, blockedCallEntity.isWhitelisted() ? 1L : 0L);
                return;
            case 1:
                CallHistoryEntry callHistoryEntry = (CallHistoryEntry) obj;
                // Same id rule as kind 0. phoneNumberHash at index 2 is stored as given, with no
                // conversion here.
                supportSQLiteStatement.bindLong(1, callHistoryEntry.getId());
                supportSQLiteStatement.bindString(2, callHistoryEntry.getPhoneNumberHash());
                supportSQLiteStatement.bindLong(3, callHistoryEntry.getCallTime());
                supportSQLiteStatement.bindLong(4, callHistoryEntry.getCallDuration());
                supportSQLiteStatement.bindString(5, callHistoryEntry.getCallType());
                supportSQLiteStatement.bindLong(6, callHistoryEntry.getRiskScore());
                // Converters come from the call-history DAO. The risk score at index 6 is numeric,
                // while the risk level at index 7 is text.
                supportSQLiteStatement.bindString(7, ((CallHistoryDaoImpl) this.holder).converters.fromRiskLevel(callHistoryEntry.getRiskLevel()));
                supportSQLiteStatement.bindLong(8, callHistoryEntry.getWasWarningShown() ? 1L : 0L);
                if (callHistoryEntry.getUserAction() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, callHistoryEntry.getUserAction());
                }
                // The last two columns are optional text. This null check keeps an absent analysis
                // result as SQL NULL rather than a string.
                if (callHistoryEntry.getAnalysisResult() == null) {
                    supportSQLiteStatement.bindNull(10);
                    return;
                } else {
                    supportSQLiteStatement.bindString(10, callHistoryEntry.getAnalysisResult());
                    return;
                }
            case 2:
                FamilyMemberEntity familyMemberEntity = (FamilyMemberEntity) obj;
                // uid is the primary key and is bound directly, so a second insert with the same
                // uid replaces that member's row.
                supportSQLiteStatement.bindString(1, familyMemberEntity.getUid());
                supportSQLiteStatement.bindString(2, familyMemberEntity.getFamilyId());
                // One Converters instance, read once from the family-member DAO, serves both the
                // role and the age profile.
                Converters converters = (Converters) ((FamilyMemberDaoImpl) this.holder).converters;
                supportSQLiteStatement.bindString(3, converters.fromFamilyRole(familyMemberEntity.getRole()));
                supportSQLiteStatement.bindString(4, converters.fromAgeProfile(familyMemberEntity.getAgeProfile()));
                supportSQLiteStatement.bindString(5, familyMemberEntity.getDisplayName());
                if (familyMemberEntity.getAvatarUrl() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, familyMemberEntity.getAvatarUrl());
                }
                if (familyMemberEntity.getFcmToken() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, familyMemberEntity.getFcmToken());
                }
                // joinedAt and lastSeenAt are plain longs with no null handling, unlike the
                // optional avatar and token before them.
                supportSQLiteStatement.bindLong(8, familyMemberEntity.getJoinedAt());
                supportSQLiteStatement.bindLong(9, familyMemberEntity.getLastSeenAt());
                supportSQLiteStatement.bindLong(10, familyMemberEntity.isOwner() ? 1L : 0L);
                return;
            case 3:
                PhishingAlertEntity phishingAlertEntity = (PhishingAlertEntity) obj;
                // An id of 0 asks for a generated key, as with the other nullif tables.
                supportSQLiteStatement.bindLong(1, phishingAlertEntity.getId());
                supportSQLiteStatement.bindString(2, phishingAlertEntity.getUrl());
                // The phishing DAO exposes its Converters as __converters, unlike the plain
                // converters field that kinds 0 to 2 use.
                supportSQLiteStatement.bindString(3, ((PhishingAlertDaoImpl) this.holder).__converters.fromRiskLevel(phishingAlertEntity.getRiskLevel()));
                supportSQLiteStatement.bindString(4, phishingAlertEntity.getReasonCodes());
                supportSQLiteStatement.bindDouble(5, phishingAlertEntity.getConfidence());
                supportSQLiteStatement.bindString(6, phishingAlertEntity.getSource());
                if (phishingAlertEntity.getSourcePackage() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, phishingAlertEntity.getSourcePackage());
                }
                supportSQLiteStatement.bindLong(8, phishingAlertEntity.getDetectedAt());
                supportSQLiteStatement.bindLong(9, phishingAlertEntity.getWasBlocked() ? 1L : 0L);
                if (phishingAlertEntity.getUserAction() == null) {
                    supportSQLiteStatement.bindNull(10);
                    return;
                } else {
                    supportSQLiteStatement.bindString(10, phishingAlertEntity.getUserAction());
                    return;
                }
            case 4:
                QuarantinedItemEntity quarantinedItemEntity = (QuarantinedItemEntity) obj;
                supportSQLiteStatement.bindLong(1, quarantinedItemEntity.getId());
                // Read once and reused for the item type at index 2 and the risk level at index 6.
                Converters converters2 = ((QuarantinedItemDaoImpl) this.holder).converters;
                supportSQLiteStatement.bindString(2, converters2.fromQuarantineItemType(quarantinedItemEntity.getType()));
                supportSQLiteStatement.bindString(3, quarantinedItemEntity.getContent());
                if (quarantinedItemEntity.getSender() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, quarantinedItemEntity.getSender());
                }
                if (quarantinedItemEntity.getPackageName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, quarantinedItemEntity.getPackageName());
                }
                supportSQLiteStatement.bindString(6, converters2.fromRiskLevel(quarantinedItemEntity.getRiskLevel()));
                supportSQLiteStatement.bindString(7, quarantinedItemEntity.getReasonCodes());
                supportSQLiteStatement.bindDouble(8, quarantinedItemEntity.getConfidence());
                supportSQLiteStatement.bindString(9, quarantinedItemEntity.getDetails());
                // The quarantinedAt column takes the entity's getTimestamp value.
                supportSQLiteStatement.bindLong(10, quarantinedItemEntity.getTimestamp());
                // Three independent flags, each written as 1 or 0 into isRead, isAllowed and
                // isBlocked.
                supportSQLiteStatement.bindLong(11, quarantinedItemEntity.isRead() ? 1L : 0L);
                supportSQLiteStatement.bindLong(12, quarantinedItemEntity.isAllowed() ? 1L : 0L);
                supportSQLiteStatement.bindLong(13, quarantinedItemEntity.isBlocked() ? 1L : 0L);
                return;
            case 5:
                RemoteActionEntity remoteActionEntity = (RemoteActionEntity) obj;
                // actionId is the table key and is bound first. Reusing an id overwrites the
                // earlier action through OR REPLACE.
                supportSQLiteStatement.bindString(1, remoteActionEntity.getActionId());
                supportSQLiteStatement.bindString(2, remoteActionEntity.getFamilyId());
                supportSQLiteStatement.bindString(3, remoteActionEntity.getIssuedByUid());
                supportSQLiteStatement.bindString(4, remoteActionEntity.getTargetUid());
                // The action type and its status are both enum-like values, turned into text
                // through the remote-action DAO's Converters.
                Converters converters3 = (Converters) ((RemoteActionDaoImpl) this.holder).converters;
                supportSQLiteStatement.bindString(5, converters3.fromRemoteActionType(remoteActionEntity.getType()));
                supportSQLiteStatement.bindString(6, remoteActionEntity.getPayloadJson());
                supportSQLiteStatement.bindString(7, converters3.fromRemoteActionStatus(remoteActionEntity.getStatus()));
                supportSQLiteStatement.bindLong(8, remoteActionEntity.getCreatedAt());
                // executedAt is a nullable Long. When present it is unboxed for bindLong;
                // otherwise the column is NULL.
                if (remoteActionEntity.getExecutedAt() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, remoteActionEntity.getExecutedAt());
                }
                if (remoteActionEntity.getFailureReason() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, remoteActionEntity.getFailureReason());
                }
                // expiresAt is always bound as a number; unlike executedAt it has no null case.
                supportSQLiteStatement.bindLong(11, remoteActionEntity.getExpiresAt());
                return;
            case 6:
                ScenarioEventEntity scenarioEventEntity = (ScenarioEventEntity) obj;
                // Index 1 feeds nullif, as in the other auto-id tables.
                supportSQLiteStatement.bindLong(1, scenarioEventEntity.getId());
                // Kind 6 and the default kind take their Converters from
                // ElrelixDataAccess.actionMap, so holder must be a ElrelixDataAccess for them.
                Converters converters4 = (Converters) ((ElrelixDataAccess) this.holder).actionMap;
                // Type and state are both stored as text produced by the same Converters.
                supportSQLiteStatement.bindString(2, converters4.fromScenarioType(scenarioEventEntity.getScenarioType()));
                supportSQLiteStatement.bindString(3, converters4.fromScenarioState(scenarioEventEntity.getState()));
                supportSQLiteStatement.bindString(4, scenarioEventEntity.getTriggerSource());
                if (scenarioEventEntity.getTriggerSenderHash() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, scenarioEventEntity.getTriggerSenderHash());
                }
                // The keyword snippet is bound without a null check, while the sender hash above
                // and the alert id below may be null.
                supportSQLiteStatement.bindString(6, scenarioEventEntity.getMatchedKeywordsSnippet());
                supportSQLiteStatement.bindLong(7, scenarioEventEntity.getCumulativeScore());
                supportSQLiteStatement.bindLong(8, scenarioEventEntity.getTimestamp());
                if (scenarioEventEntity.getDispatchedAlertId() == null) {
                    supportSQLiteStatement.bindNull(9);
                    return;
                } else {
                    supportSQLiteStatement.bindString(9, scenarioEventEntity.getDispatchedAlertId());
                    return;
                }
            case 7:
                SmsMessageEntity smsMessageEntity = (SmsMessageEntity) obj;
                // Index 1 feeds nullif, so a message with id 0 is stored as a new row.
                supportSQLiteStatement.bindLong(1, smsMessageEntity.getId());
                supportSQLiteStatement.bindString(2, smsMessageEntity.getAddress());
                supportSQLiteStatement.bindString(3, smsMessageEntity.getBody());
                supportSQLiteStatement.bindLong(4, smsMessageEntity.getTimestamp());
                supportSQLiteStatement.bindLong(5, smsMessageEntity.isRead() ? 1L : 0L);
                supportSQLiteStatement.bindLong(6, smsMessageEntity.isIncoming() ? 1L : 0L);
                supportSQLiteStatement.bindLong(7, smsMessageEntity.getThreadId());
                // SMS reaches its Converters through SmsStore's converter field, so holder must be
                // an SmsStore for kind 7.
                supportSQLiteStatement.bindString(8, ((SmsStore) this.holder).converter.fromRiskLevel(smsMessageEntity.getRiskLevel()));
                supportSQLiteStatement.bindString(9, smsMessageEntity.getReasonCodes());
                supportSQLiteStatement.bindLong(10, smsMessageEntity.isQuarantined() ? 1L : 0L);
                return;
            case 8:
                ThreatAlertEntity threatAlertEntity = (ThreatAlertEntity) obj;
                // alertId is the key. The 16 placeholders run in the order of the column list in
                // createQuery.
                supportSQLiteStatement.bindString(1, threatAlertEntity.getAlertId());
                supportSQLiteStatement.bindString(2, threatAlertEntity.getFamilyId());
                supportSQLiteStatement.bindString(3, threatAlertEntity.getFromUid());
                supportSQLiteStatement.bindString(4, threatAlertEntity.getFromDisplayName());
                // toUids goes in as a single string, exactly as the entity holds it.
                supportSQLiteStatement.bindString(5, threatAlertEntity.getToUids());
                Converters converters5 = ((ThreatAlertDaoImpl) this.holder).__converters;
                supportSQLiteStatement.bindString(6, converters5.fromThreatAlertType(threatAlertEntity.getType()));
                supportSQLiteStatement.bindString(7, converters5.fromAlertSeverity(threatAlertEntity.getSeverity()));
                supportSQLiteStatement.bindString(8, threatAlertEntity.getHeadline());
                supportSQLiteStatement.bindString(9, threatAlertEntity.getDetail());
                supportSQLiteStatement.bindString(10, threatAlertEntity.getPayloadJson());
                supportSQLiteStatement.bindString(11, threatAlertEntity.getDirection());
                supportSQLiteStatement.bindLong(12, threatAlertEntity.getTimestamp());
                // resolved is the 1/0 flag. resolvedAt, resolvedBy and triggeredActionId after it
                // are each NULL when absent.
                supportSQLiteStatement.bindLong(13, threatAlertEntity.getResolved() ? 1L : 0L);
                if (threatAlertEntity.getResolvedAt() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, threatAlertEntity.getResolvedAt());
                }
                if (threatAlertEntity.getResolvedBy() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, threatAlertEntity.getResolvedBy());
                }
                if (threatAlertEntity.getTriggeredActionId() == null) {
                    supportSQLiteStatement.bindNull(16);
                    return;
                } else {
                    supportSQLiteStatement.bindString(16, threatAlertEntity.getTriggeredActionId());
                    return;
                }
            default:
                // Reached for kind 9 and for any other value outside 0 to 8. The hash at index 1
                // is the key, so a repeated hash replaces the stored signature.
                ThreatSignatureEntity threatSignatureEntity = (ThreatSignatureEntity) obj;
                supportSQLiteStatement.bindString(1, threatSignatureEntity.getHash());
                supportSQLiteStatement.bindString(2, threatSignatureEntity.getType());
                supportSQLiteStatement.bindString(3, threatSignatureEntity.getValue());
                supportSQLiteStatement.bindString(4, ((Converters) ((ElrelixDataAccess) this.holder).actionMap).fromRiskLevel(threatSignatureEntity.getRiskLevel()));
                supportSQLiteStatement.bindString(5, threatSignatureEntity.getDescription());
                supportSQLiteStatement.bindLong(6, threatSignatureEntity.getAddedAt());
                supportSQLiteStatement.bindLong(7, threatSignatureEntity.getLastUpdated());
                supportSQLiteStatement.bindLong(8, threatSignatureEntity.isActive() ? 1L : 0L);
                return;
        }
    }
}
