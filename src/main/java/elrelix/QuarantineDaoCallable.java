/*
 * Wraps a QuarantinedItemDaoImpl write as a Callable bound to one entity and an operation code, so
 * the write can be handed to anything that runs Callables. Each call opens its own transaction on
 * the DAO's Room database and ends it before returning.
 */
package elrelix;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import com.rentaria.elrelix.data.entity.QuarantinedItemEntity;

import java.util.concurrent.Callable;

// Runs one quarantine DAO write inside a transaction: 0 and 1 pass the entity to an adapter, others insert it.
public final class QuarantineDaoCallable implements Callable {

    public final int id;
    public final QuarantinedItemDaoImpl dao;
    public final QuarantinedItemEntity entity;

    public QuarantineDaoCallable(QuarantinedItemDaoImpl dao, QuarantinedItemEntity entity, int id) {
        this.id = id;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // 0 uses deletionAdapter and 1 updateAdapter; every other id, negative ones included,
        // takes the insert path.
        switch (this.id) {
            case 0:
                QuarantinedItemDaoImpl quarantineDao = this.dao;
                RoomDatabase database = quarantineDao.db;
                database.beginTransaction();
                try {
                    quarantineDao.deletionAdapter.handle(this.entity);
                    // Reached only if handle returns; if it throws, the finally block ends the
                    // transaction without this mark and Room rolls the change back.
                    database.setTransactionSuccessful();
                    // Returns Kotlin's Unit as a no-value result; the finally block still ends the
                    // transaction before the caller sees it.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            case 1:
                QuarantinedItemDaoImpl quarantineDao2 = this.dao;
                RoomDatabase database2 = quarantineDao2.db;
                database2.beginTransaction();
                try {
                    quarantineDao2.updateAdapter.handle(this.entity);
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
            default:
                QuarantinedItemDaoImpl quarantineDao3 = this.dao;
                RoomDatabase database3 = quarantineDao3.db;
                database3.beginTransaction();
                Long rowId;
                try {
                    // The row id is held in a variable declared outside try, so the transaction is
                    // fully ended before the id is returned.
                    rowId = quarantineDao3.insertionAdapter.insertAndReturnId(this.entity);
                    database3.setTransactionSuccessful();
                } finally {
                    database3.endTransaction();
                }
                return rowId;
        }
    }
}
