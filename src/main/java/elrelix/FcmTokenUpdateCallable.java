/*
 * Runs one update on a shared prepared statement held by the member DAO: it binds the values,
 * executes the statement inside a database transaction and returns Unit. The statement is acquired
 * from the DAO's shared statement and released in the outer finally, so it goes back to the pool
 * even when the update or the transaction fails.
 */
package elrelix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Stores a family member's FCM token inside a transaction: the token (null clears it) fills
 * placeholder 1, the uid 2.
 */
public final class FcmTokenUpdateCallable implements Callable {
    public final FamilyMemberDaoImpl dao;
    public final int kind;
    public final String token;
    public final String uid;

    public FcmTokenUpdateCallable(FamilyMemberDaoImpl dao, int kind, String token, String uid) {
        this.dao = dao;
        this.kind = kind;
        this.token = token;
        this.uid = uid;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sharedStatement = (BlockListQueries) this.dao.fcmTokenAdapter;
        RoomDatabase database = (ElrelixDatabase_Impl) this.dao.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        if (this.token == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.token);
        }
        statement.bindString(2, this.uid);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // endTransaction runs before the release and rolls back unless
                // setTransactionSuccessful was reached, for example when executeUpdateDelete
                // throws.
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
