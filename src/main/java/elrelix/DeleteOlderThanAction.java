/*
 * Deletes rows against a single bound cutoff: call picks the DAO's database and shared statement
 * by kind, binds before as the only argument, runs the delete in a transaction and returns the
 * affected row count boxed as Integer, or Unit for kind 6.
 */
package elrelix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the rows older than the cutoff inside a transaction and returns how many went. kind
 * picks the DAO and its statement: 0 call history, 3 scenario events, 4 spam reports, 5 threat
 * alerts, 6 threat signatures (returns Unit), any other value user spam reports.
 */
public final class DeleteOlderThanAction implements Callable {
    public final Object dao;
    public final long before;
    public final int kind;

    public DeleteOlderThanAction(Object dao, long before, int kind) {
        this.dao = dao;
        this.before = before;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        RoomDatabase database;
        SharedSQLiteStatement sharedStatement;
        // A dao that is not of the class its kind expects throws ClassCastException at the cast.
        switch (this.kind) {
            case 0: {
                CallHistoryDaoImpl callHistoryDao = (CallHistoryDaoImpl) this.dao;
                database = callHistoryDao.database;
                sharedStatement = callHistoryDao.deleteOlderThanQuery;
                break;
            }
            // Scenario events keep their statement in handler, not pendingBroadcasts.
            case 3: {
                ElrelixDataAccess access = (ElrelixDataAccess) this.dao;
                database = (ElrelixDatabase_Impl) access.database;
                sharedStatement = (SharedStatement) access.handler;
                break;
            }
            case 4: {
                SpamReportRoomDao spamReportDao = (SpamReportRoomDao) this.dao;
                database = spamReportDao.__db;
                sharedStatement = spamReportDao.__preparedStmtOfDeleteOlderThan;
                break;
            }
            case 5: {
                ThreatAlertDaoImpl threatAlertDao = (ThreatAlertDaoImpl) this.dao;
                database = threatAlertDao.__db;
                sharedStatement = threatAlertDao.__preparedStmtOfDeleteOlderThan;
                break;
            }
            default: {
                // Threat signatures (6) and user spam reports both keep the statement in
                // pendingBroadcasts.
                ElrelixDataAccess access = (ElrelixDataAccess) this.dao;
                database = (ElrelixDatabase_Impl) access.database;
                sharedStatement = (SharedStatement) access.pendingBroadcasts;
                break;
            }
        }
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // The cutoff is bound right after acquire, so each use of the shared statement carries
        // this task's value and not one left from an earlier call.
        statement.bindLong(1, this.before);
        try {
            database.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows removed; with kind 5 and four
                // alerts older than the cutoff, call returns 4.
                Integer deleted = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                // The count is computed for kind 6 as well but dropped in favour of Unit.
                return this.kind == 6 ? Unit.INSTANCE : deleted;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release runs even if the delete throws, handing the statement back to the shared
            // statement for reuse.
            sharedStatement.release(statement);
        }
    }
}
