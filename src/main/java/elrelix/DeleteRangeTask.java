/*
 * Callable that takes the shared statement (owner.actionMap) and the database from its owner. It
 * binds start to parameter 1 and end to parameter 2, runs executeUpdateDelete inside a transaction
 * and returns Unit.INSTANCE.
 */
package elrelix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;

import java.util.concurrent.Callable;

/** Binds the two bounds to the shared statement and executes it inside a transaction. */
public final class DeleteRangeTask implements Callable {
    public final long start;
    public final long end;
    public final ElrelixDataAccess owner;

    public DeleteRangeTask(ElrelixDataAccess owner, long start, long end) {
        this.owner = owner;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object call() {
        ElrelixDataAccess c = this.owner;
        SharedSQLiteStatement deleteBetween = (SharedSQLiteStatement) c.actionMap;
        RoomDatabase __db = (ElrelixDatabase_Impl) c.database;
        // Binding happens before the transaction opens; the outer finally still releases the
        // statement if anything later throws.
        SupportSQLiteStatement _stmt = deleteBetween.acquire();
        _stmt.bindLong(1, start);
        _stmt.bindLong(2, end);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // If executeUpdateDelete throws, this is skipped and endTransaction rolls the work
                // back.
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        } finally {
            deleteBetween.release(_stmt);
        }
    }
}
