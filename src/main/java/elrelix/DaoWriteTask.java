package elrelix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds two strings to one threat alert update and runs it in a transaction. Kind 1 links an
 * alert to the remote action it triggered: the action id fills placeholder 1, the alert id 2.
 */
public final class DaoWriteTask implements Callable {
    public final ThreatAlertDaoImpl dao;
    public final int kind;
    public final String first;
    public final String second;

    public DaoWriteTask(ThreatAlertDaoImpl dao, int kind, String first, String second) {
        this.dao = dao;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sharedStatement = this.dao.__preparedStmtOfLinkAction;
        RoomDatabase database = this.dao.__db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindString(1, this.first);
        statement.bindString(2, this.second);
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
