/*
 * Implements five Room DAO interfaces in one class: blocked numbers, known IBANs, scenario events,
 * threat signatures and user spam reports. Each method reaches the database stored in the database
 * field. Writes pass CoroutinesRoom.execute a task object built from this instance, the arguments
 * and often an int selector, with the transaction flag set to true. One-shot reads acquire a
 * RoomSQLiteQuery, bind its placeholders, and run a query object with the flag false and a new
 * CancellationSignal. Observing reads return a Flow from CoroutinesRoom.createFlow that re-runs
 * its query when the named table changes.
 */
package elrelix;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.dao.BlockedNumberDao;
import com.rentaria.elrelix.data.dao.KnownIbanDao;
import com.rentaria.elrelix.data.dao.ScenarioEventDao;
import com.rentaria.elrelix.data.dao.ThreatSignatureDao;
import com.rentaria.elrelix.data.dao.UserSpamReportDao;
import com.rentaria.elrelix.data.entity.BlockedNumberEntity;
import com.rentaria.elrelix.data.entity.KnownIbanEntity;
import com.rentaria.elrelix.data.entity.ScenarioEventEntity;
import com.rentaria.elrelix.data.entity.ThreatSignatureEntity;
import com.rentaria.elrelix.data.entity.UserSpamReportEntity;

import java.util.List;


/**
 * The mode passed to the constructor fixes what the five Object fields hold. Every cast below is
 * valid only for instances built with the mode that stored that type in the field.
 */
public final class ElrelixDataAccess implements BlockedNumberDao, KnownIbanDao, ScenarioEventDao, ThreatSignatureDao, UserSpamReportDao {
    /**
     * Set once by the constructor. deleteAll and deleteOlderThan branch on it. The other
     * DAO methods assume only that database holds the database.
     */
    public final int mode;
    /**
     * Every constructor branch stores the passed ElrelixDatabase_Impl here, so the casts on this
     * field hold whatever the mode.
     */
    public final Object database;
    /**
     * Only modes 6 and 7 put a Converters in actionMap, which is the type getActiveSession and
     * observeByType cast it to when turning a ScenarioType into a bound string.
     */
    public final Object receiverMap;
    public final Object actionMap;
    public final Object pendingBroadcasts;
    public final Object handler;

    /**
     * Stores n as mode, then fills the four helper fields by case. Cases 5, 6, 7 and 9 have their
     * own sets, and any other n, including the 1 that deleteAll checks, takes the default branch.
     * For example, n = 1 yields EntityInsertAdapter(db, 1) and BlockListQueries with selectors 3,
     * 4 and 5.
     */
    public ElrelixDataAccess(ElrelixDatabase_Impl elrelixDatabase_Impl, int n) {
        this.mode = n;
        switch (n) {
            default: {
                this.database = elrelixDatabase_Impl;
                this.receiverMap = new EntityInsertAdapter(elrelixDatabase_Impl, 1);
                this.actionMap = new BlockListQueries(elrelixDatabase_Impl, 3);
                this.pendingBroadcasts = new BlockListQueries(elrelixDatabase_Impl, 4);
                this.handler = new BlockListQueries(elrelixDatabase_Impl, 5);
                break;
            }
            case 5: {
                this.database = elrelixDatabase_Impl;
                this.receiverMap = new EntityInsertAdapter(elrelixDatabase_Impl, 3);
                this.actionMap = new BlockListQueries(elrelixDatabase_Impl, 12);
                this.pendingBroadcasts = new BlockListQueries(elrelixDatabase_Impl, 13);
                this.handler = new BlockListQueries(elrelixDatabase_Impl, 14);
                break;
            }
            // The Converters goes into actionMap before this is passed to ElrelixInsertAdapter, so
            // the instance that adapter receives already carries it, while pendingBroadcasts and
            // handler are still unset.
            case 6: {
                this.actionMap = new Converters();
                this.database = elrelixDatabase_Impl;
                this.receiverMap = new ElrelixInsertAdapter(this, elrelixDatabase_Impl, 6);
                this.pendingBroadcasts = new SharedStatement(elrelixDatabase_Impl, 5);
                this.handler = new SharedStatement(elrelixDatabase_Impl, 6);
                break;
            }
            // Same order as mode 6, with insert selector 9 and statement selectors 20 and 21.
            case 7: {
                this.actionMap = new Converters();
                this.database = elrelixDatabase_Impl;
                this.receiverMap = new ElrelixInsertAdapter(this, elrelixDatabase_Impl, 9);
                this.pendingBroadcasts = new SharedStatement(elrelixDatabase_Impl, 20);
                this.handler = new SharedStatement(elrelixDatabase_Impl, 21);
                break;
            }
            case 9: {
                this.database = elrelixDatabase_Impl;
                this.receiverMap = new EntityInsertAdapter(elrelixDatabase_Impl, 8);
                this.actionMap = new SharedStatement(elrelixDatabase_Impl, 22);
                this.pendingBroadcasts = new SharedStatement(elrelixDatabase_Impl, 23);
                // As the last case, falling off without a break simply ends the switch.
                this.handler = new SharedStatement(elrelixDatabase_Impl, 24);
            }
        }
    }

