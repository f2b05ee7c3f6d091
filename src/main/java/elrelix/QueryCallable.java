/*
 * Turns one Room query on the DAO's database into a single count, an average or a list of
 * CallHistoryEntry rows, with kind choosing which. The cursor is closed after every run. The kind
 * also decides when the statement is released: in the finally block after a single run, or from
 * finalize once the callable is freed. The DAO supplies both the database and the converters that
 * turn the stored risk level back into its type.
 */
package elrelix;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rentaria.elrelix.data.entity.CallHistoryEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one prepared call-history query and maps the rows. kind picks the shape: 2, 3, 4 and 6 give
 * one count, 5 gives the average duration or null, every other kind a list of entries. The flow
 * kinds (0, 1, 2, 7, 8, 9) run again on every change, so they release the statement in
 * finalize(); the one-shot kinds release it after their single run.
 */
public final class QueryCallable implements Callable {
    public final CallHistoryDaoImpl dao;
    public final RoomSQLiteQuery statement;
    /**
     * call and finalize both branch on this value. It picks the result shape and also whether the
     * statement is released after one run or when the callable is collected.
     */
    public final int kind;

    public QueryCallable(CallHistoryDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // The statement keeps its bound arguments, so every call runs the same query again against
        // the current table contents.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            switch (this.kind) {
                case 2:
                case 3:
                case 4:
                case 6: {
                    // COUNT always yields one row, so an empty table gives 0.
                    int count = 0;
                    if (cursor.moveToFirst()) {
                        count = cursor.getInt(0);
                    }
                    // The int is boxed to Integer because call returns Object.
                    return count;
                }
                case 5: {
                    // AVG over no rows is NULL, which stays null here.
                    Float average = null;
                    // getFloat alone could not tell a NULL average from a real 0, so the column is
                    // checked for NULL first.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        average = cursor.getFloat(0);
                    }
                    return average;
                }
                default:
                    // Each kind not listed above, 0, 1, 7, 8 and 9 among them, maps its rows to
                    // entries.
                    return mapEntries(cursor);
            }
        } finally {
            cursor.close();
            // Kind 2 is a count but is absent here because finalize releases it.
            if (this.kind == 3 || this.kind == 4 || this.kind == 5 || this.kind == 6) {
                this.statement.release();
            }
        }
    }

    private List<CallHistoryEntry> mapEntries(Cursor cursor) {
        // Column indexes are looked up by name once per run. getColumnIndexOrThrow throws when a
        // column is missing, so a renamed column fails here instead of filling the wrong field.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int phoneNumberHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumberHash");
        int callTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callTime");
        int callDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callDuration");
        int callTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callType");
        int riskScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskScore");
        int riskLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskLevel");
        int wasWarningShownIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wasWarningShown");
        int userActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAction");
        int analysisResultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "analysisResult");
        // A fresh cursor sits before its first row, so moveToNext visits each row once. No rows
        // gives an empty list, not null.
        ArrayList<CallHistoryEntry> entries = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // wasWarningShown is stored as an integer, and any non-zero value reads as true.
            // userAction and analysisResult keep SQL NULL as null.
            entries.add(new CallHistoryEntry(
                    cursor.getLong(idIndex),
                    cursor.getString(phoneNumberHashIndex),
                    cursor.getLong(callTimeIndex),
                    cursor.getInt(callDurationIndex),
                    cursor.getString(callTypeIndex),
                    cursor.getInt(riskScoreIndex),
                    this.dao.converters.toRiskLevel(cursor.getString(riskLevelIndex)),
                    cursor.getInt(wasWarningShownIndex) != 0,
                    cursor.isNull(userActionIndex) ? null : cursor.getString(userActionIndex),
                    cursor.isNull(analysisResultIndex) ? null : cursor.getString(analysisResultIndex)));
        }
        return entries;
    }

    @Override
    protected void finalize() throws Throwable {
        // These statements stay acquired for as long as something holds this callable.
        if (this.kind == 0 || this.kind == 1 || this.kind == 2 || this.kind == 7 || this.kind == 8 || this.kind == 9) {
            this.statement.release();
        }
        super.finalize();
    }
}
