/*
 * call() opens a cursor for the held statement on the DAO's database and returns either a boxed
 * Integer or a list of UserSpamReportEntity rows. The cursor is closed in finally, whether the
 * mapping succeeds or throws. The release in finally and the one in finalize() cover disjoint sets
 * of kinds. Kinds other than 2 and 3 release the statement as soon as call() ends. Kinds 2 and 3
 * keep it for further runs until the garbage collector finalizes this object.
 */
package elrelix;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.entity.UserSpamReportEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one prepared user_spam_reports query: kind 2 counts, the others list the reports. Kinds 2\n * and 3 are flows and release their statement in finalize().
 */
public final class UserReportQuery implements Callable {
    public final ElrelixDataAccess dao;
    public final RoomSQLiteQuery statement;
    public final int kind;
    public final Converters converters = new Converters();

    public UserReportQuery(ElrelixDataAccess dao, RoomSQLiteQuery statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query((ElrelixDatabase_Impl) this.dao.database, this.statement, false);
        try {
            switch (this.kind) {
                case 2: {
                    int count = 0;
                    // An empty cursor yields 0 instead of an exception; only column 0 of the first
                    // row is read.
                    if (cursor.moveToFirst()) {
                        count = cursor.getInt(0);
                    }
                    return count;
                }
                default:
                    return mapRows(cursor);
            }
        } finally {
            cursor.close();
            // Releasing kinds 2 and 3 here would hand the statement back to Room's pool while
            // later runs still bind and use it.
            if (this.kind != 2 && this.kind != 3) {
                this.statement.release();
            }
        }
    }

    private List<UserSpamReportEntity> mapRows(Cursor cursor) {
        // Indices are resolved by name once per call; getColumnIndexOrThrow fails with
        // IllegalArgumentException if the result lacks any of the seven columns.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int phoneNumberHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumberHash");
        int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
        int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
        int reportedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reportedAt");
        int isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
        int syncedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncedAt");
        // Sized to the row count; moveToNext from the cursor's start position before the first row
        // visits each row once.
        ArrayList<UserSpamReportEntity> rows = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // SQL NULL in comment or syncedAt becomes Java null; isSynced is an integer column
            // where any nonzero value means true, so 1 maps to true and 0 to false.
            rows.add(new UserSpamReportEntity(
                    cursor.getLong(idIndex),
                    cursor.getString(phoneNumberHashIndex),
                    cursor.getString(categoryIndex),
                    cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex),
                    cursor.getLong(reportedAtIndex),
                    cursor.getInt(isSyncedIndex) != 0,
                    cursor.isNull(syncedAtIndex) ? null : Long.valueOf(cursor.getLong(syncedAtIndex))));
        }
        return rows;
    }

    @Override
    protected void finalize() throws Throwable {
        // The flow kinds run again on every table change, so they release here.
        if (this.kind == 2 || this.kind == 3) {
            this.statement.release();
        }
        super.finalize();
    }
}