    /**
     * All six arguments go unchanged into BlockOrIncrementTask. With the transaction flag true,
     * Room runs it inside one transaction, so whatever statements it issues commit or roll back
     * together.
     */
    @Override
    public Object blockOrIncrementCallCount(final String s, final String s2, final String s3, final long n, final String s4, final long n2, final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new BlockOrIncrementTask(this, s, s2, s3, n, s4, n2), continuation);
    }

    /**
     * confirm and delete build the same RemoveCallable and differ only in its selector, 0 here and
     * 1 in delete.
     */
    @Override
    public Object confirm(String s, final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new RemoveCallable(this, s, 0), continuation);
    }

    /**
     * PooledTask takes its selector first. The write methods use 3, 4, 8, 11, 14, 15, 16 and 17,
     * one number each, so that number alone tells the calls apart.
     */
    @Override
    public Object deactivate(final String s, final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new PooledTask(16, this, s), continuation);
    }

    @Override
    public Object delete(final String s, final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new RemoveCallable(this, s, 1), continuation);
    }

    /**
     * The selector depends only on mode: mode 1 builds DeleteAllAction with 1, and every other
     * mode uses 9. An instance made with mode 5, for example, takes the default and passes 9.
     */
    @Override
    public Object deleteAll(final Continuation continuation) {
        switch (this.mode) {
            default: {
                return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new DeleteAllAction(this, 9), continuation);
            }
            case 1: {
                return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new DeleteAllAction(this, 1), continuation);
            }
        }
    }

    /**
     * Mode 6 passes selector 3 to DeleteOlderThanAction and any other mode passes 7. In both cases
     * n is forwarded unchanged.
     */
    @Override
    public Object deleteOlderThan(final long n, final Continuation continuation) {
        switch (this.mode) {
            default: {
                return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new DeleteOlderThanAction(this, n, 7), continuation);
            }
            case 6: {
                return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new DeleteOlderThanAction(this, n, 3), continuation);
            }
        }
    }

    /**
     * Unlike deleteOlderThan, this ignores mode and always uses DeleteOlderThanAction with
     * selector 6.
     */
    @Override
    public Object deleteStaleSignatures(final long n, final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new DeleteOlderThanAction(this, n, 6), continuation);
    }

    @Override
    public Object getActiveSession(final ScenarioType scenarioType, final long n, final Continuation continuation) {
        // The 2 passed to acquire must equal the number of ? placeholders, and the bind indexes
        // that follow are 1-based.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM scenario_events WHERE scenarioType = ? AND timestamp >= ? ORDER BY timestamp ASC", 2);
        // The enum is stored as text, so it is converted through the Converters in actionMap
        // before binding. With n = 1000 the query returns that scenario's events stamped 1000 or
        // later, oldest first.
        acquire.bindString(1, ((Converters)this.actionMap).fromScenarioType(scenarioType));
        acquire.bindLong(2, n);
        // A fresh CancellationSignal lets Room abort the read when the calling coroutine is
        // cancelled. The false flag means no transaction is opened for this read.
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, false, new CancellationSignal(), new ScenarioQuery(this, acquire, 2), continuation);
    }

    /**
     * createFlow re-runs the query whenever threat_signatures is invalidated. The table array must
     * name every table the SQL reads, or changes to an unnamed table will not trigger a new
     * emission.
     */
    @Override
    public Flow getActiveSignatures() {
        return CoroutinesRoom.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "threat_signatures" }, new SignatureQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM threat_signatures WHERE isActive = 1", 0), 1));
    }

    /**
     * BlockedNumberQuery with selector 3 handles the full rows here. getBlockedCount reuses the
     * class with 2 for COUNT(*), isBlocked with 0 and getByPhoneNumber with 1.
     */
    @Override
    public Flow getAllBlockedNumbers() {
        return CoroutinesRoom.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "blocked_numbers" }, new BlockedNumberQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM blocked_numbers ORDER BY blockedAt DESC", 0), 3));
    }

    @Override
    public Flow getAllUserReports() {
        return CoroutinesRoom.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "user_spam_reports" }, new UserReportQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM user_spam_reports ORDER BY reportedAt DESC", 0), 3));
    }

    /**
     * Emits a fresh count after each invalidation of blocked_numbers, the same table
     * getAllBlockedNumbers watches, so both flows update together.
     */
    @Override
    public Flow getBlockedCount() {
        return CoroutinesRoom.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "blocked_numbers" }, new BlockedNumberQuery(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM blocked_numbers", 0), 2));
    }

    @Override
    public Object getByHash(final String s, final Continuation continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM threat_signatures WHERE hash = ?", 1);
        acquire.bindString(1, s);
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, false, new CancellationSignal(), new SignatureQuery(this, acquire, 0), continuation);
    }

    /**
     * LIMIT 1 keeps at most one row even if several rows share the same ibanFullHash.
     */
    @Override
    public Object getByIbanHash(final String s, final Continuation continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM known_ibans WHERE ibanFullHash = ? LIMIT 1", 1);
        acquire.bindString(1, s);
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, false, new CancellationSignal(), new KnownIbanQuery(this, acquire, 1), continuation);
    }

    @Override
    public Object getByPhoneHash(final String s, final Continuation continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user_spam_reports WHERE phoneNumberHash = ?", 1);
        acquire.bindString(1, s);
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, false, new CancellationSignal(), new UserReportQuery(this, acquire, 0), continuation);
    }

    @Override
    public Object getByPhoneNumber(final String s, final Continuation continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM blocked_numbers WHERE phoneNumber = ?", 1);
        acquire.bindString(1, s);
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, false, new CancellationSignal(), new BlockedNumberQuery(this, acquire, 1), continuation);
    }

    @Override
    public Object getBySender(final String s, final Continuation continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM known_ibans WHERE senderHash = ? ORDER BY lastSeenAt DESC", 1);
        acquire.bindString(1, s);
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, false, new CancellationSignal(), new KnownIbanQuery(this, acquire, 2), continuation);
    }

    @Override
    public Object getSignaturesByType(final String s, final Continuation continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM threat_signatures WHERE type = ? AND isActive = 1", 1);
        acquire.bindString(1, s);
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, false, new CancellationSignal(), new SignatureQuery(this, acquire, 2), continuation);
    }

    @Override
    public Object getUnsyncedReports(final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, false, new CancellationSignal(), new UserReportQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM user_spam_reports WHERE isSynced = 0", 0), 1), continuation);
    }

    @Override
    public Flow getUserReportCount() {
        return CoroutinesRoom.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "user_spam_reports" }, new UserReportQuery(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM user_spam_reports", 0), 2));
    }

    /**
     * The insert overloads differ only in their PooledTask selector: 3 for blocked numbers, 11 for
     * scenario events, 14 for threat signatures and 17 for user reports.
     */
    @Override
    public Object insert(final BlockedNumberEntity blockedNumberEntity, final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new PooledTask(3, this, blockedNumberEntity), continuation);
    }

    @Override
    public Object insert(final ScenarioEventEntity scenarioEventEntity, final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new PooledTask(11, this, scenarioEventEntity), continuation);
    }

    @Override
    public Object insert(final ThreatSignatureEntity threatSignatureEntity, final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new PooledTask(14, this, threatSignatureEntity), continuation);
    }

    @Override
    public Object insert(final UserSpamReportEntity userSpamReportEntity, final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new PooledTask(17, this, userSpamReportEntity), continuation);
    }

    @Override
    public Object insertAll(final List list, final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new PooledTask(15, this, list), continuation);
    }

    /**
     * EXISTS yields a single row holding 0 or 1, so the lookup can stop at the first match instead
     * of loading whole entries.
     */
    @Override
    public Object isBlocked(final String s, final Continuation continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM blocked_numbers WHERE phoneNumber = ?)", 1);
        acquire.bindString(1, s);
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, false, new CancellationSignal(), new BlockedNumberQuery(this, acquire, 0), continuation);
    }

    /**
     * linkAlert passes the string before the long to TimestampUpdateTask, while touchSeen passes
     * them the other way round. Their trailing selectors, 3 here and 1 there, also differ.
     */
    @Override
    public Object linkAlert(final long n, final String s, final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new TimestampUpdateTask(this, s, n, 3), continuation);
    }

    @Override
    public Object markAsSynced(final long n, final long n2, final Continuation continuation) {
        // DeleteRangeTask takes n2 before n, the reverse of this method's parameter order.
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new DeleteRangeTask(this, n2, n), continuation);
    }

    @Override
    public Flow observeAll() {
        return CoroutinesRoom.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "known_ibans" }, new KnownIbanQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM known_ibans ORDER BY lastSeenAt DESC", 0), 0));
    }

    @Override
    public Flow observeByType(final ScenarioType scenarioType, final int n) {
        // Binds the converted enum at 1 and the int limit as a long at 2. For example, n = 10
        // emits the ten newest events of that type, newest first, and re-emits on each
        // scenario_events change.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM scenario_events WHERE scenarioType = ? ORDER BY timestamp DESC LIMIT ?", 2);
        acquire.bindString(1, ((Converters)this.actionMap).fromScenarioType(scenarioType));
        acquire.bindLong(2, n);
        return CoroutinesRoom.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "scenario_events" }, new ScenarioQuery(this, acquire, 1));
    }

    @Override
    public Flow observeRecent(final int n) {
        // In SQLite a negative LIMIT removes the cap, so n = -1 would emit every event.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM scenario_events ORDER BY timestamp DESC LIMIT ?", 1);
        acquire.bindLong(1, n);
        return CoroutinesRoom.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "scenario_events" }, new ScenarioQuery(this, acquire, 0));
    }

    @Override
    public Object touchSeen(final String s, final long n, final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new TimestampUpdateTask(this, n, s, 1), continuation);
    }

    @Override
    public Object unblock(final String s, final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new PooledTask(4, this, s), continuation);
    }

    /**
     * This is the only write that takes a KnownIbanEntity, and it uses PooledTask selector 8.
     */
    @Override
    public Object upsert(final KnownIbanEntity knownIbanEntity, final Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl)this.database, true, new PooledTask(8, this, knownIbanEntity), continuation);
    }
}
