/*
 * Room database implementation that hands out one DAO object per interface and manages sixteen
 * backing tables. Each DAO is created on its first request and reused afterwards. clearAllTables
 * and createInvalidationTracker name the same sixteen tables, and getRequiredTypeConverters lists
 * the sixteen matching DAO interfaces, so a new entity needs an entry in all three places.
 * createOpenHelper passes this instance to ElrelixOpenDelegate, wraps the delegate in Room's open
 * helper, and builds the final helper through the configured factory.
 */
package com.rentaria.elrelix.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.rentaria.elrelix.data.dao.AllowedSenderDao;
import com.rentaria.elrelix.data.dao.BlockedCallDao;
import com.rentaria.elrelix.data.dao.BlockedNumberDao;
import com.rentaria.elrelix.data.dao.CallHistoryDao;
import com.rentaria.elrelix.data.dao.FamilyMemberDao;
import com.rentaria.elrelix.data.dao.KnownIbanDao;
import com.rentaria.elrelix.data.dao.PhishingAlertDao;
import com.rentaria.elrelix.data.dao.ProtectionStatsDao;
import com.rentaria.elrelix.data.dao.QuarantinedItemDao;
import com.rentaria.elrelix.data.dao.RemoteActionDao;
import com.rentaria.elrelix.data.dao.ScenarioEventDao;
import com.rentaria.elrelix.data.dao.SmsMessageDao;
import com.rentaria.elrelix.data.dao.SpamReportDao;
import com.rentaria.elrelix.data.dao.ThreatAlertDao;
import com.rentaria.elrelix.data.dao.ThreatSignatureDao;
import com.rentaria.elrelix.data.dao.UserSpamReportDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import elrelix.AllowedSenderDaoImpl;
import elrelix.BlockedCallDaoImpl;
import elrelix.CallHistoryDaoImpl;
import elrelix.FamilyMemberDaoImpl;
import elrelix.PhishingAlertDaoImpl;
import elrelix.ProtectionStatsDaoImpl;
import elrelix.QuarantinedItemDaoImpl;
import elrelix.RemoteActionDaoImpl;
import elrelix.SmsStore;
import elrelix.SpamReportRoomDao;
import elrelix.ElrelixDataAccess;
import elrelix.ElrelixOpenDelegate;
import elrelix.ThreatAlertDaoImpl;

public final class ElrelixDatabase_Impl extends ElrelixDatabase {
	/**
	 * Every DAO field starts as null and is written at most once, inside synchronized(this).
	 * volatile lets the unlocked read in each accessor see a fully built DAO that another thread
	 * published.
	 */
	private volatile AllowedSenderDao _allowedSenderDao;
	private volatile BlockedCallDao _blockedCallDao;
	private volatile BlockedNumberDao _blockedNumberDao;
	private volatile CallHistoryDao _callHistoryDao;
	private volatile FamilyMemberDao _familyMemberDao;
	private volatile KnownIbanDao _knownIbanDao;
	private volatile PhishingAlertDao _phishingAlertDao;
	private volatile ProtectionStatsDao _protectionStatsDao;
	private volatile QuarantinedItemDao _quarantinedItemDao;
	private volatile RemoteActionDao _remoteActionDao;
	private volatile ScenarioEventDao _scenarioEventDao;
	private volatile SmsMessageDao _smsMessageDao;
	private volatile SpamReportDao _spamReportDao;
	private volatile ThreatAlertDao _threatAlertDao;
	private volatile ThreatSignatureDao _threatSignatureDao;
	private volatile UserSpamReportDao _userSpamReportDao;

	/**
	 * Double-checked locking: a non-null field is returned without taking the lock. Otherwise the
	 * null test is repeated under the lock, so two racing threads still build only one
	 * AllowedSenderDaoImpl. Every accessor in this class follows this pattern.
	 */
	@Override
	public AllowedSenderDao allowedSenderDao() {
		if (_allowedSenderDao != null) {
			return _allowedSenderDao;
		} else {
			synchronized (this) {
				if (_allowedSenderDao == null) {
					_allowedSenderDao = new AllowedSenderDaoImpl(this);
				}
				return _allowedSenderDao;
			}
		}
	}

