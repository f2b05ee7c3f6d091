/*
 * Runs a delete-all statement that takes no arguments: call picks a database and shared statement
 * from the DAO by kind, acquires the statement, runs it in a transaction and returns Unit.
 */
package elrelix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Empties one table inside a transaction. kind picks the DAO and its statement: 1 blocked
 * numbers, 2 call history, 8 spam reports, any other value user spam reports.
 */
public final class DeleteAllAction implements Callable {
    public final Object dao;
    public final int kind;

    public DeleteAllAction(Object dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        RoomDatabase database;
        SharedSQLiteStatement sharedStatement;
        // dao must be of the class its kind expects, or the cast throws ClassCastException; kind 1
        // and the default read the same handler field but cast it to different statement types.
        switch (this.kind) {
            case 1: {
                ElrelixDataAccess access = (ElrelixDataAccess) this.dao;
                database = (ElrelixDatabase_Impl) access.database;
                sharedStatement = (BlockListQueries) access.handler;
                break;
            }
            case 2: {
                CallHistoryDaoImpl callHistoryDao = (CallHistoryDaoImpl) this.dao;
                database = callHistoryDao.database;
                sharedStatement = callHistoryDao.deleteAllQuery;
                break;
            }
            case 8: {
                SpamReportRoomDao spamReportDao = (SpamReportRoomDao) this.dao;
                database = spamReportDao.__db;
                sharedStatement = spamReportDao.__preparedStmtOfDeleteAll;
                break;
            }
            default: {
                ElrelixDataAccess access = (ElrelixDataAccess) this.dao;
                database = (ElrelixDatabase_Impl) access.database;
                sharedStatement = (SharedStatement) access.handler;
                break;
            }
        }
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the shared statement even when the delete throws.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran first; an exception
                // from the update leaves the table unchanged.
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
