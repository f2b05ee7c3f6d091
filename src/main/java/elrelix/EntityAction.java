/*
 * The DAO runs this as a Callable for one write. call() picks the insert or update adapter by kind
 * and commits only if that adapter returns without throwing.
 */
package elrelix;

import androidx.room.RoomDatabase;

import com.rentaria.elrelix.data.entity.SpamReportEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one spam report inside a transaction: kind 1 inserts it, any other kind updates the row
 * with its phone hash.
 */
public final class EntityAction implements Callable {
    public final SpamReportRoomDao dao;
    public final SpamReportEntity report;
    public final int kind;

    public EntityAction(SpamReportRoomDao dao, SpamReportEntity report, int kind) {
        this.dao = dao;
        this.report = report;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            if (this.kind == 1) {
                this.dao.__insertAdapterOfSpamReportEntity.insert(this.report);
            } else {
                this.dao.__updateAdapterOfSpamReportEntity.handle(this.report);
            }
            // Skipped if the adapter throws, so endTransaction rolls the write back and the
            // exception propagates out of call().
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
