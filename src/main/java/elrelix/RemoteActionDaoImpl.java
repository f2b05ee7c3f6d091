/*
 * Reads and writes remote actions in the local Room database. Single lookups and writes run
 * through CoroutinesRoom.execute, while observePending and observeHistory return flows that rerun
 * their query whenever remote_actions changes. Each of the three precompiled shared statements is
 * acquired, bound, run inside a transaction and released. Every read maps its rows with
 * mapActions, which decodes type and status through the one Converters instance.
 */
package elrelix;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.dao.RemoteActionDao;
import com.rentaria.elrelix.data.entity.RemoteActionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the remote_actions table. upsert runs as PooledTask kind 10; type and status are
 * stored as their enum names.
 */
public final class RemoteActionDaoImpl implements RemoteActionDao {
    public final ElrelixDatabase_Impl database;
    /**
     * Typed as Object and cast to Converters wherever it is used; the same instance serves both
     * reads and writes.
     */
    public final Object converters = new Converters();
    public final ElrelixInsertAdapter adapter;
    /**
     * A shared statement is compiled once and reused. acquire hands out the compiled statement and
     * release returns it, so each acquire below is paired with a release in a finally.
     */
    public final SharedSQLiteStatement updateStatusStatement;
    public final SharedSQLiteStatement expireStaleStatement;
    public final SharedSQLiteStatement deleteOlderThanStatement;

    public RemoteActionDaoImpl(ElrelixDatabase_Impl __db) {
        this.database = __db;
        this.adapter = new ElrelixInsertAdapter(this, __db, 5);
        this.updateStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameters are bound in this order: status name, executedAt, failureReason,
                // actionId.
                return "UPDATE remote_actions SET status = ?, executedAt = ?, failureReason = ? WHERE actionId = ?";
            }
        };
        this.expireStaleStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The comparison is strict. A PENDING row with expiresAt 1000 stays pending at now
                // 1000 and becomes EXPIRED at 1001. Rows in any other status are left alone. The
                // quoted names must match the enum names the converters write.
                return "UPDATE remote_actions SET status = 'EXPIRED' WHERE status = 'PENDING' AND expiresAt < ?";
            }
        };
        this.deleteOlderThanStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Also strict: a row created exactly at before is kept. Status is not checked, so
                // pending actions are deleted too.
                return "DELETE FROM remote_actions WHERE createdAt < ?";
            }
        };
    }

    @Override
    public Object upsert(RemoteActionEntity action, Continuation $completion) {
        // The true flag runs the task inside a transaction.
        return CoroutinesRoom.execute(database, true, new PooledTask(10, this, action), $completion);
    }

    @Override
    public Object getById(String actionId, Continuation $completion) {
        // This is a one-shot query, so the finally below releases the statement after its single
        // run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM remote_actions WHERE actionId = ?", 1);
        _statement.bindString(1, actionId);
        // The CancellationSignal lets a cancelled coroutine stop the query while it runs.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<RemoteActionEntity>() {
            @Override
            public RemoteActionEntity call() {
                Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    List<RemoteActionEntity> _actions = mapActions(_cursor);
                    // Only the first mapped row is returned, and no match gives null.
                    return _actions.isEmpty() ? null : _actions.get(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow observePending(String uid) {
        // Oldest first, so a collector receives pending actions in the order they were created.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM remote_actions WHERE targetUid = ? AND status = 'PENDING' ORDER BY createdAt ASC", 1);
        _statement.bindString(1, uid);
        // The table list makes Room rerun the query after any write to remote_actions, including a
        // status change that drops a row out of the pending set.
        return CoroutinesRoom.createFlow(database, false, new String[]{"remote_actions"}, new ActionListQuery(_statement));
    }

    @Override
    public Flow observeHistory(String familyId, int limit) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM remote_actions WHERE familyId = ? ORDER BY createdAt DESC LIMIT ?", 2);
        _statement.bindString(1, familyId);
        // SQLite treats a negative LIMIT as no limit and a LIMIT of 0 as no rows.
        _statement.bindLong(2, limit);
        return CoroutinesRoom.createFlow(database, false, new String[]{"remote_actions"}, new ActionListQuery(_statement));
    }

    @Override
    public Object updateStatus(final String actionId, final RemoteActionStatus status, final Long ts, final String reason, Continuation $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
                _stmt.bindString(1, ((Converters) converters).fromRemoteActionStatus(status));
                // A null timestamp or reason is bound as SQL NULL, which clears executedAt or
                // failureReason on the row.
                if (ts == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindLong(2, ts);
                }
                if (reason == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, reason);
                }
                _stmt.bindString(4, actionId);
                try {
                    // Without setTransactionSuccessful, endTransaction rolls the update back. If
                    // executeUpdateDelete throws, that call is skipped, so the write is not
                    // committed, and the outer finally still releases the statement.
                    database.beginTransaction();
                    try {
                        // An actionId with no matching row changes nothing and raises no error.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateStatusStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object expireStale(final long now, Continuation $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = expireStaleStatement.acquire();
                _stmt.bindLong(1, now);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    expireStaleStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteOlderThan(final long before, Continuation $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                SupportSQLiteStatement _stmt = deleteOlderThanStatement.acquire();
                _stmt.bindLong(1, before);
                try {
                    database.beginTransaction();
                    try {
                        // Returns the number of deleted rows, or 0 when nothing was older.
                        Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteOlderThanStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * The caller owns the cursor and closes it. Column indexes are looked up by name once, and a
     * missing column throws.
     */
    List<RemoteActionEntity> mapActions(Cursor cursor) {
        Converters _converters = (Converters) converters;
        int actionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actionId");
        int familyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "familyId");
        int issuedByUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "issuedByUid");
        int targetUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetUid");
        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int payloadJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payloadJson");
        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int executedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "executedAt");
        int failureReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "failureReason");
        int expiresAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
        ArrayList<RemoteActionEntity> actions = new ArrayList<>(cursor.getCount());
        // Only executedAt and failureReason keep SQL NULL as null; every other column is read
        // directly.
        while (cursor.moveToNext()) {
            actions.add(new RemoteActionEntity(
                    cursor.getString(actionIdIndex),
                    cursor.getString(familyIdIndex),
                    cursor.getString(issuedByUidIndex),
                    cursor.getString(targetUidIndex),
                    _converters.toRemoteActionType(cursor.getString(typeIndex)),
                    cursor.getString(payloadJsonIndex),
                    _converters.toRemoteActionStatus(cursor.getString(statusIndex)),
                    cursor.getLong(createdAtIndex),
                    cursor.isNull(executedAtIndex) ? null : Long.valueOf(cursor.getLong(executedAtIndex)),
                    cursor.isNull(failureReasonIndex) ? null : cursor.getString(failureReasonIndex),
                    cursor.getLong(expiresAtIndex)));
        }
        return actions;
    }

    /** A list query that runs again on every table change and releases its statement when dropped. */
    final class ActionListQuery implements Callable<List<RemoteActionEntity>> {
        final RoomSQLiteQuery statement;

        ActionListQuery(RoomSQLiteQuery statement) {
            this.statement = statement;
        }

        @Override
        public List<RemoteActionEntity> call() {
            // The statement is not released here, because the same bound statement serves every
            // rerun of the flow.
            Cursor _cursor = DBUtil.query(database, statement, false);
            try {
                return mapActions(_cursor);
            } finally {
                _cursor.close();
            }
        }

        @Override
        protected void finalize() {
            // Runs when the garbage collector frees this callable, so the statement stays acquired
            // for as long as the flow holds it.
            statement.release();
        }
    }
}
