/*
 * Room data access for sms_messages. Each read acquires a RoomSQLiteQuery, binds its arguments and
 * wraps it in a Flow through CoroutinesRoom.createFlow, which watches the sms_messages table and
 * reruns the SmsMessageQuery after writes to it. Writes are suspending: insert and delete hand an
 * SmsInsertTask to CoroutinesRoom.execute, while the two updates run one shared prepared statement
 * inside a database transaction.
 */
package elrelix;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.dao.SmsMessageDao;
import com.rentaria.elrelix.data.entity.SmsMessageEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the sms_messages table. Inserts and deletes run as SmsInsertTask (0 inserts, 1
 * deletes); reads go through SmsMessageQuery, whose kind picks the row shape.
 */
public final class SmsStore implements SmsMessageDao {
    public final RoomDatabase database;
    public final Converters converter = new Converters();
    public final ElrelixInsertAdapter insertionAdapter;
    public final EntityUpdateAdapter deletionAdapter;
    /**
     * Each shared statement is created once per DAO and reused; every acquire below is paired with
     * a release in a finally block.
     */
    public final SharedSQLiteStatement markConversationAsReadStatement;
    public final SharedSQLiteStatement setQuarantinedStatement;

    public SmsStore(ElrelixDatabase_Impl __db) {
        this.database = __db;
        this.insertionAdapter = new ElrelixInsertAdapter(this, __db, 7);
        this.deletionAdapter = new EntityUpdateAdapter(this, __db, 7);
        this.markConversationAsReadStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Marks every message from the address as read, not just the newest.
                return "UPDATE sms_messages SET isRead = 1 WHERE address = ?";
            }
        };
        this.setQuarantinedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE sms_messages SET isQuarantined = ? WHERE id = ?";
            }
        };
    }

    @Override
    public Flow getAllMessages() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sms_messages ORDER BY timestamp DESC", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"sms_messages"}, new SmsMessageQuery(this, _statement, 0));
    }

    @Override
    public Flow getConversations() {
        // The subquery keeps the largest id per address, so each address yields one row, and the
        // inner ORDER BY does not change which ids match. Example: address A with rows 3 and 7
        // gives only row 7; the rows then sort by newest timestamp first.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM sms_messages \n        WHERE id IN (\n            SELECT MAX(id) FROM sms_messages \n            GROUP BY address \n            ORDER BY timestamp DESC\n        )\n        ORDER BY timestamp DESC\n    ", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"sms_messages"}, new SmsMessageQuery(this, _statement, 1));
    }

    @Override
    public Flow getUnreadCount() {
        // Quarantined messages are left out of the count, so 5 unread with 2 quarantined gives 3.
        // Kind 4 maps the single count column instead of rows.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sms_messages WHERE isRead = 0 AND isQuarantined = 0", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"sms_messages"}, new SmsMessageQuery(this, _statement, 4));
    }

    @Override
    public Flow getQuarantinedMessages() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sms_messages WHERE isQuarantined = 1 ORDER BY timestamp DESC", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"sms_messages"}, new SmsMessageQuery(this, _statement, 3));
    }

    @Override
    public Flow getMessagesByAddress(String address) {
        // Sorted oldest first, unlike the newest-first lists above.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sms_messages WHERE address = ? ORDER BY timestamp ASC", 1);
        _statement.bindString(1, address);
        return CoroutinesRoom.createFlow(database, false, new String[]{"sms_messages"}, new SmsMessageQuery(this, _statement, 5));
    }

    @Override
    public Flow getMessagesByThread(long threadId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sms_messages WHERE threadId = ? ORDER BY timestamp ASC", 1);
        _statement.bindLong(1, threadId);
        return CoroutinesRoom.createFlow(database, false, new String[]{"sms_messages"}, new SmsMessageQuery(this, _statement, 6));
    }

    @Override
    public Object insert(SmsMessageEntity message, Continuation $completion) {
        // The true argument runs the task inside a transaction; the same task class with kind 1
        // does the delete.
        return CoroutinesRoom.execute(database, true, new SmsInsertTask(this, message, 0), $completion);
    }

    @Override
    public Object delete(SmsMessageEntity message, Continuation $completion) {
        return CoroutinesRoom.execute(database, true, new SmsInsertTask(this, message, 1), $completion);
    }

    @Override
    public Object markConversationAsRead(final String address, Continuation $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired and bound before the transaction begins; placeholder 1
                // takes the address.
                SupportSQLiteStatement _stmt = markConversationAsReadStatement.acquire();
                _stmt.bindString(1, address);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        // Only reached when the update did not throw; otherwise endTransaction
                        // rolls the change back.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Released in the outer finally so the shared statement becomes available
                    // again even when the transaction fails.
                    markConversationAsReadStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object setQuarantined(final long id, final boolean isQuarantined, Continuation $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = setQuarantinedStatement.acquire();
                // The boolean is stored as 1 or 0 in placeholder 1 and the row id in placeholder
                // 2, matching the order in the SQL.
                _stmt.bindLong(1, isQuarantined ? 1L : 0L);
                _stmt.bindLong(2, id);
                try {
                    database.beginTransaction();
                    try {
                        // The number of changed rows is ignored, so an unknown id finishes without
                        // error.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    setQuarantinedStatement.release(_stmt);
                }
            }
        }, $completion);
    }
}
