/*
 * Stores and reads daily protection counters through Room. Calls come in two kinds. getRecentStats
 * and the four totals return Flows that Room re-runs after every write to protection_stats.
 * getStatsForDate, insert, update, the eight increments and deleteAll are suspend calls run
 * through CoroutinesRoom.execute. The nine shared write statements are built once in the
 * constructor and handed to StatementCall, which binds the optional date and runs one statement
 * per transaction. mapStats turns any cursor over the table into entities, and totalFlow wraps
 * each SUM query.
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

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.dao.ProtectionStatsDao;
import com.rentaria.elrelix.data.entity.ProtectionStatsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the protection_stats table, one row per yyyy-MM-dd date. Each increment is an
 * upsert: the first event of a date inserts the row with its own counter at 1.
 */
public final class ProtectionStatsDaoImpl implements ProtectionStatsDao {
    public final ElrelixDatabase_Impl __db;
    public final EntityInsertAdapter __insertionAdapterOfProtectionStatsEntity;
    public final EntityUpdateAdapter __updateAdapterOfProtectionStatsEntity;
    /**
     * Each is handed to StatementCall as a SharedSQLiteStatement, so one compiled statement is
     * reused across calls and given back after each.
     */
    public final BlockListQueries __preparedStmtOfIncrementSmsScanned;
    public final BlockListQueries __preparedStmtOfIncrementSmsQuarantined;
    public final BlockListQueries __preparedStmtOfIncrementCallsScreened;
    public final BlockListQueries __preparedStmtOfIncrementCallsBlocked;
    public final BlockListQueries __preparedStmtOfIncrementUrlsAnalyzed;
    public final BlockListQueries __preparedStmtOfIncrementUrlsBlocked;
    public final BlockListQueries __preparedStmtOfIncrementNotificationsScanned;
    public final BlockListQueries __preparedStmtOfIncrementNotificationsBlocked;
    /**
     * This one has no placeholder: deleteAll passes a null date, so nothing is bound.
     */
    public final BlockListQueries __preparedStmtOfDeleteAll;

    /**
     * All adapters and statements are created once against the same database and shared by every
     * call on this DAO.
     */
    public ProtectionStatsDaoImpl(ElrelixDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfProtectionStatsEntity = new EntityInsertAdapter(__db, 4);
        this.__updateAdapterOfProtectionStatsEntity = new EntityUpdateAdapter(this, __db, 3);
        this.__preparedStmtOfIncrementSmsScanned = new BlockListQueries(__db, 24);
        this.__preparedStmtOfIncrementSmsQuarantined = new BlockListQueries(__db, 25);
        this.__preparedStmtOfIncrementCallsScreened = new BlockListQueries(__db, 22);
        this.__preparedStmtOfIncrementCallsBlocked = new BlockListQueries(__db, 23);
        this.__preparedStmtOfIncrementUrlsAnalyzed = new BlockListQueries(__db, 26);
        this.__preparedStmtOfIncrementUrlsBlocked = new BlockListQueries(__db, 18);
        this.__preparedStmtOfIncrementNotificationsScanned = new BlockListQueries(__db, 20);
        this.__preparedStmtOfIncrementNotificationsBlocked = new BlockListQueries(__db, 21);
        this.__preparedStmtOfDeleteAll = new BlockListQueries(__db, 19);
    }

    /**
     * Returns the newest rows first, at most days of them. For example, days = 7 yields the seven
     * latest stored dates, which need not be seven calendar days when some dates have no row.
     * SQLite treats a negative LIMIT as no limit.
     */
    @Override
    public Flow getRecentStats(int days) {
        // The flow owns this query: it is bound once, reused on every re-run after a write to
        // protection_stats, and released only in finalize once the callable is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM protection_stats ORDER BY date DESC LIMIT ?", 1);
        _statement.bindLong(1, days);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"protection_stats"}, new Callable<List<ProtectionStatsEntity>>() {
            @Override
            public List<ProtectionStatsEntity> call() {
                // Each emission opens a fresh cursor and closes it even if mapping throws.
                Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    return mapStats(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Null means no row exists for that date; otherwise the first mapped row is returned.
     */
    @Override
    public Object getStatsForDate(String date, Continuation $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM protection_stats WHERE date = ?", 1);
        _statement.bindString(1, date);
        // A one-shot read: the CancellationSignal lets Room abort the query if the coroutine is
        // cancelled, and the statement is released in the finally after its single run.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<ProtectionStatsEntity>() {
            @Override
            public ProtectionStatsEntity call() {
                Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    List<ProtectionStatsEntity> _stats = mapStats(_cursor);
                    return _stats.isEmpty() ? null : _stats.get(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final ProtectionStatsEntity stats, Continuation $completion) {
        // The true flag marks the call as transactional, so Room runs it on its transaction
        // executor. The explicit begin and end below commit only if the adapter call returns, and
        // roll back otherwise.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfProtectionStatsEntity.insert(stats);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final ProtectionStatsEntity stats, Continuation $completion) {
        // Same transaction pattern as insert, writing through the update adapter instead.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __updateAdapterOfProtectionStatsEntity.handle(stats);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * The eight increments differ only in which shared statement they pass. Each runs in its own
     * transaction with the date as its only bound value, so two increments commit separately.
     */
    @Override
    public Object incrementSmsScanned(String date, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new StatementCall(__preparedStmtOfIncrementSmsScanned, date), $completion);
    }

    @Override
    public Object incrementSmsQuarantined(String date, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new StatementCall(__preparedStmtOfIncrementSmsQuarantined, date), $completion);
    }

    @Override
    public Object incrementCallsScreened(String date, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new StatementCall(__preparedStmtOfIncrementCallsScreened, date), $completion);
    }

    @Override
    public Object incrementCallsBlocked(String date, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new StatementCall(__preparedStmtOfIncrementCallsBlocked, date), $completion);
    }

    @Override
    public Object incrementUrlsAnalyzed(String date, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new StatementCall(__preparedStmtOfIncrementUrlsAnalyzed, date), $completion);
    }

    @Override
    public Object incrementUrlsBlocked(String date, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new StatementCall(__preparedStmtOfIncrementUrlsBlocked, date), $completion);
    }

