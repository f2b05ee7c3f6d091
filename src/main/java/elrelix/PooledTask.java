/*
 * A Callable that performs one Room database write, chosen by kind, when call() runs. The field
 * first holds the DAO object and second holds the payload: a single entity, an Iterable of
 * entities, or a String key. Insert branches pass the payload to one of the DAO's insert adapters
 * inside a transaction. Statement branches acquire a shared prepared statement, bind the string,
 * run it inside a transaction and release it. Branches that insert with insertAndReturnId return
 * the new row id as a Long, and all others return Unit.INSTANCE. The runtime types of first and
 * second must match the branch, or a ClassCastException is thrown from call().
 */
package elrelix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;



import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.entity.AllowedSenderEntity;
import com.rentaria.elrelix.data.entity.BlockedNumberEntity;
import com.rentaria.elrelix.data.entity.CallHistoryEntry;
import com.rentaria.elrelix.data.entity.FamilyMemberEntity;
import com.rentaria.elrelix.data.entity.KnownIbanEntity;
import com.rentaria.elrelix.data.entity.RemoteActionEntity;
import com.rentaria.elrelix.data.entity.ScenarioEventEntity;
import com.rentaria.elrelix.data.entity.ThreatSignatureEntity;
import com.rentaria.elrelix.data.entity.UserSpamReportEntity;

import java.util.List;
import java.util.concurrent.Callable;


public final class PooledTask implements Callable {
    /**
     * Object whose database and adapter or statement fields the selected branch reads; it is cast
     * to a different DAO type per kind.
     */
    public final Object first;
    /**
     * Payload for the branch: an entity, an Iterable of entities, or a String bound to statement
     * parameter 1.
     */
    public final Object second;
    // Selects which operation call() performs.
    public final int kind;

