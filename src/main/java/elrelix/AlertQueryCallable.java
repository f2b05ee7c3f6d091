/*
 * Runs one prepared Room query against the alert DAO's database and turns the cursor into a Java
 * result, with an integer code choosing which read to perform. Codes 0, 1 and 4, and any code
 * outside 0 to 4, read every row into a list of ThreatAlertEntity objects. Code 3 reads at most
 * the first row into one entity or null, and code 2 reads the first column of the first row as an
 * int. Each branch maps the sixteen alert columns by name, sends the type and severity strings
 * through the DAO's shared Converters, and closes its cursor in a finally block. Code 3 and the
 * default branch release the query when call ends, while codes 0, 1, 2 and 4 release it only from
 * finalize, which leaves the query usable across repeated calls.
 */
package elrelix;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.List;

import android.database.Cursor;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.entity.ThreatAlertEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Holds the query, the DAO whose database and converters it reads, and the code that picks the
 * branch; all three are fixed at construction, and call returns Object because Callable is used
 * without a type argument.
 */
public final class AlertQueryCallable implements Callable {
    /**
     * Prepared statement with its bound arguments; whether call or finalize releases it depends on
     * queryType.
     */
    public final RoomSQLiteQuery roomSql;
    /**
     * Supplies the database handle __db the query runs on and the __converters instance that
     * rebuilds stored type and severity strings.
     */
    public final ThreatAlertDaoImpl alertDao;
    /**
     * Branch selector: 0, 1 and 4 give a list, 2 gives the int in the first column, 3 gives one
     * entity or null, and anything else gives a list and releases the query afterwards.
     */
    public final int queryType;

    /**
     * Only stores the three values; nothing touches the database until call runs.
     */
    public AlertQueryCallable(ThreatAlertDaoImpl alertDao, RoomSQLiteQuery roomSQL, int queryType) {
        this.queryType = queryType;
        this.alertDao = alertDao;
        this.roomSql = roomSQL;
    }

