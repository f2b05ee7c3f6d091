/*
 * Runs a prepared Room SQL query against the SmsStore's database and turns the cursor into a
 * result, with queryKind choosing how rows are read. Kinds 0, 1 and 3, and every value outside 0
 * to 4, map each row to an SmsMessageEntity. Kind 2 collects the first column as strings, and kind
 * 4 reads a single integer. As a Callable it can be handed to an executor, and finalize releases
 * the query once the object is collected.
 */
package elrelix;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.rentaria.elrelix.data.entity.SmsMessageEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Each call opens and closes its own cursor, so one instance can be called more than once while it
 * still holds its query.
 */
public final class SmsMessageQuery implements Callable {
    /**
     * Selects the branch in both call and finalize; values outside 0 to 4 fall to the default
     * branch.
     */
    public final int queryKind;
    /**
     * Supplies the database to query and, for entity rows, the converter applied to the stored
     * risk level name.
     */
    public final SmsStore store;
    /**
     * Held for the object's whole life and released only in finalize, never after a single call.
     */
    public final RoomSQLiteQuery query;

    public SmsMessageQuery(SmsStore store, RoomSQLiteQuery query, int queryKind) {
        this.queryKind = queryKind;
        this.store = store;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (queryKind) {
            case 0: {
                final SmsStore store = this.store;
                // The false flag tells Room's DBUtil not to copy the result into an in-memory
                // cursor before returning it.
                Cursor cursor = DBUtil.query(store.database, this.query, false);
                try {
                    // Column positions are looked up by name once, before the loop. A missing
                    // column throws IllegalArgumentException, and the finally block still closes
                    // the cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                    int isIncomingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isIncoming");
                    int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
                    int riskLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskLevel");
                    int reasonCodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reasonCodes");
                    int isQuarantinedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQuarantined");
                    // Sized from the row count so the list does not grow while rows are added; an
                    // empty result returns an empty list, not null.
                    ArrayList messages = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String address = cursor.getString(addressIndex);
                        String body = cursor.getString(bodyIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        // SQLite has no boolean type, so flags are stored as integers and any
                        // nonzero value reads as true: 1 gives true and 0 gives false.
                        boolean isRead = cursor.getInt(isReadIndex) != 0;
                        boolean isIncoming = cursor.getInt(isIncomingIndex) != 0;
                        long threadId = cursor.getLong(threadIdIndex);
                        // The risk level is stored as text and passed through store.converter
                        // before the entity is built.
                        String riskLevelName = cursor.getString(riskLevelIndex);
                        // Arguments follow the entity constructor's order: id, address, body,
                        // timestamp, read, incoming, thread, risk level, reason codes text and
                        // quarantined.
                        SmsMessageEntity entity = new SmsMessageEntity(id, address, body, timestamp, isRead, isIncoming, threadId, store.converter.toRiskLevel(riskLevelName), cursor.getString(reasonCodesIndex), cursor.getInt(isQuarantinedIndex) != 0);
                        messages.add(entity);
                    }
                    return messages;
                } finally {
                    cursor.close();
                }
            }
            // Same row mapping as case 0; which rows come back depends only on the query given to
            // the constructor.
            case 1: {
                final SmsStore store = this.store;
                Cursor cursor = DBUtil.query(store.database, this.query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                    int isIncomingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isIncoming");
                    int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
                    int riskLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskLevel");
                    int reasonCodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reasonCodes");
                    int isQuarantinedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQuarantined");
                    ArrayList messages = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String address = cursor.getString(addressIndex);
                        String body = cursor.getString(bodyIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        boolean isRead = cursor.getInt(isReadIndex) != 0;
                        boolean isIncoming = cursor.getInt(isIncomingIndex) != 0;
                        long threadId = cursor.getLong(threadIdIndex);
                        String riskLevelName = cursor.getString(riskLevelIndex);
                        SmsMessageEntity entity = new SmsMessageEntity(id, address, body, timestamp, isRead, isIncoming, threadId, store.converter.toRiskLevel(riskLevelName), cursor.getString(reasonCodesIndex), cursor.getInt(isQuarantinedIndex) != 0);
                        messages.add(entity);
                    }
                    return messages;
                } finally {
                    cursor.close();
                }
            }
            // Reads column 0 of every row as a string, whatever the column is named; the result
            // has one entry per row, in cursor order.
            case 2: {
                Cursor cursor = DBUtil.query(this.store.database, this.query, false);
                try {
                    ArrayList values = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        values.add(cursor.getString(0));
                    }
                    return values;
                } finally {
                    cursor.close();
                }
            }
            // Same entity mapping as case 0.
            case 3: {
                final SmsStore store = this.store;
                Cursor cursor = DBUtil.query(store.database, this.query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                    int isIncomingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isIncoming");
                    int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
                    int riskLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskLevel");
                    int reasonCodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reasonCodes");
                    int isQuarantinedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQuarantined");
                    ArrayList messages = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String address = cursor.getString(addressIndex);
                        String body = cursor.getString(bodyIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        boolean isRead = cursor.getInt(isReadIndex) != 0;
                        boolean isIncoming = cursor.getInt(isIncomingIndex) != 0;
                        long threadId = cursor.getLong(threadIdIndex);
                        String riskLevelName = cursor.getString(riskLevelIndex);
                        SmsMessageEntity entity = new SmsMessageEntity(id, address, body, timestamp, isRead, isIncoming, threadId, store.converter.toRiskLevel(riskLevelName), cursor.getString(reasonCodesIndex), cursor.getInt(isQuarantinedIndex) != 0);
                        messages.add(entity);
                    }
                    return messages;
                } finally {
                    cursor.close();
                }
            }
            case 4: {
                Cursor cursor = DBUtil.query(this.store.database, this.query, false);
                try {
                    // Reads column 0 of the first row as the count. With no rows moveToFirst is
                    // false and 0 is returned, so the result is never null. Example: one row
                    // holding 7 returns 7.
                    Integer count = cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                    // Closed here on success and in the catch block on failure; the catch rethrows
                    // the original throwable, so the cursor is closed on both paths.
                    cursor.close();
                    return count;
                } catch (Throwable th) {
                    cursor.close();
                    throw th;
                }
            }
            // Every other queryKind, including negative values, uses the same entity mapping as
            // case 0.
            default: {
                final SmsStore store = this.store;
                Cursor cursor = DBUtil.query(store.database, this.query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                    int isIncomingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isIncoming");
                    int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
                    int riskLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskLevel");
                    int reasonCodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reasonCodes");
                    int isQuarantinedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQuarantined");
                    ArrayList messages = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String address = cursor.getString(addressIndex);
                        String body = cursor.getString(bodyIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        boolean isRead = cursor.getInt(isReadIndex) != 0;
                        boolean isIncoming = cursor.getInt(isIncomingIndex) != 0;
                        long threadId = cursor.getLong(threadIdIndex);
                        String riskLevelName = cursor.getString(riskLevelIndex);
                        SmsMessageEntity entity = new SmsMessageEntity(id, address, body, timestamp, isRead, isIncoming, threadId, store.converter.toRiskLevel(riskLevelName), cursor.getString(reasonCodesIndex), cursor.getInt(isQuarantinedIndex) != 0);
                        messages.add(entity);
                    }
                    return messages;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        switch (queryKind) {
            case 0: {
                query.release();
                return;
            }
            case 1: {
                query.release();
                return;
            }
            case 2: {
                query.release();
                return;
            }
            case 3: {
                query.release();
                return;
            }
            case 4: {
                query.release();
                return;
            }
            default: {
                query.release();
                return;
            }
        }
    }

}