	/**
	 * All accessors lock on the database object itself, so first calls to different DAOs from
	 * different threads briefly run one after another.
	 */
	@Override
	public BlockedCallDao blockedCallDao() {
		if (_blockedCallDao != null) {
			return _blockedCallDao;
		} else {
			synchronized (this) {
				if (_blockedCallDao == null) {
					_blockedCallDao = new BlockedCallDaoImpl(this);
				}
				return _blockedCallDao;
			}
		}
	}

	@Override
	public BlockedNumberDao blockedNumberDao() {
		// The DAOs backed by ElrelixDataAccess differ only in the int passed: 1 here, then 5, 6,
		// 7 and 9 below. Keep each value with its accessor.
		if (_blockedNumberDao != null) {
			return _blockedNumberDao;
		} else {
			synchronized (this) {
				if (_blockedNumberDao == null) {
					_blockedNumberDao = new ElrelixDataAccess(this, 1);
				}
				return _blockedNumberDao;
			}
		}
	}

	/**
	 * Returns the single CallHistoryDaoImpl bound to this database and creates it only on the
	 * first call.
	 */
	@Override
	public CallHistoryDao callHistoryDao() {
		if (_callHistoryDao != null) {
			return _callHistoryDao;
		} else {
			synchronized (this) {
				if (_callHistoryDao == null) {
					_callHistoryDao = new CallHistoryDaoImpl(this);
				}
				return _callHistoryDao;
			}
		}
	}

	/**
	 * Empties all sixteen tables in one transaction, then checkpoints the write-ahead log and
	 * compacts the file when no outer transaction is open.
	 */
	@Override
	public void clearAllTables() {
		// Rejects calls from the main thread unless the builder allowed main-thread queries,
		// because every step below blocks on disk I/O.
		super.assertNotMainThread();
		SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
		try {
			// Running all deletes in one transaction means a failure partway through rolls every
			// delete back, so the tables are never left half cleared.
			super.beginTransaction();
			// Keep this list in step with the table names in createInvalidationTracker when an
			// entity is added or removed.
			db.execSQL("DELETE FROM `quarantined_items`");
			db.execSQL("DELETE FROM `phishing_alerts`");
			db.execSQL("DELETE FROM `blocked_calls`");
			db.execSQL("DELETE FROM `sms_messages`");
			db.execSQL("DELETE FROM `threat_signatures`");
			db.execSQL("DELETE FROM `allowed_senders`");
			db.execSQL("DELETE FROM `protection_stats`");
			db.execSQL("DELETE FROM `blocked_numbers`");
			db.execSQL("DELETE FROM `spam_reports`");
			db.execSQL("DELETE FROM `user_spam_reports`");
			db.execSQL("DELETE FROM `call_history_entries`");
			db.execSQL("DELETE FROM `family_members`");
			db.execSQL("DELETE FROM `threat_alerts`");
			db.execSQL("DELETE FROM `remote_actions`");
			db.execSQL("DELETE FROM `scenario_events`");
			db.execSQL("DELETE FROM `known_ibans`");
			// Reached only if all sixteen deletes succeed; without this mark, endTransaction rolls
			// the deletes back.
			super.setTransactionSuccessful();
		} finally {
			// Because this runs in finally, the transaction is closed even when a DELETE throws;
			// any exception still propagates after the cleanup below.
			super.endTransaction();
			db.query("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
			// is still open, for example when clearAllTables is called inside another
			// beginTransaction.
			if (!db.inTransaction()) {
				db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public InvalidationTracker createInvalidationTracker() {
		// The first map holds shadow tables and the second holds views; both are empty, so only
		// the listed base tables are tracked.
		HashMap hashMap = new HashMap(0);
		HashMap hashMap2 = new HashMap(0);
		// Observers can watch only the tables named here; a table missing from this list would
		// never notify its observers of changes.
		return new InvalidationTracker(this, hashMap, hashMap2, "quarantined_items", "phishing_alerts", "blocked_calls", "sms_messages", "threat_signatures", "allowed_senders", "protection_stats", "blocked_numbers", "spam_reports", "user_spam_reports", "call_history_entries", "family_members", "threat_alerts", "remote_actions", "scenario_events", "known_ibans");
	}

	/**
	 * The two false flags turn off the no-backup-directory and allow-data-loss-on-recovery options
	 * of the helper configuration.
	 */
	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// The two hex strings fill RoomOpenHelper's identity-hash and legacy-hash parameters. They
		// must change together with the schema, or opening an existing database fails Room's hash
		// check.
		RoomOpenHelper callback = new RoomOpenHelper(configuration, new ElrelixOpenDelegate(this), "2874398303324c1c32ff29f513113598", "f24509c2204c9ee36f50014cdd41a7ff");
		Context context = configuration.context;
		// Throws at once with the parameter name "context" if the configuration carries a null
		// context, before the helper factory is called.
		Intrinsics.checkNotNullParameter(context, "context");
		// The helper type comes from configuration.sqliteOpenHelperFactory.
		return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, configuration.name, callback, false, false));
	}

	/**
	 * ElrelixOpenDelegate lives outside this class, so it reaches Room's protected open state and
	 * the registered callbacks through these three methods.
	 */
	public void onOpenDatabase(SupportSQLiteDatabase db) {
		// The open connection is stored in RoomDatabase's mDatabase field first, so later work on
		// this instance reaches the live connection.
		mDatabase = db;
		// The invalidation tracker is initialized on this connection before any user callback sees
		// it.
		internalInitInvalidationTracker(db);
		// mCallbacks is null when no callbacks were registered, which is why the loop is guarded.
		// Callbacks run in list order.
		if (mCallbacks != null) {
			for (RoomDatabase.Callback callback : mCallbacks) {
				callback.onOpen(db);
			}
		}
	}

	/**
	 * Forwards a create event to every registered callback in list order; a null list means no
	 * callback is registered and nothing runs.
	 */
	public void onCreateCallbacks(SupportSQLiteDatabase db) {
		if (mCallbacks != null) {
			for (RoomDatabase.Callback callback : mCallbacks) {
				callback.onCreate(db);
			}
		}
	}

	/**
	 * Forwards a destructive-migration event to every registered callback in list order, again
	 * doing nothing when mCallbacks is null.
	 */
	public void onDestructiveMigration(SupportSQLiteDatabase db) {
		if (mCallbacks != null) {
			for (RoomDatabase.Callback callback : mCallbacks) {
				callback.onDestructiveMigration(db);
			}
		}
	}

	/**
	 * Same double-checked creation as the other accessors, here for FamilyMemberDaoImpl.
	 */
	@Override
	public FamilyMemberDao familyMemberDao() {
		if (_familyMemberDao != null) {
			return _familyMemberDao;
		} else {
			synchronized (this) {
				if (_familyMemberDao == null) {
					_familyMemberDao = new FamilyMemberDaoImpl(this);
				}
				return _familyMemberDao;
			}
		}
	}

	/**
	 * No auto-migrations are defined, so a new empty list is returned whatever spec map is passed
	 * in.
	 */
	@Override
	public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		return new ArrayList();
	}

