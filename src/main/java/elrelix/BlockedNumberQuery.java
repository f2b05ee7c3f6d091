/*
 * Runs one prepared query against blocked_numbers and shapes the cursor into the result its kind
 * asks for. call() opens the cursor through the dao's database, picks the shape with a switch on
 * kind, and closes the cursor in every case. mapRows turns rows into BlockedNumberEntity objects
 * for the row-returning kinds.
 */
package elrelix;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.entity.BlockedNumberEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one prepared blocked_numbers query: kind 0 answers isBlocked, 1 gives one number or null,\n * 2 counts and 3 lists them. Kinds 2 and 3 are flows and release their statement in finalize().
 */
public final class BlockedNumberQuery implements Callable {
    public final ElrelixDataAccess dao;
    public final RoomSQLiteQuery statement;
    public final int kind;
    public final Converters converters = new Converters();

    public BlockedNumberQuery(ElrelixDataAccess dao, RoomSQLiteQuery statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // The dao's database is cast to ElrelixDatabase_Impl, and any other database type throws
        // ClassCastException here.
        Cursor cursor = DBUtil.query((ElrelixDatabase_Impl) this.dao.database, this.statement, false);
        try {
            switch (this.kind) {
                case 0: {
                    // EXISTS yields exactly one 0 or 1.
                    boolean exists = false;
                    if (cursor.moveToFirst()) {
                        exists = cursor.getInt(0) != 0;
                    }
                    return exists;
                }
                case 2: {
                    int count = 0;
                    if (cursor.moveToFirst()) {
                        count = cursor.getInt(0);
                    }
                    return count;
                }
                // Takes whichever row the statement returns first, so the order depends on the SQL
                // it was acquired with. No rows gives null.
                case 1: {
                    List<BlockedNumberEntity> rows = mapRows(cursor);
                    return rows.isEmpty() ? null : rows.get(0);
                }
                // Kind 3 and any kind above 3 land here and get the full list, which is empty when
                // nothing matches.
                default:
                    return mapRows(cursor);
            }
        } finally {
            cursor.close();
            // Every kind except 2 and 3 releases its statement right after this single run.
            if (this.kind != 2 && this.kind != 3) {
                this.statement.release();
            }
        }
    }

    private List<BlockedNumberEntity> mapRows(Cursor cursor) {
        int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
        int blockedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedAt");
        int blockedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedBy");
        int callCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callCount");
        int lastCallAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastCallAt");
        ArrayList<BlockedNumberEntity> rows = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Only name, reason and lastCallAt are null-checked. lastCallAt is boxed, so a missing
            // time stays null instead of reading as 0.
            rows.add(new BlockedNumberEntity(
                    cursor.getString(phoneNumberIndex),
                    cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                    cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex),
                    cursor.getLong(blockedAtIndex),
                    cursor.getString(blockedByIndex),
                    cursor.getInt(callCountIndex),
                    cursor.isNull(lastCallAtIndex) ? null : Long.valueOf(cursor.getLong(lastCallAtIndex))));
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
