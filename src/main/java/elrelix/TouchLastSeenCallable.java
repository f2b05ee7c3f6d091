/*
 * Callable that records when a family member was last seen. call acquires the DAO's shared update
 * statement, binds the time and uid, runs it inside a transaction and releases the statement in
 * every case.
 */
package elrelix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Sets a family member's lastSeenAt inside a transaction: the time fills placeholder 1, the uid 2. */
public final class TouchLastSeenCallable implements Callable {
    public final FamilyMemberDaoImpl dao;
    public final long lastSeenAt;
    public final String uid;
    public final int kind;

    public TouchLastSeenCallable(FamilyMemberDaoImpl dao, long lastSeenAt, String uid, int kind) {
        this.dao = dao;
        this.lastSeenAt = lastSeenAt;
        this.uid = uid;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sharedStatement = (BlockListQueries) this.dao.updateAdapter;
        RoomDatabase database = (ElrelixDatabase_Impl) this.dao.database;
        // Acquired and bound before the transaction starts, so binding happens outside it.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.lastSeenAt);
        statement.bindString(2, this.uid);
        try {
            database.beginTransaction();
            try {
                // The changed-row count is ignored, so an unknown uid commits with no error.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release sits in the outer finally, so the shared statement is returned even if the
            // update or the transaction throws.
            sharedStatement.release(statement);
        }
    }
}
