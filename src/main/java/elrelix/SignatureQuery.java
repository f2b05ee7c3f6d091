/*
 * Reads threat_signatures rows for one prepared Room statement and turns them into
 * ThreatSignatureEntity objects. call opens a cursor on the DAO's database. mapRows finds the
 * column positions once and builds one entity per row. call then returns the first entity or the
 * whole list, depending on kind. The cursor is closed on every path, and only kind 1 keeps its
 * statement past the end of call.
 */
package elrelix;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.entity.ThreatSignatureEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one prepared threat_signatures query: kind 0 (by hash) gives one signature or null, kind 1\n * (active, a flow that releases its statement in finalize()) and kind 2 (by type) give a list.
 */
public final class SignatureQuery implements Callable {
    public final ElrelixDataAccess dao;
    public final RoomSQLiteQuery statement;
    public final int kind;
    public final Converters converters = new Converters();

    public SignatureQuery(ElrelixDataAccess dao, RoomSQLiteQuery statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query((ElrelixDatabase_Impl) this.dao.database, this.statement, false);
        try {
            switch (this.kind) {
                case 0: {
                    List<ThreatSignatureEntity> rows = mapRows(cursor);
                    // An empty result gives null instead of throwing; if several rows come back,
                    // only the first in cursor order is used.
                    return rows.isEmpty() ? null : rows.get(0);
                }
                default:
                    return mapRows(cursor);
            }
        } finally {
            cursor.close();
            // Kind 1 keeps its statement here so a later call can run it again; finalize releases
            // it.
            if (this.kind != 1) {
                this.statement.release();
            }
        }
    }

    private List<ThreatSignatureEntity> mapRows(Cursor cursor) {
        // Indexes are looked up by name once before the loop, so a query that lacks any of these
        // eight columns throws here before a row is read.
        int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
        int riskLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskLevel");
        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int addedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addedAt");
        int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
        int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
        ArrayList<ThreatSignatureEntity> rows = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // isActive is stored as an integer: 0 maps to false, and any other value, such as 1,
            // maps to true. riskLevel goes through the converter from its stored text.
            rows.add(new ThreatSignatureEntity(
                    cursor.getString(hashIndex),
                    cursor.getString(typeIndex),
                    cursor.getString(valueIndex),
                    this.converters.toRiskLevel(cursor.getString(riskLevelIndex)),
                    cursor.getString(descriptionIndex),
                    cursor.getLong(addedAtIndex),
                    cursor.getLong(lastUpdatedIndex),
                    cursor.getInt(isActiveIndex) != 0));
        }
        return rows;
    }

    @Override
    protected void finalize() throws Throwable {
        // The flow kinds run again on every table change, so they release here.
        if (this.kind == 1) {
            this.statement.release();
        }
        super.finalize();
    }
}