    /**
     * Executes the query synchronously on the calling thread and returns a List of
     * ThreatAlertEntity, an Integer, a single entity or null, as chosen by queryType. A failure
     * from the query, a missing column or a converter propagates to the caller after the cursor is
     * closed.
     */
    @Override
    public final Object call() {
        // Every int reaches a case or the default, and each branch returns from inside its try, so
        // control never falls past the switch.
        switch (this.queryType) {
            // List read: one entity per row, in the order the query returns them; an empty result
            // gives an empty list, never null.
            case 0: {
                // Opens a cursor for the bound query; everything after it sits in try so the
                // cursor is closed on any exit, normal or thrown.
                Cursor alertCursor = DBUtil.query(
                        this.alertDao.__db, this.roomSql, false);
                try {
                    // Holds each column's index found by name, so the mapping works whatever
                    // column order the SELECT produces; slots 0 to 15 are filled.
                    int[] columnCursor = new int[17];
                    // getColumnIndexOrThrow throws when a name is absent, so a query that omits
                    // any of these sixteen columns fails here before any row is read.
                    columnCursor[0] = CursorUtil.getColumnIndexOrThrow(alertCursor, "alertId");
                    columnCursor[1] = CursorUtil.getColumnIndexOrThrow(alertCursor, "familyId");
                    columnCursor[2] = CursorUtil.getColumnIndexOrThrow(alertCursor, "fromUid");
                    columnCursor[3] = CursorUtil.getColumnIndexOrThrow(alertCursor, "fromDisplayName");
                    columnCursor[4] = CursorUtil.getColumnIndexOrThrow(alertCursor, "toUids");
                    columnCursor[5] = CursorUtil.getColumnIndexOrThrow(alertCursor, "type");
                    columnCursor[6] = CursorUtil.getColumnIndexOrThrow(alertCursor, "severity");
                    columnCursor[7] = CursorUtil.getColumnIndexOrThrow(alertCursor, "headline");
                    columnCursor[8] = CursorUtil.getColumnIndexOrThrow(alertCursor, "detail");
                    columnCursor[9] = CursorUtil.getColumnIndexOrThrow(alertCursor, "payloadJson");
                    columnCursor[10] = CursorUtil.getColumnIndexOrThrow(alertCursor, "direction");
                    columnCursor[11] = CursorUtil.getColumnIndexOrThrow(alertCursor, "timestamp");
                    columnCursor[12] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolved");
                    columnCursor[13] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolvedAt");
                    columnCursor[14] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolvedBy");
                    int columnCursorIdx = CursorUtil.getColumnIndexOrThrow(alertCursor, "triggeredActionId");
                    columnCursor[15] = columnCursorIdx;
                    // Type and severity are stored as strings and rebuilt through these
                    // converters; what they return for an unknown or null string is decided by
                    // Converters.
                    Converters toCursor = this.alertDao.__converters;
                    // Pre-sizes the list to the row count, for example 25 rows allocate 25 slots
                    // up front so adding them causes no regrowth.
                    ArrayList<ThreatAlertEntity> alertTypeCursor = new ArrayList<>(alertCursor.getCount());
                    // A fresh cursor starts before the first row, so moveToNext visits row 0 first
                    // and returns false after the last row, ending the loop.
                    while (alertCursor.moveToNext()) {
                        // Arguments follow the entity constructor's order and must match the index
                        // slots: slot 12 becomes a boolean where 0 is false and any other value,
                        // such as 1 or 2, is true; slots 13 to 15 become null when the cell is SQL
                        // NULL instead of whatever the cursor returns for a NULL cell, while slots
                        // 0 to 10 are passed as read.
                        ThreatAlertEntity indexCursor = new ThreatAlertEntity(
                            alertCursor.getString(columnCursor[0]),
                            alertCursor.getString(columnCursor[1]),
                            alertCursor.getString(columnCursor[2]),
                            alertCursor.getString(columnCursor[3]),
                            alertCursor.getString(columnCursor[4]),
                            toCursor.toThreatAlertType(alertCursor.getString(columnCursor[5])),
                            toCursor.toAlertSeverity(alertCursor.getString(columnCursor[6])),
                            alertCursor.getString(columnCursor[7]),
                            alertCursor.getString(columnCursor[8]),
                            alertCursor.getString(columnCursor[9]),
                            alertCursor.getString(columnCursor[10]),
                            alertCursor.getLong(columnCursor[11]),
                            alertCursor.getInt(columnCursor[12]) != 0,
                            alertCursor.isNull(columnCursor[13]) ? null : Long.valueOf(alertCursor.getLong(columnCursor[13])),
                            alertCursor.isNull(columnCursor[14]) ? null : alertCursor.getString(columnCursor[14]),
                            alertCursor.isNull(columnCursor[15]) ? null : alertCursor.getString(columnCursor[15])
                        );
                        alertTypeCursor.add(indexCursor);
                    }
                    // The list is returned before the finally block runs, and the query itself is
                    // left unreleased for finalize to free.
                    return alertTypeCursor;
                } finally {
                    alertCursor.close();
                }
            }
            // Same list read as code 0, with the same column mapping and the same release deferred
            // to finalize.
            case 1: {
                Cursor alertCursor = DBUtil.query(
                        this.alertDao.__db, this.roomSql, false);
                try {
                    int[] columnCursor = new int[17];
                    columnCursor[0] = CursorUtil.getColumnIndexOrThrow(alertCursor, "alertId");
                    columnCursor[1] = CursorUtil.getColumnIndexOrThrow(alertCursor, "familyId");
                    columnCursor[2] = CursorUtil.getColumnIndexOrThrow(alertCursor, "fromUid");
                    columnCursor[3] = CursorUtil.getColumnIndexOrThrow(alertCursor, "fromDisplayName");
                    columnCursor[4] = CursorUtil.getColumnIndexOrThrow(alertCursor, "toUids");
                    columnCursor[5] = CursorUtil.getColumnIndexOrThrow(alertCursor, "type");
                    columnCursor[6] = CursorUtil.getColumnIndexOrThrow(alertCursor, "severity");
                    columnCursor[7] = CursorUtil.getColumnIndexOrThrow(alertCursor, "headline");
                    columnCursor[8] = CursorUtil.getColumnIndexOrThrow(alertCursor, "detail");
                    columnCursor[9] = CursorUtil.getColumnIndexOrThrow(alertCursor, "payloadJson");
                    columnCursor[10] = CursorUtil.getColumnIndexOrThrow(alertCursor, "direction");
                    columnCursor[11] = CursorUtil.getColumnIndexOrThrow(alertCursor, "timestamp");
                    columnCursor[12] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolved");
                    columnCursor[13] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolvedAt");
                    columnCursor[14] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolvedBy");
                    columnCursor[15] = CursorUtil.getColumnIndexOrThrow(alertCursor, "triggeredActionId");
                    Converters dbCursor = this.alertDao.__converters;
                    ArrayList<ThreatAlertEntity> dbIdxCursor = new ArrayList<>(alertCursor.getCount());
                    while (alertCursor.moveToNext()) {
                        ThreatAlertEntity alertDao = new ThreatAlertEntity(
                            alertCursor.getString(columnCursor[0]),
                            alertCursor.getString(columnCursor[1]),
                            alertCursor.getString(columnCursor[2]),
                            alertCursor.getString(columnCursor[3]),
                            alertCursor.getString(columnCursor[4]),
                            dbCursor.toThreatAlertType(alertCursor.getString(columnCursor[5])),
                            dbCursor.toAlertSeverity(alertCursor.getString(columnCursor[6])),
                            alertCursor.getString(columnCursor[7]),
                            alertCursor.getString(columnCursor[8]),
                            alertCursor.getString(columnCursor[9]),
                            alertCursor.getString(columnCursor[10]),
                            alertCursor.getLong(columnCursor[11]),
                            alertCursor.getInt(columnCursor[12]) != 0,
                            alertCursor.isNull(columnCursor[13]) ? null : Long.valueOf(alertCursor.getLong(columnCursor[13])),
                            alertCursor.isNull(columnCursor[14]) ? null : alertCursor.getString(columnCursor[14]),
                            alertCursor.isNull(columnCursor[15]) ? null : alertCursor.getString(columnCursor[15])
                        );
                        dbIdxCursor.add(alertDao);
                    }
                    return dbIdxCursor;
                } finally {
                    alertCursor.close();
                }
            }
            // Scalar read: returns the first column of the first row, boxed as an Integer, with no
            // column lookup by name.
            case 2: {
                Cursor alertCursor = DBUtil.query(
                        this.alertDao.__db, this.roomSql, false);
                try {
                    // moveToFirst is false on an empty result, so a query that matches no rows
                    // yields 0 rather than null or an exception.
                    if (alertCursor.moveToFirst()) {
                        return alertCursor.getInt(0);
                    }
                    return 0;
                } finally {
                    // Closes the cursor on every exit; the query stays held for finalize to
                    // release.
                    alertCursor.close();
                }
            }
            // Single-row read: maps only the first row and ignores any further rows; the query is
            // released as soon as this call ends.
            case 3: {
                Cursor alertCursor = DBUtil.query(
                        this.alertDao.__db, this.roomSql, false);
                try {
                    int[] columnCursor = new int[17];
                    columnCursor[0] = CursorUtil.getColumnIndexOrThrow(alertCursor, "alertId");
                    columnCursor[1] = CursorUtil.getColumnIndexOrThrow(alertCursor, "familyId");
                    columnCursor[2] = CursorUtil.getColumnIndexOrThrow(alertCursor, "fromUid");
                    columnCursor[3] = CursorUtil.getColumnIndexOrThrow(alertCursor, "fromDisplayName");
                    columnCursor[4] = CursorUtil.getColumnIndexOrThrow(alertCursor, "toUids");
                    columnCursor[5] = CursorUtil.getColumnIndexOrThrow(alertCursor, "type");
                    columnCursor[6] = CursorUtil.getColumnIndexOrThrow(alertCursor, "severity");
                    columnCursor[7] = CursorUtil.getColumnIndexOrThrow(alertCursor, "headline");
                    columnCursor[8] = CursorUtil.getColumnIndexOrThrow(alertCursor, "detail");
                    columnCursor[9] = CursorUtil.getColumnIndexOrThrow(alertCursor, "payloadJson");
                    columnCursor[10] = CursorUtil.getColumnIndexOrThrow(alertCursor, "direction");
                    columnCursor[11] = CursorUtil.getColumnIndexOrThrow(alertCursor, "timestamp");
                    columnCursor[12] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolved");
                    columnCursor[13] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolvedAt");
                    columnCursor[14] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolvedBy");
                    columnCursor[15] = CursorUtil.getColumnIndexOrThrow(alertCursor, "triggeredActionId");
                    Converters dbCursor = this.alertDao.__converters;
                    // Stays null when the cursor has no rows, so callers of this code must handle
                    // a null result.
                    ThreatAlertEntity result = null;
                    // The column lookups above already ran, so a missing column throws even when
                    // the result is empty.
                    if (alertCursor.moveToFirst()) {
                        result = new ThreatAlertEntity(
                            alertCursor.getString(columnCursor[0]),
                            alertCursor.getString(columnCursor[1]),
                            alertCursor.getString(columnCursor[2]),
                            alertCursor.getString(columnCursor[3]),
                            alertCursor.getString(columnCursor[4]),
                            dbCursor.toThreatAlertType(alertCursor.getString(columnCursor[5])),
                            dbCursor.toAlertSeverity(alertCursor.getString(columnCursor[6])),
                            alertCursor.getString(columnCursor[7]),
                            alertCursor.getString(columnCursor[8]),
                            alertCursor.getString(columnCursor[9]),
                            alertCursor.getString(columnCursor[10]),
                            alertCursor.getLong(columnCursor[11]),
                            alertCursor.getInt(columnCursor[12]) != 0,
                            alertCursor.isNull(columnCursor[13]) ? null : Long.valueOf(alertCursor.getLong(columnCursor[13])),
                            alertCursor.isNull(columnCursor[14]) ? null : alertCursor.getString(columnCursor[14]),
                            alertCursor.isNull(columnCursor[15]) ? null : alertCursor.getString(columnCursor[15])
                        );
                    }
                    // Returns the mapped entity or null; the finally block then closes the cursor
                    // and releases the query, in that order.
                    return result;
                } finally {
                    alertCursor.close();
                    // The release runs even if mapping threw, so the query is freed on failure as
                    // well, and finalize does not repeat it for code 3.
                    this.roomSql.release();
                }
            }
            // Same list read as code 0, releasing the query only from finalize.
            case 4: {
                Cursor alertCursor = DBUtil.query(
                        this.alertDao.__db, this.roomSql, false);
                try {
                    int[] columnCursor = new int[17];
                    columnCursor[0] = CursorUtil.getColumnIndexOrThrow(alertCursor, "alertId");
                    columnCursor[1] = CursorUtil.getColumnIndexOrThrow(alertCursor, "familyId");
                    columnCursor[2] = CursorUtil.getColumnIndexOrThrow(alertCursor, "fromUid");
                    columnCursor[3] = CursorUtil.getColumnIndexOrThrow(alertCursor, "fromDisplayName");
                    columnCursor[4] = CursorUtil.getColumnIndexOrThrow(alertCursor, "toUids");
                    columnCursor[5] = CursorUtil.getColumnIndexOrThrow(alertCursor, "type");
                    columnCursor[6] = CursorUtil.getColumnIndexOrThrow(alertCursor, "severity");
                    columnCursor[7] = CursorUtil.getColumnIndexOrThrow(alertCursor, "headline");
                    columnCursor[8] = CursorUtil.getColumnIndexOrThrow(alertCursor, "detail");
                    columnCursor[9] = CursorUtil.getColumnIndexOrThrow(alertCursor, "payloadJson");
                    columnCursor[10] = CursorUtil.getColumnIndexOrThrow(alertCursor, "direction");
                    columnCursor[11] = CursorUtil.getColumnIndexOrThrow(alertCursor, "timestamp");
                    columnCursor[12] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolved");
                    columnCursor[13] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolvedAt");
                    columnCursor[14] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolvedBy");
                    columnCursor[15] = CursorUtil.getColumnIndexOrThrow(alertCursor, "triggeredActionId");
                    Converters converters6DbCursor = this.alertDao.__converters;
                    ArrayList<ThreatAlertEntity> converters6IdxCursor = new ArrayList<>(alertCursor.getCount());
                    while (alertCursor.moveToNext()) {
                        ThreatAlertEntity converters6Dao = new ThreatAlertEntity(
                            alertCursor.getString(columnCursor[0]),
                            alertCursor.getString(columnCursor[1]),
                            alertCursor.getString(columnCursor[2]),
                            alertCursor.getString(columnCursor[3]),
                            alertCursor.getString(columnCursor[4]),
                            converters6DbCursor.toThreatAlertType(alertCursor.getString(columnCursor[5])),
                            converters6DbCursor.toAlertSeverity(alertCursor.getString(columnCursor[6])),
                            alertCursor.getString(columnCursor[7]),
                            alertCursor.getString(columnCursor[8]),
                            alertCursor.getString(columnCursor[9]),
                            alertCursor.getString(columnCursor[10]),
                            alertCursor.getLong(columnCursor[11]),
                            alertCursor.getInt(columnCursor[12]) != 0,
                            alertCursor.isNull(columnCursor[13]) ? null : Long.valueOf(alertCursor.getLong(columnCursor[13])),
                            alertCursor.isNull(columnCursor[14]) ? null : alertCursor.getString(columnCursor[14]),
                            alertCursor.isNull(columnCursor[15]) ? null : alertCursor.getString(columnCursor[15])
                        );
                        converters6IdxCursor.add(converters6Dao);
                    }
                    return converters6IdxCursor;
                } finally {
                    alertCursor.close();
                }
            }
            // Any code outside 0 to 4 does the list read of code 0 but releases the query in its
            // finally block, like code 3.
            default: {
                Cursor alertCursor = DBUtil.query(
                        this.alertDao.__db, this.roomSql, false);
                try {
                    int[] columnCursor = new int[17];
                    columnCursor[0] = CursorUtil.getColumnIndexOrThrow(alertCursor, "alertId");
                    columnCursor[1] = CursorUtil.getColumnIndexOrThrow(alertCursor, "familyId");
                    columnCursor[2] = CursorUtil.getColumnIndexOrThrow(alertCursor, "fromUid");
                    columnCursor[3] = CursorUtil.getColumnIndexOrThrow(alertCursor, "fromDisplayName");
                    columnCursor[4] = CursorUtil.getColumnIndexOrThrow(alertCursor, "toUids");
                    columnCursor[5] = CursorUtil.getColumnIndexOrThrow(alertCursor, "type");
                    columnCursor[6] = CursorUtil.getColumnIndexOrThrow(alertCursor, "severity");
                    columnCursor[7] = CursorUtil.getColumnIndexOrThrow(alertCursor, "headline");
                    columnCursor[8] = CursorUtil.getColumnIndexOrThrow(alertCursor, "detail");
                    columnCursor[9] = CursorUtil.getColumnIndexOrThrow(alertCursor, "payloadJson");
                    columnCursor[10] = CursorUtil.getColumnIndexOrThrow(alertCursor, "direction");
                    columnCursor[11] = CursorUtil.getColumnIndexOrThrow(alertCursor, "timestamp");
                    columnCursor[12] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolved");
                    columnCursor[13] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolvedAt");
                    columnCursor[14] = CursorUtil.getColumnIndexOrThrow(alertCursor, "resolvedBy");
                    columnCursor[15] = CursorUtil.getColumnIndexOrThrow(alertCursor, "triggeredActionId");
                    Converters converters7DbCursor = this.alertDao.__converters;
                    ArrayList<ThreatAlertEntity> converters7IdxCursor = new ArrayList<>(alertCursor.getCount());
                    while (alertCursor.moveToNext()) {
                        ThreatAlertEntity converters7Dao = new ThreatAlertEntity(
                            alertCursor.getString(columnCursor[0]),
                            alertCursor.getString(columnCursor[1]),
                            alertCursor.getString(columnCursor[2]),
                            alertCursor.getString(columnCursor[3]),
                            alertCursor.getString(columnCursor[4]),
                            converters7DbCursor.toThreatAlertType(alertCursor.getString(columnCursor[5])),
                            converters7DbCursor.toAlertSeverity(alertCursor.getString(columnCursor[6])),
                            alertCursor.getString(columnCursor[7]),
                            alertCursor.getString(columnCursor[8]),
                            alertCursor.getString(columnCursor[9]),
                            alertCursor.getString(columnCursor[10]),
                            alertCursor.getLong(columnCursor[11]),
                            alertCursor.getInt(columnCursor[12]) != 0,
                            alertCursor.isNull(columnCursor[13]) ? null : Long.valueOf(alertCursor.getLong(columnCursor[13])),
                            alertCursor.isNull(columnCursor[14]) ? null : alertCursor.getString(columnCursor[14]),
                            alertCursor.isNull(columnCursor[15]) ? null : alertCursor.getString(columnCursor[15])
                        );
                        converters7IdxCursor.add(converters7Dao);
                    }
                    return converters7IdxCursor;
                } finally {
                    alertCursor.close();
                    // As in code 3, the query is freed here on success or failure, which is why
                    // finalize passes this branch to the superclass.
                    this.roomSql.release();
                }
            }
        }
    }

    /**
     * Frees the query for codes 0, 1, 2 and 4, whose call leaves it held; this runs only when the
     * garbage collector reclaims the object, so its timing is not fixed.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.queryType) {
            case 0:
                this.roomSql.release();
                return;
            case 1:
                this.roomSql.release();
                return;
            case 2:
                this.roomSql.release();
                return;
            case 4:
                this.roomSql.release();
                return;
            // Code 3 and unlisted codes land here and skip the release, because call already did
            // it in its finally block.
            default:
                super.finalize();
                return;
        }
    }
}
