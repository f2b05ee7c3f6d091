/*
 * The DAO runs this as a Callable. call() borrows the DAO's shared prepared statement, binds the
 * three captured values, executes the update and returns Unit.
 */
package elrelix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Marks one threat alert resolved, by whom and when, inside a transaction. */
public final class EmptyDaoCall implements Callable {
    public final ThreatAlertDaoImpl dao;
    public final long resolvedAt;
    public final String resolvedBy;
    public final String alertId;

    public EmptyDaoCall(ThreatAlertDaoImpl dao, long resolvedAt, String resolvedBy, String alertId) {
        this.dao = dao;
        this.resolvedAt = resolvedAt;
        this.resolvedBy = resolvedBy;
        this.alertId = alertId;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sharedStatement = this.dao.__preparedStmtOfMarkResolved;
        RoomDatabase database = this.dao.__db;
        // Binds resolvedBy, resolvedAt and alertId to placeholders 1, 2 and 3, so the shared
        // statement's SQL must use that order.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindString(1, this.resolvedBy);
        statement.bindLong(2, this.resolvedAt);
        statement.bindString(3, this.alertId);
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
            // Runs even when the update or the commit throws, so the shared statement is always
            // returned for the next caller.
            sharedStatement.release(statement);
        }
    }
}
