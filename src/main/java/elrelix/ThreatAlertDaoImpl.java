package elrelix;

import android.os.CancellationSignal;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.dao.ThreatAlertDao;
import com.rentaria.elrelix.data.entity.ThreatAlertEntity;

/**
 * Each query acquires its statement with the count of ? placeholders and binds them by 1-based
 * index in SQL order.
 */
public final class ThreatAlertDaoImpl implements ThreatAlertDao {
    public final Converters __converters = new Converters();
    public final ElrelixDatabase_Impl __db;
    public final EntityInsertAdapter __insertAdapterOfThreatAlertEntity;
    public final EntityUpdateAdapter __updateAdapterOfThreatAlertEntity;
    public final SharedStatement __preparedStmtOfMarkResolved;
    public final SharedStatement __preparedStmtOfDeleteOlderThan;
    public final SharedStatement __preparedStmtOfClearAll;

    public ThreatAlertDaoImpl(ElrelixDatabase_Impl elrelixDatabase_Impl) {
        this.__db = elrelixDatabase_Impl;
        this.__insertAdapterOfThreatAlertEntity = new EntityInsertAdapter(this, elrelixDatabase_Impl, 8);
        this.__updateAdapterOfThreatAlertEntity = new EntityUpdateAdapter(this, elrelixDatabase_Impl, 1);
        this.__preparedStmtOfMarkResolved = new SharedStatement(elrelixDatabase_Impl, 17);
        this.__preparedStmtOfDeleteOlderThan = new SharedStatement(elrelixDatabase_Impl, 18);
        this.__preparedStmtOfClearAll = new SharedStatement(elrelixDatabase_Impl, 19);
    }

    /**
     * Every write runs through runInTransaction on this database and completes through the
     * continuation.
     */
    @Override
    public final Object upsert(final ThreatAlertEntity threatAlertEntity, Continuation2 continuation) {
        return StateFlowFactory.runInTransaction(this.__db, new EmptyDaoCall2(this, threatAlertEntity, 0), continuation);
    }

    @Override
    public final Object update(final ThreatAlertEntity threatAlertEntity, Continuation2 continuation) {
        return StateFlowFactory.runInTransaction(this.__db, new EmptyDaoCall2(this, threatAlertEntity, 1), continuation);
    }

    /**
     * Results are newest first. limit is bound as a long, and SQLite treats a negative LIMIT as no
     * limit.
     */
    @Override
    public final Flow observeRecent(String familyId, int limit) {
        QueryStatement queryStatementJ = QueryStatement.acquire(2, "SELECT * FROM threat_alerts WHERE familyId = ? ORDER BY timestamp DESC LIMIT ?");
        queryStatementJ.bindString(1, familyId);
        queryStatementJ.bindLong(2, limit);
        // The flow is tied only to threat_alerts, so a query reading other tables must list them
        // here too.
        return StateFlowFactory.createFlow(this.__db, false, new String[]{"threat_alerts"}, new AlertQueryCallable(this, queryStatementJ, 0));
    }

    @Override
    public final Flow observeUnresolved(String familyId) {
        QueryStatement queryStatementJ = QueryStatement.acquire(1, "SELECT * FROM threat_alerts WHERE familyId = ? AND resolved = 0 ORDER BY timestamp DESC");
        queryStatementJ.bindString(1, familyId);
        return StateFlowFactory.createFlow(this.__db, false, new String[]{"threat_alerts"}, new AlertQueryCallable(this, queryStatementJ, 1));
    }

    @Override
    public final Flow observeCriticalUnresolvedCount(String familyId) {
        // severity is matched as the literal text 'CRITICAL', so it must equal the stored text for
        // that severity.
        QueryStatement queryStatementJ = QueryStatement.acquire(1, "SELECT COUNT(*) FROM threat_alerts WHERE familyId = ? AND resolved = 0 AND severity = 'CRITICAL'");
        queryStatementJ.bindString(1, familyId);
        return StateFlowFactory.createFlow(this.__db, false, new String[]{"threat_alerts"}, new AlertQueryCallable(this, queryStatementJ, 2));
    }

    @Override
    public final Flow observeForDependent(String familyId, String uid, int limit) {
        QueryStatement queryStatementJ = QueryStatement.acquire(3, "SELECT * FROM threat_alerts WHERE familyId = ? AND fromUid = ? ORDER BY timestamp DESC LIMIT ?");
        queryStatementJ.bindString(1, familyId);
        queryStatementJ.bindString(2, uid);
        queryStatementJ.bindLong(3, limit);
        return StateFlowFactory.createFlow(this.__db, false, new String[]{"threat_alerts"}, new AlertQueryCallable(this, queryStatementJ, 4));
    }

    /**
     * The type is bound through Converters so it matches the stored text. since is inclusive.
     */
    @Override
    public final Object getByTypeSince(ThreatAlertType threatAlertType, long since, Continuation2 continuation) {
        QueryStatement queryStatementJ = QueryStatement.acquire(2, "SELECT * FROM threat_alerts WHERE type = ? AND timestamp >= ?");
        queryStatementJ.bindString(1, this.__converters.fromThreatAlertType(threatAlertType));
        queryStatementJ.bindLong(2, since);
        // One-shot reads get a fresh CancellationSignal per call and return through the
        // continuation rather than as a flow.
        return StateFlowFactory.runQuery(this.__db, new CancellationSignal(), new AlertQueryCallable(this, queryStatementJ, 5), continuation);
    }

    @Override
    public final Object getById(String alertId, Continuation2 continuation) {
        // LIMIT 1 yields at most one row even if alertId repeats.
        QueryStatement queryStatementJ = QueryStatement.acquire(1, "SELECT * FROM threat_alerts WHERE alertId = ? LIMIT 1");
        queryStatementJ.bindString(1, alertId);
        return StateFlowFactory.runQuery(this.__db, new CancellationSignal(), new AlertQueryCallable(this, queryStatementJ, 3), continuation);
    }

    @Override
    public final Object markResolved(String alertId, String resolvedBy, long resolvedAt, Continuation2 continuation) {
        // EmptyDaoCall takes its arguments as resolvedAt, resolvedBy, alertId, which is not the
        // order of this method's parameters.
        return StateFlowFactory.runInTransaction(this.__db, new EmptyDaoCall(this, resolvedAt, resolvedBy, alertId), continuation);
    }

    @Override
    public final Object linkAction(String alertId, String linkedActionId, Continuation2 continuation) {
        return StateFlowFactory.runInTransaction(this.__db, new DaoWriteTask(this, 1, linkedActionId, alertId), continuation);
    }

    @Override
    public final Object deleteOlderThan(long cutoffTime, Continuation2 continuation) {
        return StateFlowFactory.runInTransaction(this.__db, new DeleteOlderThanAction(this, cutoffTime, 5), continuation);
    }
}