	/**
	 * Returns an empty set, because the builder does not need to supply any auto-migration spec
	 * class.
	 */
	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return new HashSet();
	}

	/**
	 * Maps each of the sixteen DAO interfaces to an empty list, declaring that none of them
	 * requires a provided type converter.
	 */
	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		HashMap hashMap = new HashMap();
		hashMap.put(QuarantinedItemDao.class, Collections.emptyList());
		hashMap.put(PhishingAlertDao.class, Collections.emptyList());
		hashMap.put(BlockedCallDao.class, Collections.emptyList());
		hashMap.put(SmsMessageDao.class, Collections.emptyList());
		hashMap.put(ThreatSignatureDao.class, Collections.emptyList());
		hashMap.put(AllowedSenderDao.class, Collections.emptyList());
		hashMap.put(ProtectionStatsDao.class, Collections.emptyList());
		hashMap.put(BlockedNumberDao.class, Collections.emptyList());
		hashMap.put(SpamReportDao.class, Collections.emptyList());
		hashMap.put(UserSpamReportDao.class, Collections.emptyList());
		hashMap.put(CallHistoryDao.class, Collections.emptyList());
		hashMap.put(FamilyMemberDao.class, Collections.emptyList());
		hashMap.put(ThreatAlertDao.class, Collections.emptyList());
		hashMap.put(RemoteActionDao.class, Collections.emptyList());
		hashMap.put(ScenarioEventDao.class, Collections.emptyList());
		hashMap.put(KnownIbanDao.class, Collections.emptyList());
		return hashMap;
	}

	/**
	 * ElrelixDataAccess also backs other DAO interfaces, but each accessor keeps its own instance
	 * in its own field, so this object is distinct from _blockedNumberDao.
	 */
	@Override
	public KnownIbanDao knownIbanDao() {
		if (_knownIbanDao != null) {
			return _knownIbanDao;
		} else {
			synchronized (this) {
				if (_knownIbanDao == null) {
					_knownIbanDao = new ElrelixDataAccess(this, 5);
				}
				return _knownIbanDao;
			}
		}
	}

	/**
	 * Creates PhishingAlertDaoImpl on first use; later calls return the same object without
	 * locking.
	 */
	@Override
	public PhishingAlertDao phishingAlertDao() {
		if (_phishingAlertDao != null) {
			return _phishingAlertDao;
		} else {
			synchronized (this) {
				if (_phishingAlertDao == null) {
					_phishingAlertDao = new PhishingAlertDaoImpl(this);
				}
				return _phishingAlertDao;
			}
		}
	}

	@Override
	public ProtectionStatsDao protectionStatsDao() {
		if (_protectionStatsDao != null) {
			return _protectionStatsDao;
		} else {
			synchronized (this) {
				if (_protectionStatsDao == null) {
					_protectionStatsDao = new ProtectionStatsDaoImpl(this);
				}
				return _protectionStatsDao;
			}
		}
	}

	/**
	 * Creates QuarantinedItemDaoImpl on first use under the shared lock on this database object.
	 */
	@Override
	public QuarantinedItemDao quarantinedItemDao() {
		if (_quarantinedItemDao != null) {
			return _quarantinedItemDao;
		} else {
			synchronized (this) {
				if (_quarantinedItemDao == null) {
					_quarantinedItemDao = new QuarantinedItemDaoImpl(this);
				}
				return _quarantinedItemDao;
			}
		}
	}

	@Override
	public RemoteActionDao remoteActionDao() {
		if (_remoteActionDao != null) {
			return _remoteActionDao;
		} else {
			synchronized (this) {
				if (_remoteActionDao == null) {
					_remoteActionDao = new RemoteActionDaoImpl(this);
				}
				return _remoteActionDao;
			}
		}
	}

	@Override
	public ScenarioEventDao scenarioEventDao() {
		if (_scenarioEventDao != null) {
			return _scenarioEventDao;
		} else {
			synchronized (this) {
				if (_scenarioEventDao == null) {
					_scenarioEventDao = new ElrelixDataAccess(this, 6);
				}
				return _scenarioEventDao;
			}
		}
	}

	/**
	 * SmsStore serves as the SmsMessageDao implementation and is created once, like the other
	 * DAOs.
	 */
	@Override
	public SmsMessageDao smsMessageDao() {
		if (_smsMessageDao != null) {
			return _smsMessageDao;
		} else {
			synchronized (this) {
				if (_smsMessageDao == null) {
					_smsMessageDao = new SmsStore(this);
				}
				return _smsMessageDao;
			}
		}
	}

	/**
	 * SpamReportRoomDao serves as the SpamReportDao implementation and is created once on first
	 * request.
	 */
	@Override
	public SpamReportDao spamReportDao() {
		if (_spamReportDao != null) {
			return _spamReportDao;
		} else {
			synchronized (this) {
				if (_spamReportDao == null) {
					_spamReportDao = new SpamReportRoomDao(this);
				}
				return _spamReportDao;
			}
		}
	}

	@Override
	public ThreatAlertDao threatAlertDao() {
		if (_threatAlertDao != null) {
			return _threatAlertDao;
		} else {
			synchronized (this) {
				if (_threatAlertDao == null) {
					_threatAlertDao = new ThreatAlertDaoImpl(this);
				}
				return _threatAlertDao;
			}
		}
	}

	@Override
	public ThreatSignatureDao threatSignatureDao() {
		if (_threatSignatureDao != null) {
			return _threatSignatureDao;
		} else {
			synchronized (this) {
				if (_threatSignatureDao == null) {
					_threatSignatureDao = new ElrelixDataAccess(this, 7);
				}
				return _threatSignatureDao;
			}
		}
	}

	/**
	 * Once set, a DAO field is never cleared. clearAllTables removes rows but leaves every DAO
	 * object in place.
	 */
	@Override
	public UserSpamReportDao userSpamReportDao() {
		if (_userSpamReportDao != null) {
			return _userSpamReportDao;
		} else {
			synchronized (this) {
				if (_userSpamReportDao == null) {
					_userSpamReportDao = new ElrelixDataAccess(this, 9);
				}
				return _userSpamReportDao;
			}
		}
	}
}
