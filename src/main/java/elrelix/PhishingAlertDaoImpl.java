/*
 * Implements the phishing alert DAO over Room. The three list and count queries return Flows that
 * Room re-runs whenever phishing_alerts changes, while the domain search is a one-shot suspending
 * query. Each write is a suspending call that runs in its own transaction. Reads hand a
 * RoomSQLiteQuery to PhishingAlertCallable; updateUserAction, deleteAll and deleteOlderThan use
 * prepared statements that must be acquired before binding and released afterwards.
 */
package elrelix;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.dao.PhishingAlertDao;
import com.rentaria.elrelix.data.entity.PhishingAlertEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the phishing_alerts table. Writes run in a transaction through CoroutinesRoom;
 * reads go through PhishingAlertCallable, whose id picks the result shape.
 */
public final class PhishingAlertDaoImpl implements PhishingAlertDao {
    public final ElrelixDatabase_Impl __db;
    public final Converters __converters = new Converters();
    /**
     * The adapters and prepared-statement holders are created once per DAO and share one database.
     * Each holder hands out a reusable statement through acquire and takes it back through
     * release.
     */
    public final ElrelixInsertAdapter __insertAdapterOfPhishingAlertEntity;
    public final EntityUpdateAdapter __deletionAdapterOfPhishingAlertEntity;
    public final BlockListQueries __preparedStmtOfUpdateUserAction;
    public final BlockListQueries __preparedStmtOfDeleteOlderThan;
    public final BlockListQueries __preparedStmtOfDeleteAll;

    public PhishingAlertDaoImpl(ElrelixDatabase_Impl __db) {
        this.__db = __db;
        this.__insertAdapterOfPhishingAlertEntity = new ElrelixInsertAdapter(this, __db, 3);
        this.__deletionAdapterOfPhishingAlertEntity = new EntityUpdateAdapter(this, __db, 2);
        this.__preparedStmtOfUpdateUserAction = new BlockListQueries(__db, 15);
        this.__preparedStmtOfDeleteOlderThan = new BlockListQueries(__db, 16);
        this.__preparedStmtOfDeleteAll = new BlockListQueries(__db, 17);
    }

    @Override
    public Flow getAllAlerts() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM phishing_alerts ORDER BY detectedAt DESC", 0);
        // The table name list tells Room which invalidations re-run the query, and false means the
        // query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"phishing_alerts"}, new PhishingAlertCallable(this, _statement, 0));
    }

    @Override
    public Flow getRecentAlerts(int limit) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM phishing_alerts ORDER BY detectedAt DESC LIMIT ?", 1);
        // SQLite treats a negative LIMIT as no limit, so a limit of -1 returns every alert, while
        // 0 returns none.
        _statement.bindLong(1, limit);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"phishing_alerts"}, new PhishingAlertCallable(this, _statement, 1));
    }

    @Override
    public Flow getAlertCountSince(long since) {
        // The bound is inclusive: with since 1000, an alert detected at 1000 is counted. Each
        // change to the table re-emits the count.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM phishing_alerts WHERE detectedAt >= ?", 1);
        _statement.bindLong(1, since);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"phishing_alerts"}, new PhishingAlertCallable(this, _statement, 2));
    }

    /**
     * The table keeps the full URL and no separate domain, so an alert matches when its URL
     * contains the domain.
     */
    @Override
    public Object getAlertsByDomain(String domain, Continuation $completion) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM phishing_alerts WHERE url LIKE '%' || ? || '%'", 1);
        _statement.bindString(1, domain);
        // Unlike the Flow queries, this runs once when awaited. The CancellationSignal lets Room
        // stop the query if the coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new PhishingAlertCallable(this, _statement, 3), $completion);
    }

    @Override
    public Object insert(final PhishingAlertEntity alert, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                __db.beginTransaction();
                try {
                    // The returned Long is the new row id. If the insert throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
                    Long _result = __insertAdapterOfPhishingAlertEntity.insertAndReturnId(alert);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateUserAction(final long id, final String action, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserAction.acquire();
                // The binding order must match the statement's placeholders: action goes to the
                // first, id to the second.
                _stmt.bindString(1, action);
                _stmt.bindLong(2, id);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Release sits in the outer finally, so the statement goes back to its holder
                    // even when the update or the transaction fails.
                    __preparedStmtOfUpdateUserAction.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final PhishingAlertEntity alert, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Runs inside the transaction, so an exception from handle leaves the table
                    // unchanged.
                    __deletionAdapterOfPhishingAlertEntity.handle(alert);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Nothing is bound before execution, unlike the other two prepared-statement
                // writes.
                SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteOlderThan(final long before, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
                _stmt.bindLong(1, before);
                try {
                    __db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of rows affected, which becomes
                        // the call's result; it is 0 when no row matched.
                        Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteOlderThan.release(_stmt);
                }
            }
        }, $completion);
    }
}
