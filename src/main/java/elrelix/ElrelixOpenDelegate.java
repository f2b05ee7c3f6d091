/*
 * Gives Room's open helper the version-4 schema of the database. It writes the CREATE statements
 * for a new file, drops every entity table for a destructive rebuild, and checks each table on
 * disk against column-by-column expectations after a migration. RoomOpenHelper drives these calls:
 * creation runs createAllTables before onCreate, an upgrade with migrations runs onPreMigrate, the
 * migrations, onValidateSchema and onPostMigrate, and each open ends in onOpen. The SQL in
 * createAllTables and the TableInfo objects in onValidateSchema must stay in step, because the
 * validator compares the tables that the SQL built with the shapes built here. The only state is
 * the database reference, which receives the create, open and destructive-migration events.
 */
package elrelix;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the schema of ElrelixDatabase version 4: sixteen tables, one per
 * entity, with the column names the DAO statements use. Open and create events go back to the
 * database, which holds Room's open state.
 */
public final class ElrelixOpenDelegate extends RoomOpenHelper.Delegate {
	/**
	 * The database object that receives the create, open and destructive-migration events. It is
	 * set once in the constructor and is final, so every callback reaches the same instance.
	 */
	public final ElrelixDatabase_Impl database;

	public ElrelixOpenDelegate(ElrelixDatabase_Impl database) {
		// Passes 4 as the schema version the helper hands to SQLite's open callback, so a file
		// with a lower stored version triggers migrations up to 4. This number, the SQL below and
		// the expected tables in onValidateSchema have to change together, or an upgrade lands on
		// a schema the checks reject.
		super(4);
		this.database = database;
	}

