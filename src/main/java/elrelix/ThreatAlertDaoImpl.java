/*
 * Room-backed data access for rows of the threat_alerts table. Writes run through
 * CoroutinesRoom.execute inside a transaction and suspend the caller. One-shot reads run outside a
 * transaction with a fresh CancellationSignal. Observe methods return a Flow from
 * CoroutinesRoom.createFlow that re-runs its query whenever threat_alerts is invalidated. Each
 * query binds its arguments into a RoomSQLiteQuery and passes it to an AlertQueryCallable together
 * with an integer variant.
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
import com.rentaria.elrelix.data.dao.ThreatAlertDao;
import com.rentaria.elrelix.data.entity.ThreatAlertEntity;

public final class ThreatAlertDaoImpl implements ThreatAlertDao {
    /**
     * Converts ThreatAlertType into the string stored in the type column, as getByTypeSince does.
     */
    public final Converters __converters = new Converters();
    public final ElrelixDatabase_Impl __db;
    public final ElrelixInsertAdapter __insertAdapterOfThreatAlertEntity;
    public final EntityUpdateAdapter __updateAdapterOfThreatAlertEntity;
    /**
     * These statements are created once, in the constructor, against the same database.
     */
    public final SharedStatement __preparedStmtOfMarkResolved;
    public final SharedStatement __preparedStmtOfDeleteOlderThan;
    public final SharedStatement __preparedStmtOfClearAll;
    public final SharedStatement __preparedStmtOfLinkAction;

    public ThreatAlertDaoImpl(ElrelixDatabase_Impl elrelixDatabase_Impl) {
        this.__db = elrelixDatabase_Impl;
        this.__insertAdapterOfThreatAlertEntity = new ElrelixInsertAdapter(this, elrelixDatabase_Impl, 8);
        this.__updateAdapterOfThreatAlertEntity = new EntityUpdateAdapter(this, elrelixDatabase_Impl, 1);
        this.__preparedStmtOfMarkResolved = new SharedStatement(elrelixDatabase_Impl, 17);
        this.__preparedStmtOfDeleteOlderThan = new SharedStatement(elrelixDatabase_Impl, 18);
        this.__preparedStmtOfClearAll = new SharedStatement(elrelixDatabase_Impl, 19);
        this.__preparedStmtOfLinkAction = new SharedStatement(elrelixDatabase_Impl, 16);
    }

    @Override
    public final Object upsert(final ThreatAlertEntity threatAlertEntity, Continuation continuation) {
        // true runs the write in a transaction. The same TransactionalDaoCall class serves upsert
        // and update, and only the passed 0 or 1 differs.
        return CoroutinesRoom.execute(this.__db, true, new TransactionalDaoCall(this, threatAlertEntity, 0), continuation);
    }

    @Override
    public final Object update(final ThreatAlertEntity threatAlertEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new TransactionalDaoCall(this, threatAlertEntity, 1), continuation);
    }

    @Override
    public final Flow observeRecent(String familyId, int limit) {
        // Placeholders are 1-based, the second acquire argument is their count, and limit binds as
        // a long. For example, observeRecent("f1", 20) emits at most the 20 newest alerts of
        // family f1 and re-emits them on each table change.
        RoomSQLiteQuery queryStatementJ = RoomSQLiteQuery.acquire("SELECT * FROM threat_alerts WHERE familyId = ? ORDER BY timestamp DESC LIMIT ?", 2);
        queryStatementJ.bindString(1, familyId);
        queryStatementJ.bindLong(2, limit);
        // false means the query is not wrapped in a transaction, and the table array names what
        // triggers a re-query.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"threat_alerts"}, new AlertQueryCallable(this, queryStatementJ, 0));
    }

    @Override
    public final Flow observeUnresolved(String familyId) {
        // resolved = 0 selects unresolved alerts, newest first.
        RoomSQLiteQuery queryStatementJ = RoomSQLiteQuery.acquire("SELECT * FROM threat_alerts WHERE familyId = ? AND resolved = 0 ORDER BY timestamp DESC", 1);
        queryStatementJ.bindString(1, familyId);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"threat_alerts"}, new AlertQueryCallable(this, queryStatementJ, 1));
    }

    @Override
    public final Flow observeCriticalUnresolvedCount(String familyId) {
        // Emits a single count of the family's unresolved alerts whose severity string is exactly
        // CRITICAL.
        RoomSQLiteQuery queryStatementJ = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM threat_alerts WHERE familyId = ? AND resolved = 0 AND severity = 'CRITICAL'", 1);
        queryStatementJ.bindString(1, familyId);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"threat_alerts"}, new AlertQueryCallable(this, queryStatementJ, 2));
    }

    @Override
    public final Flow observeForDependent(String familyId, String uid, int limit) {
        // Same as observeRecent, but also restricted to alerts whose fromUid equals uid.
        RoomSQLiteQuery queryStatementJ = RoomSQLiteQuery.acquire("SELECT * FROM threat_alerts WHERE familyId = ? AND fromUid = ? ORDER BY timestamp DESC LIMIT ?", 3);
        queryStatementJ.bindString(1, familyId);
        queryStatementJ.bindString(2, uid);
        queryStatementJ.bindLong(3, limit);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"threat_alerts"}, new AlertQueryCallable(this, queryStatementJ, 4));
    }

    @Override
    public final Object getByTypeSince(ThreatAlertType threatAlertType, long since, Continuation continuation) {
        RoomSQLiteQuery queryStatementJ = RoomSQLiteQuery.acquire("SELECT * FROM threat_alerts WHERE type = ? AND timestamp >= ?", 2);
        // The enum goes through the converter so that it matches the stored string. The bound on
        // since is inclusive, so an alert stamped exactly at since is returned.
        queryStatementJ.bindString(1, this.__converters.fromThreatAlertType(threatAlertType));
        queryStatementJ.bindLong(2, since);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new AlertQueryCallable(this, queryStatementJ, 5), continuation);
    }

    @Override
    public final Object getById(String alertId, Continuation continuation) {
        // LIMIT 1 keeps the result to at most one row even if alertId repeats.
        RoomSQLiteQuery queryStatementJ = RoomSQLiteQuery.acquire("SELECT * FROM threat_alerts WHERE alertId = ? LIMIT 1", 1);
        queryStatementJ.bindString(1, alertId);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new AlertQueryCallable(this, queryStatementJ, 3), continuation);
    }

    @Override
    public final Object markResolved(String alertId, String resolvedBy, long resolvedAt, Continuation continuation) {
        // Constructor arguments are passed as resolvedAt, resolvedBy, alertId, the reverse of the
        // method's parameter order.
        return CoroutinesRoom.execute(this.__db, true, new EmptyDaoCall(this, resolvedAt, resolvedBy, alertId), continuation);
    }

    @Override
    public final Object linkAction(String alertId, String linkedActionId, Continuation continuation) {
        // The write goes through DaoWriteTask in a transaction, with linkedActionId passed before
        // alertId.
        return CoroutinesRoom.execute(this.__db, true, new DaoWriteTask(this, 1, linkedActionId, alertId), continuation);
    }

    @Override
    public final Object deleteOlderThan(long cutoffTime, Continuation continuation) {
        // Deletion runs in a transaction, with cutoffTime handed to DeleteOlderThanAction.
        return CoroutinesRoom.execute(this.__db, true, new DeleteOlderThanAction(this, cutoffTime, 5), continuation);
    }
}
