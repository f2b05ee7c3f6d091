/*
 * Callable that writes one ThreatAlertEntity through a Room DAO, either inserting or updating it,
 * and returns Unit.
 */
package elrelix;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import com.rentaria.elrelix.data.entity.ThreatAlertEntity;

import java.util.concurrent.Callable;

public final class TransactionalDaoCall implements Callable {
    public final int kind;
    public final ThreatAlertDaoImpl dao;
    public final ThreatAlertEntity entity;

    public TransactionalDaoCall(ThreatAlertDaoImpl dao, ThreatAlertEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // Kind 0 inserts and any other kind updates. Each runs in its own transaction.
        switch (this.kind) {
            case 0:
                RoomDatabase database = this.dao.__db;
                database.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped, and
                    // endTransaction in the finally block rolls the write back.
                    this.dao.__insertAdapterOfThreatAlertEntity.insert(this.entity);
                    database.setTransactionSuccessful();
                    // Returning inside try still runs finally, which ends the transaction after it
                    // was marked successful and so commits it.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                database = this.dao.__db;
                database.beginTransaction();
                try {
                    // The update adapter applies the same commit-or-roll-back pattern as the
                    // insert.
                    this.dao.__updateAdapterOfThreatAlertEntity.handle(this.entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
        }
    }
}
