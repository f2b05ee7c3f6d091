/*
 * Runs one Room query on the DAO's database and returns its result, with the id field choosing how
 * the cursor is read and who releases the statement. Ids 0 and 1 and every other id except 2 map
 * each row into a PhishingAlertEntity and return an ArrayList of them; id 2 returns the first
 * column of the first row as an Integer. The DAO supplies both the database handle and the
 * converters that turn stored risk-level strings into RiskLevel values. Every branch closes its
 * cursor in a finally block, and only the default branch also releases the statement.
 */
package elrelix;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.entity.PhishingAlertEntity;
import com.rentaria.elrelix.engine.RiskLevel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PhishingAlertCallable implements Callable {
    /**
     * Selects the branch in both call() and finalize(): 0, 1 and 2 each have their own case, any
     * other value takes the default branch.
     */
    public final int id;
    /**
     * Shared with the DAO; call() reads its __db handle and __converters on every run.
     */
    public final PhishingAlertDaoImpl dao;
    /**
     * For ids other than 0 to 2, call() releases this statement at its end, so such a callable
     * must be called at most once.
     */
    public final RoomSQLiteQuery query;

    public PhishingAlertCallable(PhishingAlertDaoImpl phishingAlertDaoImpl, RoomSQLiteQuery statementQuery, int id) {
        this.id = id;
        this.dao = phishingAlertDaoImpl;
        this.query = statementQuery;
    }

    @Override
    public final Object call() {
        // Cases 0 and 1 have identical code; which rows they return depends only on the query
        // passed to the constructor.
        switch (this.id) {
            case 0: {
                ElrelixDatabase_Impl db = this.dao.__db;
                RoomSQLiteQuery statement = this.query;
                String userAction = "";
                // The cursor is opened before the try, so a query that fails throws straight out
                // with no cursor to close.
                Cursor cursor = DBUtil.query(db, statement, false);
                try {
                    // Column indexes are looked up by name once, before the loop, so the column
                    // order in the SELECT does not matter; a missing column throws instead of
                    // reading the wrong one.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int riskLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskLevel");
                    int reasonCodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reasonCodes");
                    int confidenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confidence");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int sourcePackageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourcePackage");
                    int detectedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detectedAt");
                    int wasBlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wasBlocked");
                    int userActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAction");
                    // Presized to the row count; an empty result gives an empty list, never null.
                    ArrayList alerts = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long alertId = cursor.getLong(idIndex);
                        String url = cursor.getString(urlIndex);
                        String riskLevel = cursor.getString(riskLevelIndex);
                        // The stored text is turned into a RiskLevel by the DAO's converters, the
                        // same instance for every row.
                        RiskLevel level = this.dao.__converters.toRiskLevel(riskLevel);
                        String reasonCodes = cursor.getString(reasonCodesIndex);
                        float confidence = cursor.getFloat(confidenceIndex);
                        String source = cursor.getString(sourceIndex);
                        // sourcePackage and userAction are checked for SQL NULL and kept as Java
                        // null.
                        String sourcePackage = cursor.isNull(sourcePackageIndex) ? null : cursor.getString(sourcePackageIndex);
                        long detectedAt = cursor.getLong(detectedAtIndex);
                        // The flag is stored as an integer: 0 reads as false and any other value,
                        // for example 1, as true.
                        boolean wasBlocked = cursor.getInt(wasBlockedIndex) != 0;
                        // Both branches assign userAction, so its initial empty string is never
                        // stored in an entity.
                        if (cursor.isNull(userActionIndex)) {
                            userAction = null;
                        } else {
                            userAction = cursor.getString(userActionIndex);
                        }
                        alerts.add(new PhishingAlertEntity(alertId, url, level, reasonCodes, confidence, source, sourcePackage, detectedAt, wasBlocked, userAction));
                    }
                    return alerts;
                } finally {
                    // Closed on both normal return and exception; the statement stays open so this
                    // callable can run again.
                    cursor.close();
                }
            }
            // Same mapping as case 0, also leaving the statement unreleased after the cursor
            // closes.
            case 1: {
                ElrelixDatabase_Impl db = this.dao.__db;
                RoomSQLiteQuery statement = this.query;
                String userAction = "";
                Cursor cursor = DBUtil.query(db, statement, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int riskLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskLevel");
                    int reasonCodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reasonCodes");
                    int confidenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confidence");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int sourcePackageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourcePackage");
                    int detectedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detectedAt");
                    int wasBlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wasBlocked");
                    int userActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAction");
                    ArrayList alerts = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long alertId = cursor.getLong(idIndex);
                        String url = cursor.getString(urlIndex);
                        String riskLevel = cursor.getString(riskLevelIndex);
                        RiskLevel level = this.dao.__converters.toRiskLevel(riskLevel);
                        String reasonCodes = cursor.getString(reasonCodesIndex);
                        float confidence = cursor.getFloat(confidenceIndex);
                        String source = cursor.getString(sourceIndex);
                        String sourcePackage = cursor.isNull(sourcePackageIndex) ? null : cursor.getString(sourcePackageIndex);
                        long detectedAt = cursor.getLong(detectedAtIndex);
                        boolean wasBlocked = cursor.getInt(wasBlockedIndex) != 0;
                        if (cursor.isNull(userActionIndex)) {
                            userAction = null;
                        } else {
                            userAction = cursor.getString(userActionIndex);
                        }
                        alerts.add(new PhishingAlertEntity(alertId, url, level, reasonCodes, confidence, source, sourcePackage, detectedAt, wasBlocked, userAction));
                    }
                    return alerts;
                } finally {
                    cursor.close();
                }
            }
            case 2: {
                ElrelixDatabase_Impl db = this.dao.__db;
                Cursor cursor = DBUtil.query(db, this.query, false);
                try {
                    // An empty result yields 0 rather than an exception; for example a single row
                    // whose first column holds 5 returns Integer 5.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                }
            }
            // Any id other than 0, 1 or 2 lands here: same row mapping as case 0, but the finally
            // also releases the statement.
            default: {
                ElrelixDatabase_Impl db = this.dao.__db;
                RoomSQLiteQuery statement = this.query;
                String userAction = "";
                Cursor cursor = DBUtil.query(db, statement, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int riskLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskLevel");
                    int reasonCodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reasonCodes");
                    int confidenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confidence");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int sourcePackageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourcePackage");
                    int detectedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detectedAt");
                    int wasBlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wasBlocked");
                    int userActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAction");
                    ArrayList alerts = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long alertId = cursor.getLong(idIndex);
                        String url = cursor.getString(urlIndex);
                        String riskLevel = cursor.getString(riskLevelIndex);
                        RiskLevel level = this.dao.__converters.toRiskLevel(riskLevel);
                        String reasonCodes = cursor.getString(reasonCodesIndex);
                        float confidence = cursor.getFloat(confidenceIndex);
                        String source = cursor.getString(sourceIndex);
                        String sourcePackage = cursor.isNull(sourcePackageIndex) ? null : cursor.getString(sourcePackageIndex);
                        long detectedAt = cursor.getLong(detectedAtIndex);
                        boolean wasBlocked = cursor.getInt(wasBlockedIndex) != 0;
                        if (cursor.isNull(userActionIndex)) {
                            userAction = null;
                        } else {
                            userAction = cursor.getString(userActionIndex);
                        }
                        alerts.add(new PhishingAlertEntity(alertId, url, level, reasonCodes, confidence, source, sourcePackage, detectedAt, wasBlocked, userAction));
                    }
                    return alerts;
                } finally {
                    cursor.close();
                    // Runs after the cursor is closed and even if mapping threw, so the statement
                    // is never left held by this branch.
                    statement.release();
                }
            }
        }
    }

    // The one-shot query releases its statement in call(); the others release it here.
    @Override
    public void finalize() throws Throwable {
        // finalize() runs only when the collector reclaims this object, so release for ids 0 to 2
        // happens at an unpredictable time after the last call().
        switch (this.id) {
            case 0:
                this.query.release();
                break;
            case 1:
                this.query.release();
                break;
            case 2:
                this.query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
