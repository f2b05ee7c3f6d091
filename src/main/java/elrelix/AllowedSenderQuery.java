/*
 * Runs a Room query for allowed senders on the DAO's database and turns the cursor into a result,
 * with kind picking the shape. Kinds 0 and 1 read every row into a list of AllowedSenderEntity,
 * while any other kind reads one boolean from the first column of the first row. Every path closes
 * its cursor in a finally block, but only the boolean path also releases the statement there, so
 * kinds 0 and 1 keep it for later calls.
 */
package elrelix;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.rentaria.elrelix.data.entity.AllowedSenderEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A Callable that gets the statement and the owning DAO when it is built; kind decides both the
 * row mapping in call and what finalize releases.
 */
public final class AllowedSenderQuery implements Callable {
    public final RoomSQLiteQuery $_statement;
    public final int kind;
    public final AllowedSenderDaoImpl this$0;

    public AllowedSenderQuery(AllowedSenderDaoImpl allowedSenderDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.this$0 = allowedSenderDaoImpl;
        this.$_statement = roomSQLiteQuery;
    }

    // Queries of kind 0 and 1 release their statement here instead of after each call
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.$_statement.release();
                return;
            case 1:
                this.$_statement.release();
                return;
            // The boolean kind releases its statement inside call, so here it only runs the
            // inherited finalizer.
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        int i = this.kind;
        AllowedSenderDaoImpl allowedSenderDaoImpl = this.this$0;
        Object obj;
        boolean z = false;
        RoomSQLiteQuery roomSQLiteQuery = this.$_statement;
        switch (i) {
            case 0:
                Cursor query = DBUtil.query(allowedSenderDaoImpl.__db, roomSQLiteQuery, false);
                try {
                    // Column indexes are looked up once by name, before the loop; a missing column
                    // makes the lookup throw before any row is read.
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "identifier");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "addedAt");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "addedBy");
                    // The list is sized to the cursor's row count, and moveToNext starts before
                    // the first row, so an empty result gives an empty list rather than null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Only name is checked for SQL NULL and kept as null; the other columns go
                        // straight into the constructor in the order identifier, type, name,
                        // addedAt, addedBy.
                        arrayList.add(new AllowedSenderEntity(query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow7), query.getString(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            case 1:
                Cursor query2 = DBUtil.query(allowedSenderDaoImpl.__db, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "identifier");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "type");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "addedAt");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "addedBy");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList2.add(new AllowedSenderEntity(query2.getString(columnIndexOrThrow13), query2.getString(columnIndexOrThrow18), query2.isNull(columnIndexOrThrow19) ? null : query2.getString(columnIndexOrThrow19), query2.getLong(columnIndexOrThrow14), query2.getString(columnIndexOrThrow15)));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                }
            default:
                Cursor cursor = DBUtil.query(allowedSenderDaoImpl.__db, roomSQLiteQuery, false);
                try {
                    // A first column of 3 or -1 gives true and 0 gives false; a query with no rows
                    // gives false as well.
                    if (cursor.moveToFirst()) {
                        if (cursor.getInt(0) != 0) {
                            z = true;
                        }
                        obj = Boolean.valueOf(z);
                    } else {
                        obj = Boolean.FALSE;
                    }
                    return obj;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
