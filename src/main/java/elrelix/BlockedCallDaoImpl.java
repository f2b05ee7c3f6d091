/*
 * Reads and writes blocked call records through the Room database held in __db. Every row read,
 * whether by a one-shot query or by a Flow, passes through mapCalls. Observed queries go through
 * CoroutinesRoom.createFlow, so they rerun after each change to blocked_calls. One-shot reads and
 * all writes go through CoroutinesRoom.execute as suspend calls that finish through the
 * Continuation. Writes open their own transaction, and the two statement-only updates share
 * StatementCall.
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
import com.rentaria.elrelix.data.dao.BlockedCallDao;
import com.rentaria.elrelix.data.entity.BlockedCallEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the blocked_calls table. Calls are ordered by callTime, newest first; whitelisting
 * sets isWhitelisted on every row of the number.
 */
public final class BlockedCallDaoImpl implements BlockedCallDao {
    public final ElrelixDatabase_Impl __db;
    /**
     * Turns the stored riskLevel string into the value BlockedCallEntity expects, inside mapCalls.
     */
    public final Converters converters = new Converters();
    /**
     * Used only by insert, which reads the new row id back through insertAndReturnId.
     */
    public final ElrelixInsertAdapter __insertionAdapterOfBlockedCallEntity;
    public final EntityUpdateAdapter __deletionAdapterOfBlockedCallEntity;
    /**
     * Both are BlockListQueries, built with kinds 1 and 2. StatementCall acquires and releases
     * them, so one compiled statement is reused across calls instead of being prepared each time.
     */
    public final BlockListQueries __preparedStmtOfWhitelist;
    public final BlockListQueries __preparedStmtOfDeleteAll;

    public BlockedCallDaoImpl(ElrelixDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfBlockedCallEntity = new ElrelixInsertAdapter(this, __db, 0);
        this.__deletionAdapterOfBlockedCallEntity = new EntityUpdateAdapter(this, __db, 0);
        this.__preparedStmtOfWhitelist = new BlockListQueries(__db, 1);
        this.__preparedStmtOfDeleteAll = new BlockListQueries(__db, 2);
    }

    /**
     * The statement is acquired once per call to this method. The returned Flow reruns it after
     * every insert, delete or whitelist on blocked_calls, so collectors get the whole list again,
     * newest first.
     */
    @Override
    public Flow getAllBlockedCalls() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM blocked_calls ORDER BY callTime DESC", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"blocked_calls"}, new CallListQuery(_statement));
    }

    /**
     * With 12 rows and limit 5, the Flow emits the 5 rows with the largest callTime. Limit 0 emits
     * an empty list, and in SQLite a negative limit sets no bound.
     */
    @Override
    public Flow getRecentBlockedCalls(int limit) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM blocked_calls ORDER BY callTime DESC LIMIT ?", 1);
        _statement.bindLong(1, limit);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"blocked_calls"}, new CallListQuery(_statement));
    }

    /**
     * Matches phoneNumber by exact string equality, so two differently formatted forms of one
     * number count as different numbers. Gives null when no row matches.
     */
    @Override
    public Object getByPhoneNumber(String number, Continuation $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM blocked_calls WHERE phoneNumber = ? ORDER BY callTime DESC LIMIT 1", 1);
        _statement.bindString(1, number);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<BlockedCallEntity>() {
            @Override
            public BlockedCallEntity call() {
                Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    List<BlockedCallEntity> _calls = mapCalls(_cursor);
                    return _calls.isEmpty() ? null : _calls.get(0);
                } finally {
                    _cursor.close();
                    // This read runs once, so the statement goes back to Room right after it,
                    // unlike the flows.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * The row is committed only when insertAndReturnId returns without throwing. The Long it gives
     * back is the new row id.
     */
    @Override
    public Object insert(final BlockedCallEntity call, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                __db.beginTransaction();
                try {
                    Long _result = __insertionAdapterOfBlockedCallEntity.insertAndReturnId(call);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object whitelist(String number, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new StatementCall(__preparedStmtOfWhitelist, number), $completion);
    }

    /**
     * If handle throws, setTransactionSuccessful is skipped, so endTransaction rolls the delete
     * back.
     */
    @Override
    public Object delete(final BlockedCallEntity call, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfBlockedCallEntity.handle(call);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * The null tells StatementCall to bind nothing, so the delete-all statement runs without
     * arguments.
     */
    @Override
    public Object deleteAll(Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new StatementCall(__preparedStmtOfDeleteAll, null), $completion);
    }

    /**
     * A callTime equal to since still counts: with since 100 and calls at 99, 100 and 150, the
     * count is 2. A new count is emitted after each change to blocked_calls.
     */
    @Override
    public Flow getBlockedCountSince(long since) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM blocked_calls WHERE callTime >= ?", 1);
        _statement.bindLong(1, since);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"blocked_calls"}, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                }
            }

            // The Flow may rerun this callable many times, so the statement is released only once
            // the callable itself is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Column indexes are looked up by name once per cursor, and a missing column throws at once.
     * Only callerName is null-checked. The loop starts with moveToNext, so the cursor must be
     * positioned before its first row.
     */
    List<BlockedCallEntity> mapCalls(Cursor cursor) {
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
        int callerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callerName");
        int riskLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskLevel");
        int reasonCodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reasonCodes");
        int confidenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confidence");
        int callTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callTime");
        int actionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action");
        int isWhitelistedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isWhitelisted");
        ArrayList<BlockedCallEntity> calls = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Arguments follow the BlockedCallEntity constructor order. isWhitelisted is stored as
            // an integer, and any nonzero value reads as true.
            calls.add(new BlockedCallEntity(
                    cursor.getLong(idIndex),
                    cursor.getString(phoneNumberIndex),
                    cursor.isNull(callerNameIndex) ? null : cursor.getString(callerNameIndex),
                    converters.toRiskLevel(cursor.getString(riskLevelIndex)),
                    cursor.getString(reasonCodesIndex),
                    cursor.getFloat(confidenceIndex),
                    cursor.getLong(callTimeIndex),
                    cursor.getString(actionIndex),
                    cursor.getInt(isWhitelistedIndex) != 0));
        }
        return calls;
    }

    /** A list query that runs again on every table change and releases its statement when dropped. */
    final class CallListQuery implements Callable<List<BlockedCallEntity>> {
        final RoomSQLiteQuery statement;

        CallListQuery(RoomSQLiteQuery statement) {
            this.statement = statement;
        }

        @Override
        public List<BlockedCallEntity> call() {
            Cursor _cursor = DBUtil.query(__db, statement, false);
            try {
                return mapCalls(_cursor);
            } finally {
                _cursor.close();
            }
        }

        @Override
        protected void finalize() {
            statement.release();
        }
    }

    /** Runs one shared statement in a transaction, with the number bound to its only placeholder. */
    final class StatementCall implements Callable<Unit> {
        final SharedSQLiteStatement statement;
        final String number;

        StatementCall(SharedSQLiteStatement statement, String number) {
            this.statement = statement;
            this.number = number;
        }

        @Override
        public Unit call() {
            SupportSQLiteStatement _stmt = statement.acquire();
            if (number != null) {
                _stmt.bindString(1, number);
            }
            try {
                // The transaction sits inside the outer try, so the statement is released even
                // when the update or endTransaction throws.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            } finally {
                statement.release(_stmt);
            }
        }
    }
}
