/*
 * Opens a SQLite helper lazily: the constructor stores the open options and sets up a lazy value
 * whose factory builds the OpenHelperDelegate from this helper on first use. getWritableDatabase
 * forces that creation, while close acts only if creation has already happened.
 */
package elrelix;

import android.content.Context;

public final class DatabaseHelper implements SqliteOpenHelper {
    public final OpenCallback callback;
    public final Context context;
    public boolean closed;
    public final SynchronizedLazy database;
    public final boolean enableWriteAheadLogging;
    public final String name;
    public final boolean useNoBackupDirectory;

    public DatabaseHelper(Context context, String name, OpenCallback callback, boolean useNoBackupDirectory, boolean enableWriteAheadLogging) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.enableWriteAheadLogging = enableWriteAheadLogging;
        // The delegate is not built here; the factory holding this helper runs on the first
        // getValue call.
        this.database = AnalyticsSdk.lazy(new DatabaseHelperFactory(this));
    }

    @Override
    public final void close() {
        LazyValue database = this.database;
        // only close the delegate if it has already been created
        if (database.isInitialized()) {
            ((OpenHelperDelegate) database.getValue()).close();
        }
    }

    public final SqliteDatabase getWritableDatabase() {
        // The first call builds the delegate, and true asks it for a writable database.
        return ((OpenHelperDelegate) this.database.getValue()).getDatabase(true);
    }
}
