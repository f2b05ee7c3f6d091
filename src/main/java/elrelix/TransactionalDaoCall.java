package elrelix;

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
        // Kind 0 inserts and any other kind deletes. Each runs in its own transaction.
        switch (this.kind) {
            case 0:
                DatabaseBase database = this.dao.database;
                database.beginTransaction();
                try {
                    this.dao.insertionAdapter.insert(this.entity);
                    database.setTransactionSuccessful();
                    return UnitValue.INSTANCE;
                } finally {
                    // Ending in finally means an exception skips setTransactionSuccessful, so the
                    // change is not committed and the exception propagates.
                    database.endTransaction();
                }
            default:
                database = this.dao.database;
                database.beginTransaction();
                try {
                    this.dao.deletionAdapter.delete(this.entity);
                    database.setTransactionSuccessful();
                    return UnitValue.INSTANCE;
                } finally {
                    database.endTransaction();
                }
        }
    }
}