    /**
     * Keeps the objects in argument order: obj becomes first (the DAO) and obj2 becomes second
     * (the payload).
     */
    public PooledTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Stores the objects in the opposite order from the three-argument constructor. Here obj
     * becomes second (the payload) and obj2 becomes first (the DAO), so callers pass the payload
     * before the DAO.
     */
    public PooledTask(int i, Object obj, boolean z, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Every branch calls beginTransaction before its try and endTransaction in its finally. If
     * insert or execute throws, setTransactionSuccessful is never reached, so Room rolls back the
     * write and the exception propagates to whoever invoked call().
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        switch (kind) {
            // Inserts one AllowedSenderEntity through the DAO's insert adapter, inside its own
            // transaction.
            case 0: {
                AllowedSenderDaoImpl dao = (AllowedSenderDaoImpl) this.first;
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    dao.__insertAdapterOfAllowedSenderEntity.insert((AllowedSenderEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Runs the DAO's shared remove statement with the string as its only argument.
            case 1: {
                AllowedSenderDaoImpl dao = (AllowedSenderDaoImpl) this.first;
                SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfRemove;
                RoomDatabase database = dao.__db;
                // acquire sits outside the outer try, so release only runs for a statement that
                // was actually obtained. The outer finally still releases it when the transaction
                // throws, which keeps the shared statement reusable by later calls.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // SQLite parameter indexes start at 1, and the value is bound before the
                // transaction opens.
                statement.bindString(1, (String) this.second);
                try {
                    database.beginTransaction();
                    try {
                        // The affected-row count returned here is discarded, so the branch returns
                        // Unit whether zero rows matched or many.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            // Same acquire, bind, execute and release sequence, using FamilyMemberDaoImpl's
            // deleteAdapter statement.
            case 2: {
                FamilyMemberDaoImpl dao = (FamilyMemberDaoImpl) this.first;
                SharedSQLiteStatement sharedStatement = (BlockListQueries) dao.deleteAdapter;
                RoomDatabase database = (ElrelixDatabase_Impl) dao.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.second);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            // Inserts one BlockedNumberEntity. The receiverMap field must hold an
            // EntityInsertAdapter here; kinds 8 and the default make the same cast.
            case 3: {
                ElrelixDataAccess dao = (ElrelixDataAccess) this.first;
                RoomDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((EntityInsertAdapter) dao.receiverMap).insert((BlockedNumberEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Runs the statement held in pendingBroadcasts with the string bound, following the
            // same release-in-finally pattern as kind 1.
            case 4: {
                ElrelixDataAccess dao = (ElrelixDataAccess) this.first;
                SharedSQLiteStatement sharedStatement = (BlockListQueries) dao.pendingBroadcasts;
                RoomDatabase database = (ElrelixDatabase_Impl) dao.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.second);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            // Inserts a CallHistoryEntry and returns its new row id.
            case 5: {
                CallHistoryDaoImpl dao = (CallHistoryDaoImpl) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                // rowId is declared before the try so it can be returned after the finally. It is
                // only reached when the insert succeeded and the transaction was marked
                // successful.
                Long rowId;
                try {
                    rowId = dao.insertionAdapter.insertAndReturnId((CallHistoryEntry) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return rowId;
            }
            // Inserts a single FamilyMemberEntity through upsertAdapter.
            case 6: {
                FamilyMemberDaoImpl dao = (FamilyMemberDaoImpl) this.first;
                RoomDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((ElrelixInsertAdapter) dao.upsertAdapter).insert((FamilyMemberEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Inserts a whole Iterable of family members in one transaction. If any element fails,
            // the rows already written in this call are rolled back too. An empty Iterable commits
            // no rows and still returns Unit.
            case 7: {
                FamilyMemberDaoImpl dao = (FamilyMemberDaoImpl) this.first;
                RoomDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((ElrelixInsertAdapter) dao.upsertAdapter).insert((Iterable) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Inserts a KnownIbanEntity through receiverMap as an EntityInsertAdapter and returns
            // the row id as a Long.
            case 8: {
                ElrelixDataAccess dao = (ElrelixDataAccess) this.first;
                RoomDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                Long rowId;
                try {
                    rowId = ((EntityInsertAdapter) dao.receiverMap).insertAndReturnId((KnownIbanEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return rowId;
            }
            // Inserts one RemoteActionEntity through the DAO's adapter field.
            case 10: {
                RemoteActionDaoImpl dao = (RemoteActionDaoImpl) this.first;
                RoomDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((ElrelixInsertAdapter) dao.adapter).insert((RemoteActionEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Inserts a ScenarioEventEntity and returns its row id. In this branch receiverMap is
            // cast to ElrelixInsertAdapter rather than EntityInsertAdapter.
            case 11: {
                ElrelixDataAccess dao = (ElrelixDataAccess) this.first;
                RoomDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                Long rowId;
                try {
                    rowId = ((ElrelixInsertAdapter) dao.receiverMap).insertAndReturnId((ScenarioEventEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return rowId;
            }
            // Runs FamilyMemberDaoImpl's cleanupAdapter statement with the string bound.
            case 12: {
                FamilyMemberDaoImpl dao = (FamilyMemberDaoImpl) this.first;
                SharedSQLiteStatement sharedStatement = (BlockListQueries) dao.cleanupAdapter;
                RoomDatabase database = (ElrelixDatabase_Impl) dao.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.second);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            // Runs the DAO's delete-by-phone-hash statement, binding the string as the hash.
            case 13: {
                SpamReportRoomDao dao = (SpamReportRoomDao) this.first;
                SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfDeleteByPhoneHash;
                RoomDatabase database = dao.__db;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.second);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            // Inserts one ThreatSignatureEntity through receiverMap cast to ElrelixInsertAdapter.
            case 14: {
                ElrelixDataAccess dao = (ElrelixDataAccess) this.first;
                RoomDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((ElrelixInsertAdapter) dao.receiverMap).insert((ThreatSignatureEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Batch form of kind 14: every element of the Iterable is written in a single
            // transaction, so a failure undoes the whole batch.
            case 15: {
                ElrelixDataAccess dao = (ElrelixDataAccess) this.first;
                RoomDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((ElrelixInsertAdapter) dao.receiverMap).insert((Iterable) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Runs the statement held in the handler field, which is cast to SharedStatement, with
            // the string bound.
            case 16: {
                ElrelixDataAccess dao = (ElrelixDataAccess) this.first;
                SharedSQLiteStatement sharedStatement = (SharedStatement) dao.handler;
                RoomDatabase database = (ElrelixDatabase_Impl) dao.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.second);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            // Handles kind 9 and any value without its own case, including negatives and values
            // above 16. It inserts a UserSpamReportEntity and returns its row id.
            default: {
                ElrelixDataAccess dao = (ElrelixDataAccess) this.first;
                RoomDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                Long rowId;
                try {
                    rowId = ((EntityInsertAdapter) dao.receiverMap).insertAndReturnId((UserSpamReportEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return rowId;
            }
        }
    }
}