    @Override
    public Object incrementNotificationsScanned(String date, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new StatementCall(__preparedStmtOfIncrementNotificationsScanned, date), $completion);
    }

    @Override
    public Object incrementNotificationsBlocked(String date, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new StatementCall(__preparedStmtOfIncrementNotificationsBlocked, date), $completion);
    }

    /**
     * Sums one counter across every stored date; the four totals differ only in the column summed.
     */
    @Override
    public Flow getTotalSmsQuarantined() {
        // The query has no placeholders, so nothing is bound before totalFlow takes it over.
        return totalFlow(RoomSQLiteQuery.acquire("SELECT SUM(smsQuarantined) FROM protection_stats", 0));
    }

    @Override
    public Flow getTotalCallsBlocked() {
        return totalFlow(RoomSQLiteQuery.acquire("SELECT SUM(callsBlocked) FROM protection_stats", 0));
    }

    @Override
    public Flow getTotalUrlsBlocked() {
        return totalFlow(RoomSQLiteQuery.acquire("SELECT SUM(urlsBlocked) FROM protection_stats", 0));
    }

    @Override
    public Flow getTotalNotificationsBlocked() {
        return totalFlow(RoomSQLiteQuery.acquire("SELECT SUM(notificationsBlocked) FROM protection_stats", 0));
    }

    @Override
    public Object deleteAll(Continuation $completion) {
        // Once this commits, the flows re-run: recent stats emit an empty list and every total
        // emits null.
        return CoroutinesRoom.execute(__db, true, new StatementCall(__preparedStmtOfDeleteAll, null), $completion);
    }

    /** SUM over no rows is NULL, which stays null. */
    Flow totalFlow(final RoomSQLiteQuery _statement) {
        // Like getRecentStats, this flow re-runs the query after each write to protection_stats
        // and releases it only in finalize.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"protection_stats"}, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Example: rows with 3 and 5 blocked calls give 8, while an empty table gives
                    // null rather than 0.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? Integer.valueOf(_cursor.getInt(0)) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Column indexes are found by name once per cursor, so the SELECT * column order does not
     * matter; an absent column throws before any row is read.
     */
    List<ProtectionStatsEntity> mapStats(Cursor cursor) {
        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        int notificationsScannedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationsScanned");
        int notificationsBlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationsBlocked");
        int callsScreenedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callsScreened");
        int callsBlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callsBlocked");
        int smsScannedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "smsScanned");
        int smsQuarantinedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "smsQuarantined");
        int urlsAnalyzedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urlsAnalyzed");
        int urlsBlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urlsBlocked");
        int vpnTrafficBlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vpnTrafficBlocked");
        ArrayList<ProtectionStatsEntity> stats = new ArrayList<>(cursor.getCount());
        // A fresh cursor sits before its first row, so moveToNext visits each row once and an
        // empty cursor yields an empty list.
        while (cursor.moveToNext()) {
            // Arguments must follow the entity constructor's order. Since most counters are ints,
            // a swap here would still compile and silently mix counters up.
            stats.add(new ProtectionStatsEntity(
                    cursor.getString(dateIndex),
                    cursor.getInt(notificationsScannedIndex),
                    cursor.getInt(notificationsBlockedIndex),
                    cursor.getInt(callsScreenedIndex),
                    cursor.getInt(callsBlockedIndex),
                    cursor.getInt(smsScannedIndex),
                    cursor.getInt(smsQuarantinedIndex),
                    cursor.getInt(urlsAnalyzedIndex),
                    cursor.getInt(urlsBlockedIndex),
                    cursor.getLong(vpnTrafficBlockedIndex)));
        }
        return stats;
    }

    /** Runs one shared statement in a transaction, with the date bound to its only placeholder. */
    final class StatementCall implements Callable<Unit> {
        final SharedSQLiteStatement statement;
        final String date;

        StatementCall(SharedSQLiteStatement statement, String date) {
            this.statement = statement;
            this.date = date;
        }

        /**
         * The statement is acquired and bound before the transaction opens and released in the
         * outer finally, so it goes back even when the update or commit throws.
         */
        @Override
        public Unit call() {
            SupportSQLiteStatement _stmt = statement.acquire();
            // A null date leaves placeholder 1 unbound, which the placeholder-free delete
            // statement needs.
            if (date != null) {
                _stmt.bindString(1, date);
            }
            try {
                __db.beginTransaction();
                try {
                    // The affected-row count is dropped; callers get Unit whether or not any row
                    // matched.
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
