/*
 * Runs a one-argument SQL statement inside a database transaction and returns Unit. switchId picks
 * whether the owner's pendingBroadcasts or handler statement is used; the two branches are
 * otherwise the same.
 */
package elrelix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;

import java.util.concurrent.Callable;

public final class RemoveCallable implements Callable {
    public final String argument;
    public final int switchId;
    public final ElrelixDataAccess owner;

    public RemoveCallable(ElrelixDataAccess dao, String identifier, int switchId) {
        this.switchId = switchId;
        this.owner = dao;
        this.argument = identifier;
    }

    @Override
    public final Object call() {
        switch (switchId) {
            case 0: {
                // The shared statement comes from the owner, so every call reuses it through
                // acquire and release.
                SharedSQLiteStatement statement = (BlockListQueries) owner.pendingBroadcasts;
                RoomDatabase db = (ElrelixDatabase_Impl) owner.database;
                SupportSQLiteStatement stmt = statement.acquire();
                stmt.bindString(1, argument);
                // Release sits in the outer finally, so the statement goes back to its owner even
                // when the transaction throws.
                try {
                    db.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        // Without this mark, endTransaction rolls the change back, so it must
                        // follow a successful execute.
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    statement.release(stmt);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same sequence as case 0, using the handler statement instead.
                SharedSQLiteStatement statement = (BlockListQueries) owner.handler;
                RoomDatabase db = (ElrelixDatabase_Impl) owner.database;
                SupportSQLiteStatement stmt = statement.acquire();
                stmt.bindString(1, argument);
                try {
                    db.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    statement.release(stmt);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
