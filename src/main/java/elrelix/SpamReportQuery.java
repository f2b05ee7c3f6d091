/*
 * Runs a prepared Room statement against a DAO's database and maps the resulting cursor, with
 * queryType choosing both the mapping and when the statement is released. Types 0, 2, 3 and 4 read
 * every row into a list of SpamReportEntity, type 1 reads at most one row into a single entity or
 * null, and type 5 and every other value return the first column of the first row as an Integer.
 * As a Callable, the query runs only when the caller invokes call(). Type 1 releases its statement
 * inside call(), while the other types keep it held until the object is finalized.
 */
package elrelix;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.rentaria.elrelix.data.entity.SpamReportEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * call() returns a plain Object, so the caller must cast it to a List, a SpamReportEntity or an
 * Integer according to the queryType it passed in.
 */
public final class SpamReportQuery implements Callable {
    /**
     * Final and set once, it picks the branch in both call() and finalize(), so the two switches
     * must stay in step.
     */
    public final int queryType;
    /**
     * Only its __db field is used, as the database handed to DBUtil.query.
     */
    public final SpamReportRoomDao database;
    /**
     * The same bound statement is run on every call(); for every type except 1 it is not released
     * until finalize().
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the three values with no checks; a null DAO only fails later, when call() reads its
     * __db field.
     */
    public SpamReportQuery(SpamReportRoomDao spamReportRoomDao, RoomSQLiteQuery spamReportsQuery,
                                           int i) {
        this.queryType = i;
        this.database = spamReportRoomDao;
        this.statement = spamReportsQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Cases 0, 2, 3 and 4 carry the same row mapping, so a schema change must be made in all
        // four or their results will drift apart. Type 6, and any value outside 0 to 5, falls to
        // the default branch.
        switch (this.queryType) {
            case 0:
                // The cursor is opened before try, so if the query itself throws there is no
                // cursor and the finally block is never entered.
                Cursor cursor2 = DBUtil.query(database.__db, statement, false);
                try {
                    // Indexes are looked up by name once, before the loop; getColumnIndexOrThrow
                    // throws IllegalArgumentException if any of these seventeen columns is absent
                    // from the result, and finally still closes the cursor.
                    int phoneNumberHash2 = CursorUtil.getColumnIndexOrThrow(cursor2, "phoneNumberHash");
                    int reportCount = CursorUtil.getColumnIndexOrThrow(cursor2, "reportCount");
                    int totalReportCount = CursorUtil.getColumnIndexOrThrow(cursor2, "spamReportCount");
                    int sourcesSet = CursorUtil.getColumnIndexOrThrow(cursor2, "scamReportCount");
                    int reportedByJson = CursorUtil.getColumnIndexOrThrow(cursor2, "safeReportCount");
                    int categoriesJson = CursorUtil.getColumnIndexOrThrow(cursor2, "categories");
                    // The string argument, not the local name, decides the index: severityScore
                    // here holds the userComments index, uniqueTargetCount the severityScore
                    // index, and the following locals are shifted the same way.
                    int severityScore = CursorUtil.getColumnIndexOrThrow(cursor2, "userComments");
                    int uniqueTargetCount = CursorUtil.getColumnIndexOrThrow(cursor2, "severityScore");
                    int avgCallDuration = CursorUtil.getColumnIndexOrThrow(cursor2, "callFrequency");
                    int spamType = CursorUtil.getColumnIndexOrThrow(cursor2, "avgCallDuration");
                    int categoryBreakdownJson = CursorUtil.getColumnIndexOrThrow(cursor2, "nightCallRatio");
                    int callDurationDistJson = CursorUtil.getColumnIndexOrThrow(cursor2, "uniqueTargetsCount");
                    int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor2, "totalCallCount");
                    int totalReports = CursorUtil.getColumnIndexOrThrow(cursor2, "isVerified");
                    int createdAt = CursorUtil.getColumnIndexOrThrow(cursor2, "verificationSource");
                    int spamCategory = CursorUtil.getColumnIndexOrThrow(cursor2, "createdAt");
                    int spamSourcesJson = CursorUtil.getColumnIndexOrThrow(cursor2, "lastReportedAt");
                    // getCount() presizes the list to the row count; a result with no rows yields
                    // an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor2.getCount());
                    // The cursor starts before the first row, so the first moveToNext() lands on
                    // row 0 and the loop stops after the last row.
                    while (cursor2.moveToNext()) {
                        String string2 = cursor2.getString(phoneNumberHash2);
                        int i2 = cursor2.getInt(reportCount);
                        int i3 = cursor2.getInt(totalReportCount);
                        int i4 = cursor2.getInt(sourcesSet);
                        int i5 = cursor2.getInt(reportedByJson);
                        String string3 = cursor2.getString(categoriesJson);
                        String string4 = cursor2.getString(severityScore);
                        int i6 = cursor2.getInt(uniqueTargetCount);
                        int i7 = cursor2.getInt(avgCallDuration);
                        int i8 = cursor2.getInt(spamType);
                        // nightCallRatio is the only column read as a float; every other numeric
                        // column except the two timestamps is read as an int.
                        float f = cursor2.getFloat(categoryBreakdownJson);
                        int i9 = cursor2.getInt(callDurationDistJson);
                        int i10 = cursor2.getInt(updatedAt);
                        // isVerified is stored as an integer: 0 becomes false, and any other
                        // value, such as 1 or -1, becomes true.
                        boolean z = cursor2.getInt(totalReports) != 0;
                        // verificationSource is the only column with an explicit isNull check, so
                        // a SQL NULL there reaches the entity as a null string.
                        String string5 = cursor2.isNull(createdAt) ? null : cursor2.getString(createdAt);
                        // Arguments are positional and follow the index order above, ending with
                        // the createdAt and lastReportedAt longs; reordering either list quietly
                        // shifts values into the wrong entity fields.
                        arrayList.add(new SpamReportEntity(string2, i2, i3, i4, i5, string3, string4, i6, i7, i8,
                                f, i9, i10, z, string5, cursor2.getLong(spamCategory), cursor2.getLong(spamSourcesJson)));
                    }
                    // Returning inside try still runs finally, so the cursor is closed before the
                    // list reaches the caller, while the statement stays held.
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; case 0 leaves the statement for finalize().
                    cursor2.close();
                }
            // Single-row lookup using the same seventeen columns and mapping as case 0.
            case 1:
                Cursor cursor3 = DBUtil.query(database.__db, statement, false);
                try {
                    int phoneNumberHash3 = CursorUtil.getColumnIndexOrThrow(cursor3, "phoneNumberHash");
                    int reportCount = CursorUtil.getColumnIndexOrThrow(cursor3, "reportCount");
                    int totalReportCount = CursorUtil.getColumnIndexOrThrow(cursor3, "spamReportCount");
                    int sourcesSet = CursorUtil.getColumnIndexOrThrow(cursor3, "scamReportCount");
                    int reportedByJson = CursorUtil.getColumnIndexOrThrow(cursor3, "safeReportCount");
                    int categoriesJson = CursorUtil.getColumnIndexOrThrow(cursor3, "categories");
                    int severityScore = CursorUtil.getColumnIndexOrThrow(cursor3, "userComments");
                    int uniqueTargetCount = CursorUtil.getColumnIndexOrThrow(cursor3, "severityScore");
                    int avgCallDuration = CursorUtil.getColumnIndexOrThrow(cursor3, "callFrequency");
                    int spamType = CursorUtil.getColumnIndexOrThrow(cursor3, "avgCallDuration");
                    int categoryBreakdownJson = CursorUtil.getColumnIndexOrThrow(cursor3, "nightCallRatio");
                    int callDurationDistJson = CursorUtil.getColumnIndexOrThrow(cursor3, "uniqueTargetsCount");
                    int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor3, "totalCallCount");
                    int totalReports = CursorUtil.getColumnIndexOrThrow(cursor3, "isVerified");
                    int createdAt = CursorUtil.getColumnIndexOrThrow(cursor3, "verificationSource");
                    int spamCategory = CursorUtil.getColumnIndexOrThrow(cursor3, "createdAt");
                    int spamSourcesJson = CursorUtil.getColumnIndexOrThrow(cursor3, "lastReportedAt");
                    // Stays null when the result is empty, so a missing row gives the caller null
                    // rather than an exception.
                    SpamReportEntity spamReportEntity = null;
                    // moveToFirst() returns false on an empty cursor; any rows after the first are
                    // ignored.
                    if (cursor3.moveToFirst()) {
                        String string6 = cursor3.getString(phoneNumberHash3);
                        int i12 = cursor3.getInt(reportCount);
                        int i13 = cursor3.getInt(totalReportCount);
                        int i14 = cursor3.getInt(sourcesSet);
                        int i15 = cursor3.getInt(reportedByJson);
                        String string7 = cursor3.getString(categoriesJson);
                        String string8 = cursor3.getString(severityScore);
                        int i16 = cursor3.getInt(uniqueTargetCount);
                        int i17 = cursor3.getInt(avgCallDuration);
                        int i18 = cursor3.getInt(spamType);
                        float f2 = cursor3.getFloat(categoryBreakdownJson);
                        int i19 = cursor3.getInt(callDurationDistJson);
                        int i20 = cursor3.getInt(updatedAt);
                        boolean z2 = cursor3.getInt(totalReports) != 0;
                        // As in the list branches, only verificationSource is null-checked, and an
                        // isVerified of 0 gives z2 false.
                        String string9 = cursor3.isNull(createdAt) ? null : cursor3.getString(createdAt);
                        spamReportEntity = new SpamReportEntity(string6, i12, i13, i14, i15, string7, string8, i16, i17, i18, f2, i19, i20, z2, string9, cursor3.getLong(spamCategory), cursor3.getLong(spamSourcesJson));
                    }
                    return spamReportEntity;
                } finally {
                    // The cursor is closed before the statement is released, and both run even
                    // when column lookup or mapping throws.
                    cursor3.close();
                    // Because the statement is released here, finalize() has no case for type 1
                    // and sends it to its default branch instead of releasing twice.
                    statement.release();
                }
            // Same list mapping as case 0; with identical code, results differ only by the
            // statement the caller bound.
            case 2:
                Cursor cursor4 = DBUtil.query(database.__db, statement, false);
                try {
                    // A missing column throws here before any row is read, and the finally block
                    // still closes the cursor.
                    int phoneNumberHash4 = CursorUtil.getColumnIndexOrThrow(cursor4, "phoneNumberHash");
                    int reportCount = CursorUtil.getColumnIndexOrThrow(cursor4, "reportCount");
                    int totalReportCount = CursorUtil.getColumnIndexOrThrow(cursor4, "spamReportCount");
                    int sourcesSet = CursorUtil.getColumnIndexOrThrow(cursor4, "scamReportCount");
                    int reportedByJson = CursorUtil.getColumnIndexOrThrow(cursor4, "safeReportCount");
                    int categoriesJson = CursorUtil.getColumnIndexOrThrow(cursor4, "categories");
                    int severityScore = CursorUtil.getColumnIndexOrThrow(cursor4, "userComments");
                    int uniqueTargetCount = CursorUtil.getColumnIndexOrThrow(cursor4, "severityScore");
                    int avgCallDuration = CursorUtil.getColumnIndexOrThrow(cursor4, "callFrequency");
                    int spamType = CursorUtil.getColumnIndexOrThrow(cursor4, "avgCallDuration");
                    int categoryBreakdownJson = CursorUtil.getColumnIndexOrThrow(cursor4, "nightCallRatio");
                    int callDurationDistJson = CursorUtil.getColumnIndexOrThrow(cursor4, "uniqueTargetsCount");
                    int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor4, "totalCallCount");
                    int totalReports = CursorUtil.getColumnIndexOrThrow(cursor4, "isVerified");
                    int createdAt = CursorUtil.getColumnIndexOrThrow(cursor4, "verificationSource");
                    int spamCategory = CursorUtil.getColumnIndexOrThrow(cursor4, "createdAt");
                    int spamSourcesJson = CursorUtil.getColumnIndexOrThrow(cursor4, "lastReportedAt");
                    // Presized from getCount(); an empty result gives an empty list.
                    ArrayList arrayList2 = new ArrayList(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        String string10 = cursor4.getString(phoneNumberHash4);
                        int i21 = cursor4.getInt(reportCount);
                        int i22 = cursor4.getInt(totalReportCount);
                        int i23 = cursor4.getInt(sourcesSet);
                        int i24 = cursor4.getInt(reportedByJson);
                        String string11 = cursor4.getString(categoriesJson);
                        String string12 = cursor4.getString(severityScore);
                        int i25 = cursor4.getInt(uniqueTargetCount);
                        int i26 = cursor4.getInt(avgCallDuration);
                        int i27 = cursor4.getInt(spamType);
                        float f3 = cursor4.getFloat(categoryBreakdownJson);
                        int i28 = cursor4.getInt(callDurationDistJson);
                        int i29 = cursor4.getInt(updatedAt);
                        // Nonzero isVerified maps to true and 0 to false, matching the other
                        // branches.
                        boolean z = cursor4.getInt(totalReports) != 0;
                        String string13 = cursor4.isNull(createdAt) ? null : cursor4.getString(createdAt);
                        // Positional arguments must keep the same order as the index lookups
                        // above, with createdAt and lastReportedAt read as longs.
                        arrayList2.add(new SpamReportEntity(string10, i21, i22, i23, i24, string11, string12, i25, i26, i27,
                                f3, i28, i29, z, string13, cursor4.getLong(spamCategory), cursor4.getLong(spamSourcesJson)));
                    }
                    return arrayList2;
                } finally {
                    // Only the cursor is closed; the statement is released later under case 2 in
                    // finalize().
                    cursor4.close();
                }
            // Same list mapping as cases 0 and 2, differing only in local names.
            case 3:
                Cursor cursor5 = DBUtil.query(database.__db, statement, false);
                try {
                    // As in the other list branches, each index is resolved by the column string,
                    // and a missing column throws before the loop.
                    int phoneNumberHash5 = CursorUtil.getColumnIndexOrThrow(cursor5, "phoneNumberHash");
                    int reportCount = CursorUtil.getColumnIndexOrThrow(cursor5, "reportCount");
                    int totalReportCount = CursorUtil.getColumnIndexOrThrow(cursor5, "spamReportCount");
                    int sourcesSet = CursorUtil.getColumnIndexOrThrow(cursor5, "scamReportCount");
                    int reportedByJson = CursorUtil.getColumnIndexOrThrow(cursor5, "safeReportCount");
                    int categoriesJson = CursorUtil.getColumnIndexOrThrow(cursor5, "categories");
                    int severityScore = CursorUtil.getColumnIndexOrThrow(cursor5, "userComments");
                    int uniqueTargetCount = CursorUtil.getColumnIndexOrThrow(cursor5, "severityScore");
                    int avgCallDuration = CursorUtil.getColumnIndexOrThrow(cursor5, "callFrequency");
                    int spamType = CursorUtil.getColumnIndexOrThrow(cursor5, "avgCallDuration");
                    int categoryBreakdownJson = CursorUtil.getColumnIndexOrThrow(cursor5, "nightCallRatio");
                    int callDurationDistJson = CursorUtil.getColumnIndexOrThrow(cursor5, "uniqueTargetsCount");
                    int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor5, "totalCallCount");
                    int totalReports = CursorUtil.getColumnIndexOrThrow(cursor5, "isVerified");
                    int createdAt = CursorUtil.getColumnIndexOrThrow(cursor5, "verificationSource");
                    int spamCategory = CursorUtil.getColumnIndexOrThrow(cursor5, "createdAt");
                    int spamSourcesJson = CursorUtil.getColumnIndexOrThrow(cursor5, "lastReportedAt");
                    // An empty result gives an empty list sized zero.
                    ArrayList arrayList3 = new ArrayList(cursor5.getCount());
                    while (cursor5.moveToNext()) {
                        String string14 = cursor5.getString(phoneNumberHash5);
                        int i30 = cursor5.getInt(reportCount);
                        int i31 = cursor5.getInt(totalReportCount);
                        int i32 = cursor5.getInt(sourcesSet);
                        int i33 = cursor5.getInt(reportedByJson);
                        String string15 = cursor5.getString(categoriesJson);
                        String string16 = cursor5.getString(severityScore);
                        int i34 = cursor5.getInt(uniqueTargetCount);
                        int i35 = cursor5.getInt(avgCallDuration);
                        int i36 = cursor5.getInt(spamType);
                        float f4 = cursor5.getFloat(categoryBreakdownJson);
                        int i37 = cursor5.getInt(callDurationDistJson);
                        int i38 = cursor5.getInt(updatedAt);
                        // Any nonzero isVerified, for example 2, becomes true.
                        boolean z = cursor5.getInt(totalReports) != 0;
                        // A NULL verificationSource yields null in the entity; the other string
                        // columns are read without a check.
                        String string17 = cursor5.isNull(createdAt) ? null : cursor5.getString(createdAt);
                        arrayList3.add(new SpamReportEntity(string14, i30, i31, i32, i33, string15, string16, i34, i35, i36,
                                f4, i37, i38, z, string17, cursor5.getLong(spamCategory), cursor5.getLong(spamSourcesJson)));
                    }
                    return arrayList3;
                } finally {
                    // The statement stays held here and is released under case 3 in finalize().
                    cursor5.close();
                }
            // Fourth copy of the list mapping; keep it identical to cases 0, 2 and 3 when columns
            // change.
            case 4:
                Cursor cursor6 = DBUtil.query(database.__db, statement, false);
                try {
                    // Column indexes are resolved once per call, so the loop below reads by index
                    // without repeated name lookups.
                    int phoneNumberHash6 = CursorUtil.getColumnIndexOrThrow(cursor6, "phoneNumberHash");
                    int reportCount = CursorUtil.getColumnIndexOrThrow(cursor6, "reportCount");
                    int totalReportCount = CursorUtil.getColumnIndexOrThrow(cursor6, "spamReportCount");
                    int sourcesSet = CursorUtil.getColumnIndexOrThrow(cursor6, "scamReportCount");
                    int reportedByJson = CursorUtil.getColumnIndexOrThrow(cursor6, "safeReportCount");
                    int categoriesJson = CursorUtil.getColumnIndexOrThrow(cursor6, "categories");
                    int severityScore = CursorUtil.getColumnIndexOrThrow(cursor6, "userComments");
                    int uniqueTargetCount = CursorUtil.getColumnIndexOrThrow(cursor6, "severityScore");
                    int avgCallDuration = CursorUtil.getColumnIndexOrThrow(cursor6, "callFrequency");
                    int spamType = CursorUtil.getColumnIndexOrThrow(cursor6, "avgCallDuration");
                    int categoryBreakdownJson = CursorUtil.getColumnIndexOrThrow(cursor6, "nightCallRatio");
                    int callDurationDistJson = CursorUtil.getColumnIndexOrThrow(cursor6, "uniqueTargetsCount");
                    int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor6, "totalCallCount");
                    int totalReports = CursorUtil.getColumnIndexOrThrow(cursor6, "isVerified");
                    int createdAt = CursorUtil.getColumnIndexOrThrow(cursor6, "verificationSource");
                    int spamCategory = CursorUtil.getColumnIndexOrThrow(cursor6, "createdAt");
                    int spamSourcesJson = CursorUtil.getColumnIndexOrThrow(cursor6, "lastReportedAt");
                    // getCount() presizes the list; zero rows return an empty list.
                    ArrayList arrayList4 = new ArrayList(cursor6.getCount());
                    while (cursor6.moveToNext()) {
                        String string18 = cursor6.getString(phoneNumberHash6);
                        int i39 = cursor6.getInt(reportCount);
                        int i40 = cursor6.getInt(totalReportCount);
                        int i41 = cursor6.getInt(sourcesSet);
                        int i42 = cursor6.getInt(reportedByJson);
                        String string19 = cursor6.getString(categoriesJson);
                        String string20 = cursor6.getString(severityScore);
                        int i43 = cursor6.getInt(uniqueTargetCount);
                        int i44 = cursor6.getInt(avgCallDuration);
                        int i45 = cursor6.getInt(spamType);
                        float f5 = cursor6.getFloat(categoryBreakdownJson);
                        int i46 = cursor6.getInt(callDurationDistJson);
                        int i47 = cursor6.getInt(updatedAt);
                        // isVerified 0 gives false, any other integer gives true.
                        boolean z = cursor6.getInt(totalReports) != 0;
                        // Only verificationSource is null-checked before its read.
                        String string21 = cursor6.isNull(createdAt) ? null : cursor6.getString(createdAt);
                        // Argument order must match the entity constructor and the index order
                        // above, or values land in the wrong fields.
                        arrayList4.add(new SpamReportEntity(string18, i39, i40, i41, i42, string19, string20, i43, i44, i45,
                                f5, i46, i47, z, string21, cursor6.getLong(spamCategory), cursor6.getLong(spamSourcesJson)));
                    }
                    return arrayList4;
                } finally {
                    // The statement stays held after this close and is released under case 4 in
                    // finalize().
                    cursor6.close();
                }
            // Scalar branch that reads column 0 of the first row whatever its name, so the
            // statement must put the wanted integer in its first column.
            case 5:
                Cursor cursor7 = DBUtil.query(database.__db, statement, false);
                try {
                    // A one-row result holding 12 returns Integer 12, and an empty result returns
                    // 0, which autoboxes to Integer as well.
                    return cursor7.moveToFirst() ? Integer.valueOf(cursor7.getInt(0)) : 0;
                } finally {
                    // Only the cursor is closed; type 5 releases its statement in finalize().
                    cursor7.close();
                }
            // Type 6, any value above 6 and any negative value all run the same scalar read as
            // case 5.
            default:
                Cursor cursor8 = DBUtil.query(database.__db, statement, false);
                try {
                    // As in case 5, no rows gives 0, and otherwise the first column of the first
                    // row is returned.
                    return cursor8.moveToFirst() ? Integer.valueOf(cursor8.getInt(0)) : 0;
                } finally {
                    // For type 6 the statement is released later in finalize(); for other values
                    // outside 0 to 6 neither switch releases it.
                    cursor8.close();
                }
        }
    }

    // Query type 1 releases its statement right after the call; the others release it here.
    @Override
    public void finalize() throws Throwable {
        // Runs only when the garbage collector finalizes this object, so the release time is not
        // predictable; if call() was never invoked, the statement is still released here for these
        // types.
        switch (this.queryType) {
            case 0:
                // Type 0 keeps its statement through call(), so this is its only release.
                statement.release();
                return;
            case 2:
                statement.release();
                return;
            case 3:
                statement.release();
                return;
            case 4:
                statement.release();
                return;
            case 5:
                statement.release();
                return;
            // Type 6 has no case of its own in call(), which handles it in the default scalar
            // branch, yet it is released here like types 0 and 2 to 5.
            case 6:
                statement.release();
                return;
            default:
                // Reached by type 1 and by any value outside 0 to 6; the statement is not released
                // here, and only this branch calls super.finalize().
                super.finalize();
                return;
        }
    }
}