	/**
	 * Runs on a new file, and again right after dropAllTables in a destructive rebuild. Every
	 * statement uses IF NOT EXISTS, so a table that is already present is left as it is instead of
	 * failing the whole call.
	 */
	@Override
	public void createAllTables(SupportSQLiteDatabase db) {
		// AUTOINCREMENT keys take SQLite rowids that are not reused after a delete. The nullable
		// columns, sender and packageName, are exactly the ones without NOT NULL, and the
		// validator expects that same nullability for each column.
		db.execSQL("CREATE TABLE IF NOT EXISTS `quarantined_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `content` TEXT NOT NULL, `sender` TEXT, `packageName` TEXT, `riskLevel` TEXT NOT NULL, `reasonCodes` TEXT NOT NULL, `confidence` REAL NOT NULL, `details` TEXT NOT NULL, `quarantinedAt` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isAllowed` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL)");
		// The index must follow its table, because CREATE INDEX on a table that does not exist yet
		// fails. It is the only index in this schema, and onValidateSchema checks it by name,
		// column and ASC order.
		db.execSQL("CREATE INDEX IF NOT EXISTS `index_quarantined_items_quarantinedAt` ON `quarantined_items` (`quarantinedAt`)");
		// No index is declared for this table, so the validator expects an empty index set for it.
		db.execSQL("CREATE TABLE IF NOT EXISTS `phishing_alerts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `riskLevel` TEXT NOT NULL, `reasonCodes` TEXT NOT NULL, `confidence` REAL NOT NULL, `source` TEXT NOT NULL, `sourcePackage` TEXT, `detectedAt` INTEGER NOT NULL, `wasBlocked` INTEGER NOT NULL, `userAction` TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_calls` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNumber` TEXT NOT NULL, `callerName` TEXT, `riskLevel` TEXT NOT NULL, `reasonCodes` TEXT NOT NULL, `confidence` REAL NOT NULL, `callTime` INTEGER NOT NULL, `action` TEXT NOT NULL, `isWhitelisted` INTEGER NOT NULL)");
		db.execSQL("CREATE TABLE IF NOT EXISTS `sms_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT NOT NULL, `body` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isIncoming` INTEGER NOT NULL, `threadId` INTEGER NOT NULL, `riskLevel` TEXT NOT NULL, `reasonCodes` TEXT NOT NULL, `isQuarantined` INTEGER NOT NULL)");
		// Tables keyed by text, like this one, name the key in a separate PRIMARY KEY clause and
		// have no rowid alias. Inserting a second row with the same hash fails on the key unless
		// the insert uses a conflict strategy such as REPLACE.
		db.execSQL("CREATE TABLE IF NOT EXISTS `threat_signatures` (`hash` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `riskLevel` TEXT NOT NULL, `description` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`hash`))");
		db.execSQL("CREATE TABLE IF NOT EXISTS `allowed_senders` (`identifier` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT, `addedAt` INTEGER NOT NULL, `addedBy` TEXT NOT NULL, PRIMARY KEY(`identifier`))");
		db.execSQL("CREATE TABLE IF NOT EXISTS `protection_stats` (`date` TEXT NOT NULL, `notificationsScanned` INTEGER NOT NULL, `notificationsBlocked` INTEGER NOT NULL, `callsScreened` INTEGER NOT NULL, `callsBlocked` INTEGER NOT NULL, `smsScanned` INTEGER NOT NULL, `smsQuarantined` INTEGER NOT NULL, `urlsAnalyzed` INTEGER NOT NULL, `urlsBlocked` INTEGER NOT NULL, `vpnTrafficBlocked` INTEGER NOT NULL, PRIMARY KEY(`date`))");
		db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_numbers` (`phoneNumber` TEXT NOT NULL, `name` TEXT, `reason` TEXT, `blockedAt` INTEGER NOT NULL, `blockedBy` TEXT NOT NULL, `callCount` INTEGER NOT NULL, `lastCallAt` INTEGER, PRIMARY KEY(`phoneNumber`))");
		// The widest table, with seventeen columns. Its key, phoneNumberHash, also appears in
		// user_spam_reports and call_history_entries as a plain NOT NULL column with no foreign
		// key, so SQLite does not tie those rows to a row here.
		db.execSQL("CREATE TABLE IF NOT EXISTS `spam_reports` (`phoneNumberHash` TEXT NOT NULL, `reportCount` INTEGER NOT NULL, `spamReportCount` INTEGER NOT NULL, `scamReportCount` INTEGER NOT NULL, `safeReportCount` INTEGER NOT NULL, `categories` TEXT NOT NULL, `userComments` TEXT NOT NULL, `severityScore` INTEGER NOT NULL, `callFrequency` INTEGER NOT NULL, `avgCallDuration` INTEGER NOT NULL, `nightCallRatio` REAL NOT NULL, `uniqueTargetsCount` INTEGER NOT NULL, `totalCallCount` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `verificationSource` TEXT, `createdAt` INTEGER NOT NULL, `lastReportedAt` INTEGER NOT NULL, PRIMARY KEY(`phoneNumberHash`))");
		db.execSQL("CREATE TABLE IF NOT EXISTS `user_spam_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNumberHash` TEXT NOT NULL, `category` TEXT NOT NULL, `comment` TEXT, `reportedAt` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `syncedAt` INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS `call_history_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNumberHash` TEXT NOT NULL, `callTime` INTEGER NOT NULL, `callDuration` INTEGER NOT NULL, `callType` TEXT NOT NULL, `riskScore` INTEGER NOT NULL, `riskLevel` TEXT NOT NULL, `wasWarningShown` INTEGER NOT NULL, `userAction` TEXT, `analysisResult` TEXT)");
		// familyId also appears in threat_alerts and remote_actions with no index or foreign key.
		// Without an index, a lookup by family scans the whole table.
		db.execSQL("CREATE TABLE IF NOT EXISTS `family_members` (`uid` TEXT NOT NULL, `familyId` TEXT NOT NULL, `role` TEXT NOT NULL, `ageProfile` TEXT NOT NULL, `displayName` TEXT NOT NULL, `avatarUrl` TEXT, `fcmToken` TEXT, `joinedAt` INTEGER NOT NULL, `lastSeenAt` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
		db.execSQL("CREATE TABLE IF NOT EXISTS `threat_alerts` (`alertId` TEXT NOT NULL, `familyId` TEXT NOT NULL, `fromUid` TEXT NOT NULL, `fromDisplayName` TEXT NOT NULL, `toUids` TEXT NOT NULL, `type` TEXT NOT NULL, `severity` TEXT NOT NULL, `headline` TEXT NOT NULL, `detail` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `direction` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `resolved` INTEGER NOT NULL, `resolvedAt` INTEGER, `resolvedBy` TEXT, `triggeredActionId` TEXT, PRIMARY KEY(`alertId`))");
		db.execSQL("CREATE TABLE IF NOT EXISTS `remote_actions` (`actionId` TEXT NOT NULL, `familyId` TEXT NOT NULL, `issuedByUid` TEXT NOT NULL, `targetUid` TEXT NOT NULL, `type` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `executedAt` INTEGER, `failureReason` TEXT, `expiresAt` INTEGER NOT NULL, PRIMARY KEY(`actionId`))");
		db.execSQL("CREATE TABLE IF NOT EXISTS `scenario_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scenarioType` TEXT NOT NULL, `state` TEXT NOT NULL, `triggerSource` TEXT NOT NULL, `triggerSenderHash` TEXT, `matchedKeywordsSnippet` TEXT NOT NULL, `cumulativeScore` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `dispatchedAlertId` TEXT)");
		// Unlike the AUTOINCREMENT id columns elsewhere, this id is TEXT. The caller must supply
		// the key, and no rowid is generated for it.
		db.execSQL("CREATE TABLE IF NOT EXISTS `known_ibans` (`id` TEXT NOT NULL, `senderHash` TEXT NOT NULL, `senderDisplay` TEXT NOT NULL, `ibanLast8` TEXT NOT NULL, `ibanFullHash` TEXT NOT NULL, `firstSeenAt` INTEGER NOT NULL, `lastSeenAt` INTEGER NOT NULL, `seenCount` INTEGER NOT NULL, `isUserConfirmed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
		// Room's bookkeeping table is created after the entity tables. It is not among the tables
		// dropAllTables removes.
		db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// INSERT OR REPLACE keeps a single row under the fixed id 42, so running createAllTables
		// again overwrites the stored identity hash instead of adding a row. Room compares this
		// value with the hash it expects on open, so the string has to change whenever the schema
		// does.
		db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2874398303324c1c32ff29f513113598')");
	}

