/*
 * Reads and writes quarantined items through Room. getAllItems, the filtered lists, the unread
 * list and the unread count return Flows that Room re-runs after every write to quarantined_items.
 * getItemById, the entity writes, the mark-as calls and both deletions are suspend calls run
 * through CoroutinesRoom.execute. Every list query goes through ItemListQuery and mapItems, so all
 * reads build entities the same way, with Converters turning stored strings back into enums. The
 * mark-as calls and deleteAll share StatementCall, while deleteOlderThan runs its own callable
 * because it returns the number of rows removed.
 */
package elrelix;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.dao.QuarantinedItemDao;
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity;
import com.rentaria.elrelix.engine.QuarantineItemType;
import com.rentaria.elrelix.engine.RiskLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the quarantined_items table, which the notification path writes and the quarantine
 * list reads. Entity writes go through QuarantineDaoCallable: 0 deletes, 1 updates, 2 inserts.
 * The type and risk level are stored as their enum names.
 */
public final class QuarantinedItemDaoImpl implements QuarantinedItemDao {
    public final RoomDatabase db;
    /**
     * Used both ways: enums to strings when binding query values, strings back to enums in
     * mapItems.
     */
    public final Converters converters = new Converters();
    public final ElrelixInsertAdapter insertionAdapter;
    public final EntityUpdateAdapter deletionAdapter;
    public final EntityUpdateAdapter updateAdapter;
    public final BlockListQueries markAsReadStatement;
    public final BlockListQueries markAsAllowedStatement;
    public final BlockListQueries markAsBlockedStatement;
    /**
     * Unlike the statements above, these two define their SQL right here through createQuery.
     */
    public final SharedSQLiteStatement deleteOlderThanStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public QuarantinedItemDaoImpl(ElrelixDatabase_Impl __db) {
        this.db = __db;
        this.insertionAdapter = new ElrelixInsertAdapter(this, __db, 4);
        this.deletionAdapter = new EntityUpdateAdapter(this, __db, 4);
        this.updateAdapter = new EntityUpdateAdapter(this, __db, 6);
        this.markAsReadStatement = new BlockListQueries(__db, 27);
        this.markAsAllowedStatement = new BlockListQueries(__db, 28);
        this.markAsBlockedStatement = new BlockListQueries(__db, 29);
        this.deleteOlderThanStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM quarantined_items WHERE quarantinedAt < ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM quarantined_items";
            }
        };
    }

    /**
     * Newest first by quarantinedAt, the order every list query here shares.
     */
    @Override
    public Flow getAllItems() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM quarantined_items ORDER BY quarantinedAt DESC", 0);
        return CoroutinesRoom.createFlow(db, false, new String[]{"quarantined_items"}, new ItemListQuery(_statement));
    }

    @Override
    public Flow getItemsByType(QuarantineItemType type) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM quarantined_items WHERE type = ? ORDER BY quarantinedAt DESC", 1);
        // Bound as its converted string, the same form mapItems converts back.
        _statement.bindString(1, converters.fromQuarantineItemType(type));
        return CoroutinesRoom.createFlow(db, false, new String[]{"quarantined_items"}, new ItemListQuery(_statement));
    }

    /**
     * Collects every RiskLevel whose declaration order is at or above minLevel. minLevel always
     * matches itself, so the IN list never comes out empty. With the lowest level as minLevel
     * every level is included, and with the highest only one placeholder is emitted.
     */
    @Override
    public Flow getItemsByMinRiskLevel(RiskLevel minLevel) {
        List<String> _levels = new ArrayList<>();
        for (RiskLevel _level : RiskLevel.values()) {
            if (_level.compareTo(minLevel) >= 0) {
                _levels.add(converters.fromRiskLevel(_level));
            }
        }
        StringBuilder _sql = new StringBuilder("SELECT * FROM quarantined_items WHERE riskLevel IN (");
        for (int _i = 0; _i < _levels.size(); _i++) {
            // Commas go between placeholders only: three levels give ?, ?, ?.
            _sql.append(_i == 0 ? "?" : ", ?");
        }
        _sql.append(") ORDER BY quarantinedAt DESC");
        // The argument count given to acquire must match the placeholders, and both come from
        // _levels.size().
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), _levels.size());
        for (int _i = 0; _i < _levels.size(); _i++) {
            // SQLite placeholders are 1-based, hence _i + 1.
            _statement.bindString(_i + 1, _levels.get(_i));
        }
        return CoroutinesRoom.createFlow(db, false, new String[]{"quarantined_items"}, new ItemListQuery(_statement));
    }

    @Override
    public Flow getUnreadItems() {
        // Keeps only rows whose isRead is exactly 0; mapItems reads any non-zero value as true.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM quarantined_items WHERE isRead = 0 ORDER BY quarantinedAt DESC", 0);
        return CoroutinesRoom.createFlow(db, false, new String[]{"quarantined_items"}, new ItemListQuery(_statement));
    }

    @Override
    public Flow getUnreadCount() {
        // COUNT returns one row even for an empty table, so this flow emits 0 rather than null,
        // unlike the SUM totals of the stats DAO.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM quarantined_items WHERE isRead = 0", 0);
        return CoroutinesRoom.createFlow(db, false, new String[]{"quarantined_items"}, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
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

    @Override
    public Object getItemById(long id, Continuation $completion) {
        // Returns null for an unknown id. As a one-shot read, the statement is released after its
        // single run, and the CancellationSignal lets Room abort it on coroutine cancellation.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM quarantined_items WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return CoroutinesRoom.execute(db, false, new CancellationSignal(), new Callable<QuarantinedItemEntity>() {
            @Override
            public QuarantinedItemEntity call() {
                Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    List<QuarantinedItemEntity> _items = mapItems(_cursor);
                    return _items.isEmpty() ? null : _items.get(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(QuarantinedItemEntity item, Continuation $completion) {
        // Insert, update and delete differ only in the kind handed to QuarantineDaoCallable along
        // with this DAO and the item.
        return CoroutinesRoom.execute(db, true, new QuarantineDaoCallable(this, item, 2), $completion);
    }

    @Override
    public Object update(QuarantinedItemEntity item, Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new QuarantineDaoCallable(this, item, 1), $completion);
    }

    @Override
    public Object delete(QuarantinedItemEntity item, Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new QuarantineDaoCallable(this, item, 0), $completion);
    }

    @Override
    public Object markAsRead(long id, Continuation $completion) {
        // The mark-as calls bind the row id and run one statement per transaction, returning Unit
        // however many rows changed.
        return CoroutinesRoom.execute(db, true, new StatementCall(markAsReadStatement, id), $completion);
    }

    @Override
    public Object markAsBlocked(long id, Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new StatementCall(markAsBlockedStatement, id), $completion);
    }

    @Override
    public Object markAsAllowed(long id, Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new StatementCall(markAsAllowedStatement, id), $completion);
    }

    /**
     * Returns the number of rows removed, with a strict cutoff: before = 1000 deletes a row
     * quarantined at 999 and keeps one at 1000.
     */
    @Override
    public Object deleteOlderThan(final long before, Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Acquired and bound before the transaction opens, and released in the outer
                // finally so it goes back to the shared statement even if the delete or commit
                // throws.
                SupportSQLiteStatement _stmt = deleteOlderThanStatement.acquire();
                _stmt.bindLong(1, before);
                try {
                    db.beginTransaction();
                    try {
                        Integer _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteOlderThanStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation $completion) {
        // A null id leaves the placeholder-free DELETE unbound.
        return CoroutinesRoom.execute(db, true, new StatementCall(deleteAllStatement, null), $completion);
    }

    /** Rows in the column order of the entity constructor. */
    List<QuarantinedItemEntity> mapItems(Cursor cursor) {
        // Indexes are found by name once per cursor, so SELECT * column order does not matter; an
        // absent column throws before any row is read.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        int senderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
        int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
        int riskLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskLevel");
        int reasonCodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reasonCodes");
        int confidenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confidence");
        int detailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "details");
        int quarantinedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quarantinedAt");
        int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
        int isAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAllowed");
        int isBlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBlocked");
        ArrayList<QuarantinedItemEntity> items = new ArrayList<>(cursor.getCount());
        // A fresh cursor sits before its first row, so every row is visited once and an empty
        // cursor yields an empty list.
        while (cursor.moveToNext()) {
            // type and riskLevel go back through Converters. Only sender and packageName are
            // checked for NULL, and the three flags map any non-zero value to true.
            items.add(new QuarantinedItemEntity(
                    cursor.getLong(idIndex),
                    converters.toQuarantineItemType(cursor.getString(typeIndex)),
                    cursor.getString(contentIndex),
                    cursor.isNull(senderIndex) ? null : cursor.getString(senderIndex),
                    cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex),
                    converters.toRiskLevel(cursor.getString(riskLevelIndex)),
                    cursor.getString(reasonCodesIndex),
                    cursor.getFloat(confidenceIndex),
                    cursor.getString(detailsIndex),
                    cursor.getLong(quarantinedAtIndex),
                    cursor.getInt(isReadIndex) != 0,
                    cursor.getInt(isAllowedIndex) != 0,
                    cursor.getInt(isBlockedIndex) != 0));
        }
        return items;
    }

    /** A list query that runs again on every table change and releases its statement when dropped. */
    final class ItemListQuery implements Callable<List<QuarantinedItemEntity>> {
        final RoomSQLiteQuery statement;

        ItemListQuery(RoomSQLiteQuery statement) {
            this.statement = statement;
        }

        @Override
        public List<QuarantinedItemEntity> call() {
            // Each run opens and closes its own cursor, while the statement stays held for the
            // next run.
            Cursor _cursor = DBUtil.query(db, statement, false);
            try {
                return mapItems(_cursor);
            } finally {
                _cursor.close();
            }
        }

        /**
         * Releases only once the callable is garbage-collected, since until then the flow may run
         * the query again.
         */
        @Override
        protected void finalize() {
            statement.release();
        }
    }

    /** Runs one shared statement in a transaction, with the id bound to its only placeholder. */
    final class StatementCall implements Callable<Unit> {
        final SharedSQLiteStatement statement;
        final Long id;

        StatementCall(SharedSQLiteStatement statement, Long id) {
            this.statement = statement;
            this.id = id;
        }

        @Override
        public Unit call() {
            // Acquired and bound before the transaction, and released in the outer finally even if
            // the update or commit throws.
            SupportSQLiteStatement _stmt = statement.acquire();
            // A null id binds nothing, which deleteAll's placeholder-free statement needs.
            if (id != null) {
                _stmt.bindLong(1, id);
            }
            try {
                db.beginTransaction();
                try {
                    // The affected-row count is dropped; callers get Unit either way.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            } finally {
                statement.release(_stmt);
            }
        }
    }
}
