package elrelix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds a string and a long to one update statement of ElrelixDataAccess and runs it in a
 * transaction. Kind 1 (touchSeen) binds the timestamp first and the IBAN id second on actionMap;
 * kind 3 (linkAlert) binds the alert id first and the event id second on pendingBroadcasts.
 */
public final class TimestampUpdateTask implements Callable {
    public final ElrelixDataAccess dao;
    public final String text;
    public final long value;
    public final int kind;

    public TimestampUpdateTask(ElrelixDataAccess dao, String text, long value, int kind) {
        this.dao = dao;
        this.text = text;
        this.value = value;
        this.kind = kind;
    }

    public TimestampUpdateTask(ElrelixDataAccess dao, long value, String text, int kind) {
        this(dao, text, value, kind);
    }

    @Override
    public final Object call() {
        RoomDatabase database = (ElrelixDatabase_Impl) this.dao.database;
        SharedSQLiteStatement sharedStatement;
        SupportSQLiteStatement statement;
        switch (this.kind) {
            case 1:
                sharedStatement = (BlockListQueries) this.dao.actionMap;
                statement = sharedStatement.acquire();
                statement.bindLong(1, this.value);
                statement.bindString(2, this.text);
                break;
            default:
                sharedStatement = (SharedStatement) this.dao.pendingBroadcasts;
                statement = sharedStatement.acquire();
                statement.bindString(1, this.text);
                statement.bindLong(2, this.value);
                break;
        }
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