	/**
	 * Called by RoomOpenHelper when an upgrade or downgrade has no migration path and destructive
	 * fallback is allowed. createAllTables follows it, so all rows in these tables are lost.
	 */
	@Override
	public void dropAllTables(SupportSQLiteDatabase db) {
		// Drop order does not matter, because no table declares a foreign key. IF EXISTS lets a
		// drop succeed when the file's schema lacks one of these tables.
		db.execSQL("DROP TABLE IF EXISTS `quarantined_items`");
		db.execSQL("DROP TABLE IF EXISTS `phishing_alerts`");
		db.execSQL("DROP TABLE IF EXISTS `blocked_calls`");
		db.execSQL("DROP TABLE IF EXISTS `sms_messages`");
		db.execSQL("DROP TABLE IF EXISTS `threat_signatures`");
		db.execSQL("DROP TABLE IF EXISTS `allowed_senders`");
		db.execSQL("DROP TABLE IF EXISTS `protection_stats`");
		db.execSQL("DROP TABLE IF EXISTS `blocked_numbers`");
		db.execSQL("DROP TABLE IF EXISTS `spam_reports`");
		db.execSQL("DROP TABLE IF EXISTS `user_spam_reports`");
		db.execSQL("DROP TABLE IF EXISTS `call_history_entries`");
		db.execSQL("DROP TABLE IF EXISTS `family_members`");
		db.execSQL("DROP TABLE IF EXISTS `threat_alerts`");
		db.execSQL("DROP TABLE IF EXISTS `remote_actions`");
		db.execSQL("DROP TABLE IF EXISTS `scenario_events`");
		db.execSQL("DROP TABLE IF EXISTS `known_ibans`");
		// Runs only after all sixteen drops, so the database object learns of the destructive
		// migration once the tables are gone.
		database.onDestructiveMigration(db);
	}

	@Override
	public void onCreate(SupportSQLiteDatabase db) {
		// Called after createAllTables on a new file. It passes the event on to the database
		// object with the same handle.
		database.onCreateCallbacks(db);
	}

	@Override
	public void onOpen(SupportSQLiteDatabase db) {
		// Called on each open, after the helper has checked the stored identity hash. The database
		// object receives the open handle here.
		database.onOpenDatabase(db);
	}

	@Override
	public void onPreMigrate(SupportSQLiteDatabase db) {
		// Runs before the migration steps. DBUtil.dropFtsSyncTriggers removes Room's FTS
		// content-sync triggers so that migrations can change tables without those triggers
		// firing. None of the CREATE statements here builds an FTS table, so there is nothing for
		// it to remove unless the file already holds such triggers.
		DBUtil.dropFtsSyncTriggers(db);
	}

