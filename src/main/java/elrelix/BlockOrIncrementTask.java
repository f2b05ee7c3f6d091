/*
 * Runs one shared upsert statement for a blocked phone number inside a Room transaction and
 * returns Unit. It takes the statement and the database from the given data access object, binds
 * the seven placeholders from its fields, and executes the insert. The transaction commits only if
 * that insert returns without throwing. Once binding is done, the transaction is ended and the
 * statement released even when the insert throws.
 */
package elrelix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts a blocked number or, when it is already blocked, raises its call count. lastCallAt fills
 * placeholder 6 for a new row and placeholder 7 for the conflict branch.
 */
public final class BlockOrIncrementTask implements Callable {
    public final ElrelixDataAccess dao;
    public final String phoneNumber;
    public final String name;
    public final String reason;
    public final long blockedAt;
    public final String blockedBy;
    public final long lastCallAt;

    public BlockOrIncrementTask(ElrelixDataAccess dao, String phoneNumber, String name, String reason, long blockedAt, String blockedBy, long lastCallAt) {
        this.dao = dao;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.reason = reason;
        this.blockedAt = blockedAt;
        this.blockedBy = blockedBy;
        this.lastCallAt = lastCallAt;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sharedStatement = (BlockListQueries) this.dao.actionMap;
        RoomDatabase database = (ElrelixDatabase_Impl) this.dao.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Placeholders are numbered from 1, and their order must match the SQL of the shared
        // statement that the data access object holds.
        statement.bindString(1, this.phoneNumber);
        statement.bindString(2, this.name);
        statement.bindString(3, this.reason);
        statement.bindLong(4, this.blockedAt);
        statement.bindString(5, this.blockedBy);
        statement.bindLong(6, this.lastCallAt);
        // Binding the same value twice means the new-row path and the count-raising path both
        // record an identical last-call time.
        statement.bindLong(7, this.lastCallAt);
        try {
            database.beginTransaction();
            try {
                statement.executeInsert();
                // Reached only after executeInsert returns; if it throws, endTransaction runs
                // without this mark and the change is rolled back.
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
