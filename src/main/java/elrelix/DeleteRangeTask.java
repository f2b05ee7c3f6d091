package elrelix;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;

import java.util.concurrent.Callable;

/** Binds the two bounds to the shared statement and executes it inside a transaction. */
public final class DeleteRangeTask implements Callable {
    public final long start;
    public final long end;
    public final ElrelixDataAccess owner;

    public DeleteRangeTask(ElrelixDataAccess owner, long start, long end) {
        this.owner = owner;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object call() {
        ElrelixDataAccess c = this.owner;
        mc4 deleteBetween = (StatementPool) c.actionMap;
        TransactionHost __db = (ElrelixDatabase_Impl) c.database;
        // The statement goes back to the pool in the outer finally, even when the transaction
        // throws. Changes commit only if executeUpdateDelete returns normally; otherwise
        // endTransaction ends without success and they are rolled back.
        BindableStatement _stmt = deleteBetween.a();
        _stmt.bindLong(1, start);
        _stmt.bindLong(2, end);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return l25.a;
            } finally {
                __db.endTransaction();
            }
        } finally {
            deleteBetween.c(_stmt);
        }
    }
}