	/**
	 * Left empty: nothing is rebuilt after migrations, so any triggers removed in onPreMigrate are
	 * not recreated here.
	 */
	@Override
	public void onPostMigrate(SupportSQLiteDatabase db) {
	}

	/**
	 * Compares each table on disk with the columns and indices the entities need. A mismatch after
	 * a migration fails the open with the expected and found table.
	 */
	@Override
	public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
		// Each block builds the expected TableInfo for one table, reads the real one, and returns
		// at the first mismatch. Only the first bad table is reported, and later tables are not
		// checked. The HashMap capacity is a sizing hint equal to the column count and has no
		// effect on the comparison.
		HashMap<String, TableInfo.Column> _columns0 = new HashMap<>(13);
		// Column arguments are name, declared type, not-null flag, position in the primary key (1
		// for the key, 0 otherwise), default value and origin. id is NOT NULL at key position 1,
		// matching its CREATE clause. A null default matches the SQL, which declares no DEFAULT on
		// any column.
		_columns0.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns0.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns0.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		// false marks a nullable column. sender was created without NOT NULL, so if a migration
		// recreated it as NOT NULL, this column would compare unequal and the open would fail for
		// quarantined_items.
		_columns0.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns0.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns0.put("riskLevel", new TableInfo.Column("riskLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns0.put("reasonCodes", new TableInfo.Column("reasonCodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns0.put("confidence", new TableInfo.Column("confidence", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns0.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns0.put("quarantinedAt", new TableInfo.Column("quarantinedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns0.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns0.put("isAllowed", new TableInfo.Column("isAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns0.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		// One expected index. A table read from disk without it, or with it on another column or
		// order, compares unequal.
		HashSet<TableInfo.Index> _indices0 = new HashSet<>(1);
		// Index arguments are name, unique flag, indexed columns and their sort orders. The flag
		// is false because the SQL says CREATE INDEX, not CREATE UNIQUE INDEX, and the name must
		// match the CREATE INDEX statement exactly.
		_indices0.add(new TableInfo.Index("index_quarantined_items_quarantinedAt", false, Arrays.asList("quarantinedAt"), Arrays.asList("ASC")));
		// No table here declares a foreign key, so each expected TableInfo gets an empty
		// foreign-key set. A migration that adds a REFERENCES clause to any of them would fail
		// this check.
		TableInfo _info0 = new TableInfo("quarantined_items", _columns0, new HashSet<TableInfo.ForeignKey>(0), _indices0);
		// TableInfo.read asks SQLite for the named table's current columns, foreign keys and
		// indices as they exist in the file now, not as the entities describe them.
		TableInfo _existing0 = TableInfo.read(db, "quarantined_items");
		// equals compares table name, columns, foreign keys and indices. The column map is keyed
		// by name, so column order in the CREATE statement does not matter, but a missing, extra
		// or retyped column does.
		if (!_info0.equals(_existing0)) {
			// The message gives the expected table first and the found table second, each from
			// TableInfo.toString. Room turns an invalid result into an exception whose text
			// includes this message, so the two shapes can be compared there.
			return new RoomOpenHelper.ValidationResult(false, "quarantined_items.\n Expected:\n" + _info0 + "\n Found:\n" + _existing0);
		}
		// phishing_alerts follows the same pattern. Its map must list exactly the ten columns of
		// its CREATE statement, because a column left out here would make the table on disk look
		// as if it had an extra column.
		HashMap<String, TableInfo.Column> _columns1 = new HashMap<>(10);
		_columns1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns1.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns1.put("riskLevel", new TableInfo.Column("riskLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns1.put("reasonCodes", new TableInfo.Column("reasonCodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns1.put("confidence", new TableInfo.Column("confidence", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns1.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns1.put("sourcePackage", new TableInfo.Column("sourcePackage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns1.put("detectedAt", new TableInfo.Column("detectedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns1.put("wasBlocked", new TableInfo.Column("wasBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns1.put("userAction", new TableInfo.Column("userAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		// An empty index set, so any index a migration adds to phishing_alerts makes the table
		// compare unequal.
		HashSet<TableInfo.Index> _indices1 = new HashSet<>(0);
		TableInfo _info1 = new TableInfo("phishing_alerts", _columns1, new HashSet<TableInfo.ForeignKey>(0), _indices1);
		TableInfo _existing1 = TableInfo.read(db, "phishing_alerts");
		if (!_info1.equals(_existing1)) {
			return new RoomOpenHelper.ValidationResult(false, "phishing_alerts.\n Expected:\n" + _info1 + "\n Found:\n" + _existing1);
		}
		// In blocked_calls, callerName is the one nullable column. The other eight pass true,
		// matching their NOT NULL in the SQL.
		HashMap<String, TableInfo.Column> _columns2 = new HashMap<>(9);
		_columns2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns2.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns2.put("callerName", new TableInfo.Column("callerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns2.put("riskLevel", new TableInfo.Column("riskLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns2.put("reasonCodes", new TableInfo.Column("reasonCodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns2.put("confidence", new TableInfo.Column("confidence", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns2.put("callTime", new TableInfo.Column("callTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns2.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns2.put("isWhitelisted", new TableInfo.Column("isWhitelisted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet<TableInfo.Index> _indices2 = new HashSet<>(0);
		TableInfo _info2 = new TableInfo("blocked_calls", _columns2, new HashSet<TableInfo.ForeignKey>(0), _indices2);
		TableInfo _existing2 = TableInfo.read(db, "blocked_calls");
		if (!_info2.equals(_existing2)) {
			return new RoomOpenHelper.ValidationResult(false, "blocked_calls.\n Expected:\n" + _info2 + "\n Found:\n" + _existing2);
		}
		// sms_messages has no nullable column, so every entry passes true. A migration that
		// recreated any of these columns without NOT NULL would fail validation.
		HashMap<String, TableInfo.Column> _columns3 = new HashMap<>(10);
		_columns3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns3.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns3.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns3.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns3.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns3.put("isIncoming", new TableInfo.Column("isIncoming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns3.put("threadId", new TableInfo.Column("threadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns3.put("riskLevel", new TableInfo.Column("riskLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns3.put("reasonCodes", new TableInfo.Column("reasonCodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns3.put("isQuarantined", new TableInfo.Column("isQuarantined", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet<TableInfo.Index> _indices3 = new HashSet<>(0);
		TableInfo _info3 = new TableInfo("sms_messages", _columns3, new HashSet<TableInfo.ForeignKey>(0), _indices3);
		TableInfo _existing3 = TableInfo.read(db, "sms_messages");
		if (!_info3.equals(_existing3)) {
			return new RoomOpenHelper.ValidationResult(false, "sms_messages.\n Expected:\n" + _info3 + "\n Found:\n" + _existing3);
		}
		HashMap<String, TableInfo.Column> _columns4 = new HashMap<>(8);
		// threat_signatures is keyed by text: hash has key position 1 and type TEXT. An on-disk
		// key that is INTEGER, or that is not in the primary key, would be rejected.
		_columns4.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns4.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns4.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns4.put("riskLevel", new TableInfo.Column("riskLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns4.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns4.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns4.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns4.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet<TableInfo.Index> _indices4 = new HashSet<>(0);
		TableInfo _info4 = new TableInfo("threat_signatures", _columns4, new HashSet<TableInfo.ForeignKey>(0), _indices4);
		TableInfo _existing4 = TableInfo.read(db, "threat_signatures");
		if (!_info4.equals(_existing4)) {
			return new RoomOpenHelper.ValidationResult(false, "threat_signatures.\n Expected:\n" + _info4 + "\n Found:\n" + _existing4);
		}
		// In allowed_senders, identifier is the text key and name is the one nullable column.
		HashMap<String, TableInfo.Column> _columns5 = new HashMap<>(5);
		_columns5.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns5.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns5.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns5.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns5.put("addedBy", new TableInfo.Column("addedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet<TableInfo.Index> _indices5 = new HashSet<>(0);
		TableInfo _info5 = new TableInfo("allowed_senders", _columns5, new HashSet<TableInfo.ForeignKey>(0), _indices5);
		TableInfo _existing5 = TableInfo.read(db, "allowed_senders");
		if (!_info5.equals(_existing5)) {
			return new RoomOpenHelper.ValidationResult(false, "allowed_senders.\n Expected:\n" + _info5 + "\n Found:\n" + _existing5);
		}
		HashMap<String, TableInfo.Column> _columns6 = new HashMap<>(10);
		// protection_stats is keyed by the date text column, so each distinct date string holds
		// one row. The nine other columns are all NOT NULL INTEGER.
		_columns6.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns6.put("notificationsScanned", new TableInfo.Column("notificationsScanned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns6.put("notificationsBlocked", new TableInfo.Column("notificationsBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns6.put("callsScreened", new TableInfo.Column("callsScreened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns6.put("callsBlocked", new TableInfo.Column("callsBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns6.put("smsScanned", new TableInfo.Column("smsScanned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns6.put("smsQuarantined", new TableInfo.Column("smsQuarantined", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns6.put("urlsAnalyzed", new TableInfo.Column("urlsAnalyzed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns6.put("urlsBlocked", new TableInfo.Column("urlsBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns6.put("vpnTrafficBlocked", new TableInfo.Column("vpnTrafficBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet<TableInfo.Index> _indices6 = new HashSet<>(0);
		TableInfo _info6 = new TableInfo("protection_stats", _columns6, new HashSet<TableInfo.ForeignKey>(0), _indices6);
		TableInfo _existing6 = TableInfo.read(db, "protection_stats");
		if (!_info6.equals(_existing6)) {
			return new RoomOpenHelper.ValidationResult(false, "protection_stats.\n Expected:\n" + _info6 + "\n Found:\n" + _existing6);
		}
		// In blocked_numbers, lastCallAt is the one nullable INTEGER column, and name and reason
		// are the nullable TEXT columns.
		HashMap<String, TableInfo.Column> _columns7 = new HashMap<>(7);
		_columns7.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns7.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns7.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns7.put("blockedAt", new TableInfo.Column("blockedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns7.put("blockedBy", new TableInfo.Column("blockedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns7.put("callCount", new TableInfo.Column("callCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns7.put("lastCallAt", new TableInfo.Column("lastCallAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet<TableInfo.Index> _indices7 = new HashSet<>(0);
		TableInfo _info7 = new TableInfo("blocked_numbers", _columns7, new HashSet<TableInfo.ForeignKey>(0), _indices7);
		TableInfo _existing7 = TableInfo.read(db, "blocked_numbers");
		if (!_info7.equals(_existing7)) {
			return new RoomOpenHelper.ValidationResult(false, "blocked_numbers.\n Expected:\n" + _info7 + "\n Found:\n" + _existing7);
		}
		// The map is sized 17 for the seventeen columns of spam_reports. nightCallRatio is its
		// only REAL column, and verificationSource is its only nullable one.
		HashMap<String, TableInfo.Column> _columns8 = new HashMap<>(17);
		_columns8.put("phoneNumberHash", new TableInfo.Column("phoneNumberHash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("reportCount", new TableInfo.Column("reportCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("spamReportCount", new TableInfo.Column("spamReportCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("scamReportCount", new TableInfo.Column("scamReportCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("safeReportCount", new TableInfo.Column("safeReportCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("userComments", new TableInfo.Column("userComments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("severityScore", new TableInfo.Column("severityScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("callFrequency", new TableInfo.Column("callFrequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("avgCallDuration", new TableInfo.Column("avgCallDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("nightCallRatio", new TableInfo.Column("nightCallRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("uniqueTargetsCount", new TableInfo.Column("uniqueTargetsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("totalCallCount", new TableInfo.Column("totalCallCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("verificationSource", new TableInfo.Column("verificationSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns8.put("lastReportedAt", new TableInfo.Column("lastReportedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet<TableInfo.Index> _indices8 = new HashSet<>(0);
		TableInfo _info8 = new TableInfo("spam_reports", _columns8, new HashSet<TableInfo.ForeignKey>(0), _indices8);
		TableInfo _existing8 = TableInfo.read(db, "spam_reports");
		if (!_info8.equals(_existing8)) {
			return new RoomOpenHelper.ValidationResult(false, "spam_reports.\n Expected:\n" + _info8 + "\n Found:\n" + _existing8);
		}
		// In user_spam_reports, phoneNumberHash is a plain column at key position 0 with no index
		// or foreign key, matching its CREATE statement. comment and syncedAt are nullable.
		HashMap<String, TableInfo.Column> _columns9 = new HashMap<>(7);
		_columns9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns9.put("phoneNumberHash", new TableInfo.Column("phoneNumberHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns9.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns9.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns9.put("reportedAt", new TableInfo.Column("reportedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns9.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns9.put("syncedAt", new TableInfo.Column("syncedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet<TableInfo.Index> _indices9 = new HashSet<>(0);
		TableInfo _info9 = new TableInfo("user_spam_reports", _columns9, new HashSet<TableInfo.ForeignKey>(0), _indices9);
		TableInfo _existing9 = TableInfo.read(db, "user_spam_reports");
		if (!_info9.equals(_existing9)) {
			return new RoomOpenHelper.ValidationResult(false, "user_spam_reports.\n Expected:\n" + _info9 + "\n Found:\n" + _existing9);
		}
		// call_history_entries pairs an INTEGER riskScore with a TEXT riskLevel. A type change to
		// either one in a migration shows up here as a column mismatch. userAction and
		// analysisResult are nullable.
		HashMap<String, TableInfo.Column> _columns10 = new HashMap<>(10);
		_columns10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns10.put("phoneNumberHash", new TableInfo.Column("phoneNumberHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns10.put("callTime", new TableInfo.Column("callTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns10.put("callDuration", new TableInfo.Column("callDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns10.put("callType", new TableInfo.Column("callType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns10.put("riskScore", new TableInfo.Column("riskScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns10.put("riskLevel", new TableInfo.Column("riskLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns10.put("wasWarningShown", new TableInfo.Column("wasWarningShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns10.put("userAction", new TableInfo.Column("userAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns10.put("analysisResult", new TableInfo.Column("analysisResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet<TableInfo.Index> _indices10 = new HashSet<>(0);
		TableInfo _info10 = new TableInfo("call_history_entries", _columns10, new HashSet<TableInfo.ForeignKey>(0), _indices10);
		TableInfo _existing10 = TableInfo.read(db, "call_history_entries");
		if (!_info10.equals(_existing10)) {
			return new RoomOpenHelper.ValidationResult(false, "call_history_entries.\n Expected:\n" + _info10 + "\n Found:\n" + _existing10);
		}
		HashMap<String, TableInfo.Column> _columns11 = new HashMap<>(10);
		// family_members is keyed by the text uid. avatarUrl and fcmToken are its only nullable
		// columns.
		_columns11.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns11.put("familyId", new TableInfo.Column("familyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns11.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns11.put("ageProfile", new TableInfo.Column("ageProfile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns11.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns11.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns11.put("fcmToken", new TableInfo.Column("fcmToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns11.put("joinedAt", new TableInfo.Column("joinedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns11.put("lastSeenAt", new TableInfo.Column("lastSeenAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns11.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet<TableInfo.Index> _indices11 = new HashSet<>(0);
		TableInfo _info11 = new TableInfo("family_members", _columns11, new HashSet<TableInfo.ForeignKey>(0), _indices11);
		TableInfo _existing11 = TableInfo.read(db, "family_members");
		if (!_info11.equals(_existing11)) {
			return new RoomOpenHelper.ValidationResult(false, "family_members.\n Expected:\n" + _info11 + "\n Found:\n" + _existing11);
		}
		// threat_alerts has sixteen columns. resolvedAt, resolvedBy and triggeredActionId are the
		// only nullable ones, so every other column must hold a value in each row.
		HashMap<String, TableInfo.Column> _columns12 = new HashMap<>(16);
		_columns12.put("alertId", new TableInfo.Column("alertId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("familyId", new TableInfo.Column("familyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("fromUid", new TableInfo.Column("fromUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("fromDisplayName", new TableInfo.Column("fromDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("toUids", new TableInfo.Column("toUids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("severity", new TableInfo.Column("severity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("payloadJson", new TableInfo.Column("payloadJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("resolved", new TableInfo.Column("resolved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("resolvedAt", new TableInfo.Column("resolvedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("resolvedBy", new TableInfo.Column("resolvedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns12.put("triggeredActionId", new TableInfo.Column("triggeredActionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet<TableInfo.Index> _indices12 = new HashSet<>(0);
		TableInfo _info12 = new TableInfo("threat_alerts", _columns12, new HashSet<TableInfo.ForeignKey>(0), _indices12);
		TableInfo _existing12 = TableInfo.read(db, "threat_alerts");
		if (!_info12.equals(_existing12)) {
			return new RoomOpenHelper.ValidationResult(false, "threat_alerts.\n Expected:\n" + _info12 + "\n Found:\n" + _existing12);
		}
		// In remote_actions, executedAt and failureReason are nullable, and expiresAt is NOT NULL,
		// so a row cannot be stored without it.
		HashMap<String, TableInfo.Column> _columns13 = new HashMap<>(11);
		_columns13.put("actionId", new TableInfo.Column("actionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns13.put("familyId", new TableInfo.Column("familyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns13.put("issuedByUid", new TableInfo.Column("issuedByUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns13.put("targetUid", new TableInfo.Column("targetUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns13.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns13.put("payloadJson", new TableInfo.Column("payloadJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns13.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns13.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns13.put("executedAt", new TableInfo.Column("executedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns13.put("failureReason", new TableInfo.Column("failureReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns13.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet<TableInfo.Index> _indices13 = new HashSet<>(0);
		TableInfo _info13 = new TableInfo("remote_actions", _columns13, new HashSet<TableInfo.ForeignKey>(0), _indices13);
		TableInfo _existing13 = TableInfo.read(db, "remote_actions");
		if (!_info13.equals(_existing13)) {
			return new RoomOpenHelper.ValidationResult(false, "remote_actions.\n Expected:\n" + _info13 + "\n Found:\n" + _existing13);
		}
		// scenario_events uses an AUTOINCREMENT integer key. triggerSenderHash and
		// dispatchedAlertId are its nullable columns.
		HashMap<String, TableInfo.Column> _columns14 = new HashMap<>(9);
		_columns14.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns14.put("scenarioType", new TableInfo.Column("scenarioType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns14.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns14.put("triggerSource", new TableInfo.Column("triggerSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns14.put("triggerSenderHash", new TableInfo.Column("triggerSenderHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns14.put("matchedKeywordsSnippet", new TableInfo.Column("matchedKeywordsSnippet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns14.put("cumulativeScore", new TableInfo.Column("cumulativeScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns14.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns14.put("dispatchedAlertId", new TableInfo.Column("dispatchedAlertId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet<TableInfo.Index> _indices14 = new HashSet<>(0);
		TableInfo _info14 = new TableInfo("scenario_events", _columns14, new HashSet<TableInfo.ForeignKey>(0), _indices14);
		TableInfo _existing14 = TableInfo.read(db, "scenario_events");
		if (!_info14.equals(_existing14)) {
			return new RoomOpenHelper.ValidationResult(false, "scenario_events.\n Expected:\n" + _info14 + "\n Found:\n" + _existing14);
		}
		HashMap<String, TableInfo.Column> _columns15 = new HashMap<>(9);
		// Here id is expected as TEXT, not INTEGER as in the AUTOINCREMENT tables. A known_ibans
		// table created with an integer id would fail on this column alone.
		_columns15.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columns15.put("senderHash", new TableInfo.Column("senderHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns15.put("senderDisplay", new TableInfo.Column("senderDisplay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns15.put("ibanLast8", new TableInfo.Column("ibanLast8", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns15.put("ibanFullHash", new TableInfo.Column("ibanFullHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns15.put("firstSeenAt", new TableInfo.Column("firstSeenAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns15.put("lastSeenAt", new TableInfo.Column("lastSeenAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns15.put("seenCount", new TableInfo.Column("seenCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columns15.put("isUserConfirmed", new TableInfo.Column("isUserConfirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet<TableInfo.Index> _indices15 = new HashSet<>(0);
		TableInfo _info15 = new TableInfo("known_ibans", _columns15, new HashSet<TableInfo.ForeignKey>(0), _indices15);
		TableInfo _existing15 = TableInfo.read(db, "known_ibans");
		if (!_info15.equals(_existing15)) {
			return new RoomOpenHelper.ValidationResult(false, "known_ibans.\n Expected:\n" + _info15 + "\n Found:\n" + _existing15);
		}
		// Reached only when all sixteen tables matched. A valid result carries no message, and the
		// helper goes on with the open.
		return new RoomOpenHelper.ValidationResult(true, null);
	}
}
