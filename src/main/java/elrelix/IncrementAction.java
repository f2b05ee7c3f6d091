/*
 * Performs one counter update as a Callable, returning Unit. call picks one of the DAO's three
 * shared prepared statements by kind, binds the timestamp and phone hash, and runs the update
 * inside its own transaction. The statement goes back to the DAO whether the update succeeds or
 * throws.
 */
package elrelix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Raises one report counter of a spam report row in a transaction: kind 0 safe, 1 spam, any other
 * kind scam. The timestamp fills placeholder 1 and the phone hash placeholder 2.
 */
public final class IncrementAction implements Callable {
    public final SpamReportRoomDao dao;
    public final long timestamp;
    public final String phoneNumberHash;
    public final int kind;

    public IncrementAction(SpamReportRoomDao dao, long timestamp, String phoneNumberHash, int kind) {
        this.dao = dao;
        this.timestamp = timestamp;
        this.phoneNumberHash = phoneNumberHash;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sharedStatement;
        switch (this.kind) {
            case 0:
                sharedStatement = this.dao.__preparedStmtOfIncrementSafeReport;
                break;
            case 1:
                sharedStatement = this.dao.__preparedStmtOfIncrementSpamReport;
                break;
            default:
                sharedStatement = this.dao.__preparedStmtOfIncrementScamReport;
                break;
        }
        RoomDatabase database = this.dao.__db;
        // The outer finally returns this statement with release even when the update or the
        // transaction throws, so later calls can acquire the shared statement again.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.timestamp);
        statement.bindString(2, this.phoneNumberHash);
        try {
            database.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
                // change back; the exception then leaves call.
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
