/*
 * Runs a Room query over known IBAN records and maps the cursor according to kind. Kind 0 and the
 * default kind read every row into a list of KnownIbanEntity, while kind 1 reads at most one row
 * and returns it or null. Kind 1 and the default kind release the statement in their finally block
 * right after closing the cursor; kind 0 keeps it across calls and frees it only from finalize.
 */
package elrelix;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.entity.KnownIbanEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Holds the statement and the data-access owner whose database is queried; kind is set once in the
 * constructor, so a given instance always maps its results the same way.
 */
public final class KnownIbanQuery implements Callable {
    public final RoomSQLiteQuery $_statement;
    public final int kind;
    public final ElrelixDataAccess this$0;

    public KnownIbanQuery(ElrelixDataAccess elrelixDataAccess, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.this$0 = elrelixDataAccess;
        this.$_statement = roomSQLiteQuery;
    }

    // Queries of kind 0 release their statement here instead of after each call
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.$_statement.release();
                return;
            // Kind 1 and the default kind release the statement inside call, so here they only run
            // the inherited finalizer.
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        int i = this.kind;
        ElrelixDataAccess elrelixDataAccess = this.this$0;
        RoomSQLiteQuery roomSQLiteQuery = this.$_statement;
        switch (i) {
            case 0:
                // The database is cast to ElrelixDatabase_Impl, so a different database type
                // fails here.
                Cursor query = DBUtil.query((ElrelixDatabase_Impl) elrelixDataAccess.database, roomSQLiteQuery, false);
                try {
                    // All nine column indexes are resolved by name before reading; if any column
                    // is absent from the result set, the lookup throws and no entity is built.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "senderHash");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "senderDisplay");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ibanLast8");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "ibanFullHash");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "firstSeenAt");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "lastSeenAt");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "seenCount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isUserConfirmed");
                    // Capacity comes from the row count; with zero rows the loop never runs and an
                    // empty list comes back, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Arguments follow a fixed order: five strings, the two timestamps as
                        // long, seenCount as int, and isUserConfirmed as a boolean, where a stored
                        // 1 or 5 counts as true and 0 as false.
                        arrayList.add(new KnownIbanEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            case 1:
                Cursor query2 = DBUtil.query((ElrelixDatabase_Impl) elrelixDataAccess.database, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "senderHash");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "senderDisplay");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "ibanLast8");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "ibanFullHash");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "firstSeenAt");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "lastSeenAt");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "seenCount");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "isUserConfirmed");
                    KnownIbanEntity knownIbanEntity = null;
                    // Only the first row is mapped; later rows are ignored, and an empty result
                    // leaves the entity null.
                    if (query2.moveToFirst()) {
                        knownIbanEntity = new KnownIbanEntity(query2.getString(columnIndexOrThrow10), query2.getString(columnIndexOrThrow11), query2.getString(columnIndexOrThrow12), query2.getString(columnIndexOrThrow13), query2.getString(columnIndexOrThrow14), query2.getLong(columnIndexOrThrow15), query2.getLong(columnIndexOrThrow16), query2.getInt(columnIndexOrThrow17), query2.getInt(columnIndexOrThrow18) != 0);
                    }
                    return knownIbanEntity;
                } finally {
                    query2.close();
                    // The statement is released after the cursor closes, and this also happens
                    // when reading a row throws.
                    roomSQLiteQuery.release();
                }
            default:
                Cursor query3 = DBUtil.query((ElrelixDatabase_Impl) elrelixDataAccess.database, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query3, "senderHash");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query3, "senderDisplay");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query3, "ibanLast8");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query3, "ibanFullHash");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query3, "firstSeenAt");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query3, "lastSeenAt");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query3, "seenCount");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query3, "isUserConfirmed");
                    // Same per-row mapping as kind 0; this branch differs only in releasing the
                    // statement afterwards.
                    ArrayList arrayList2 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        arrayList2.add(new KnownIbanEntity(query3.getString(columnIndexOrThrow19), query3.getString(columnIndexOrThrow20), query3.getString(columnIndexOrThrow21), query3.getString(columnIndexOrThrow22), query3.getString(columnIndexOrThrow23), query3.getLong(columnIndexOrThrow24), query3.getLong(columnIndexOrThrow25), query3.getInt(columnIndexOrThrow26), query3.getInt(columnIndexOrThrow27) != 0));
                    }
                    return arrayList2;
                } finally {
                    query3.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
