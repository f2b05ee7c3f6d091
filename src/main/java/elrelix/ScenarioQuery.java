/*
 * Loads scenario_events rows for the data-access object. call runs the prepared statement against
 * that object's database, turns every row into a ScenarioEventEntity through mapRows, and closes
 * the cursor. kind decides whether the statement is released right after the query or only when
 * this object is finalized, which lets the statement of a repeating query serve several runs.
 */
package elrelix;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.entity.ScenarioEventEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one prepared scenario_events query and maps the rows to entities: kinds 0 (recent) and 1\n * (by type) are flows and release their statement in finalize(); kind 2 (active session) runs once.
 */
public final class ScenarioQuery implements Callable {
    public final ElrelixDataAccess dao;
    public final RoomSQLiteQuery statement;
    public final int kind;
    /**
     * Turns the stored scenarioType and state strings of each row back into enum values.
     */
    public final Converters converters = new Converters();

    public ScenarioQuery(ElrelixDataAccess dao, RoomSQLiteQuery statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // This is the database field of the data-access object, cast to the generated
        // implementation, so it must be that type at run time.
        Cursor cursor = DBUtil.query((ElrelixDatabase_Impl) this.dao.database, this.statement, false);
        try {
            switch (this.kind) {
                default:
                    return mapRows(cursor);
            }
        } finally {
            // The cursor is closed even when mapping throws, for example because a column is
            // missing.
            cursor.close();
            // One-shot kinds such as 2 free the statement as soon as they finish, while kinds 0
            // and 1 keep it for later runs.
            if (this.kind != 0 && this.kind != 1) {
                this.statement.release();
            }
        }
    }

    private List<ScenarioEventEntity> mapRows(Cursor cursor) {
        // Each column is looked up by name once, and a missing column throws before any row is
        // read.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int scenarioTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scenarioType");
        int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
        int triggerSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "triggerSource");
        int triggerSenderHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "triggerSenderHash");
        int matchedKeywordsSnippetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "matchedKeywordsSnippet");
        int cumulativeScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cumulativeScore");
        int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        int dispatchedAlertIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dispatchedAlertId");
        // The list is sized to the row count in advance, and an empty result gives an empty list,
        // not null.
        ArrayList<ScenarioEventEntity> rows = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Only triggerSenderHash and dispatchedAlertId may be null. The other text columns are
            // read as stored, and the two enum columns go through the converters.
            rows.add(new ScenarioEventEntity(
                    cursor.getLong(idIndex),
                    this.converters.toScenarioType(cursor.getString(scenarioTypeIndex)),
                    this.converters.toScenarioState(cursor.getString(stateIndex)),
                    cursor.getString(triggerSourceIndex),
                    cursor.isNull(triggerSenderHashIndex) ? null : cursor.getString(triggerSenderHashIndex),
                    cursor.getString(matchedKeywordsSnippetIndex),
                    cursor.getInt(cumulativeScoreIndex),
                    cursor.getLong(timestampIndex),
                    cursor.isNull(dispatchedAlertIdIndex) ? null : cursor.getString(dispatchedAlertIdIndex)));
        }
        return rows;
    }

    @Override
    protected void finalize() throws Throwable {
        // The flow kinds run again on every table change, so they release here.
        if (this.kind == 0 || this.kind == 1) {
            this.statement.release();
        }
        super.finalize();
    }
}
