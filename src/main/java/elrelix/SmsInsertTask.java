package elrelix;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import com.rentaria.elrelix.data.entity.SmsMessageEntity;

import java.util.concurrent.Callable;

// Mode 0 inserts the entity and returns its row id, any other mode deletes it; both run in a transaction.
public final class SmsInsertTask implements Callable {
    public final int mode;
    public final SmsStore dao;
    public final SmsMessageEntity entity;

    public SmsInsertTask(SmsStore dao, SmsMessageEntity entity, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                {
                    SmsStore dao = this.dao;
                    RoomDatabase db = dao.database;
                    // The commit is marked only if the adapter call returns; an exception skips
                    // setTransactionSuccessful, so endTransaction ends the transaction without
                    // marking success.
                    db.beginTransaction();
                    Long id;
                    try {
                        id = dao.insertionAdapter.insertAndReturnId(this.entity);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return id;
                }
            default:
                {
                    SmsStore dao = this.dao;
                    RoomDatabase db = dao.database;
                    db.beginTransaction();
                    try {
                        // Same transaction pattern as the insert branch, but the result is Unit.INSTANCE
                        // rather than a row id.
                        dao.deletionAdapter.handle(this.entity);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
