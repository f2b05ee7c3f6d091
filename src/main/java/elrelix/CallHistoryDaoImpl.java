/*
 * Provides Room data access for the call_history_entries table. A read builds a RoomSQLiteQuery,
 * passing acquire the number of placeholders in its SQL, and binds the values by 1-based index.
 * Reads that return Flow go to createFlow with inTransaction false, so Room runs them again
 * whenever it reports a change to the table. The other reads run once inside the suspending call.
 * Every helper object receives this DAO, so it can reach the database, insert adapter and
 * converters held in these fields.
 */
package elrelix;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.dao.CallHistoryDao;
import com.rentaria.elrelix.data.entity.CallHistoryEntry;

/**
 * Writes run inside a transaction. Flow queries name call_history_entries as the table they
 * observe, and one-shot queries take a cancellation signal.
 */
public final class CallHistoryDaoImpl implements CallHistoryDao {
   public final ElrelixDatabase_Impl database;
   public final ElrelixInsertAdapter insertionAdapter;
   /**
    * A single Converters instance is made for each DAO and is reachable by the helpers through it.
    */
   public final Converters converters = new Converters();
   public final BlockListQueries deleteAllQuery;
   public final BlockListQueries deleteOlderThanQuery;

   public CallHistoryDaoImpl(ElrelixDatabase_Impl __db) {
      this.database = __db;
      this.insertionAdapter = new ElrelixInsertAdapter(this, __db, 1);
      // Both delete query objects are made once, with the DAO, rather than on each call.
      this.deleteAllQuery = new BlockListQueries(__db, 6);
      this.deleteOlderThanQuery = new BlockListQueries(__db, 7);
   }

   @Override
   public final Object insert(CallHistoryEntry entry, Continuation continuation) {
      // Follows the Kotlin suspend convention: the result arrives through the Continuation, so the
      // value returned here may be the suspension marker rather than a result.
      return CoroutinesRoom.execute(this.database, true, new PooledTask(5, this, entry), continuation);
   }

   @Override
   public final Object deleteAll(Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new DeleteAllAction(this, 2), continuation);
   }

   @Override
   public final Object deleteOlderThan(long beforeTime, Continuation continuation) {
      // beforeTime is captured by the action, and the action decides which rows count as older.
      return CoroutinesRoom.execute(this.database, true, new DeleteOlderThanAction(this, beforeTime, 0), continuation);
   }

   @Override
   public final Flow getAllEntries() {
      // The query has no placeholders, so its argument count is 0, and rows come back newest
      // first.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM call_history_entries ORDER BY callTime DESC", 0);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"call_history_entries"}, new QueryCallable(this, _statement, 7));
   }

   @Override
   public final Flow getEntriesSince(long since) {
      // since is inclusive: with since = 1000, an entry at callTime 1000 is returned and one at
      // 999 is not.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM call_history_entries WHERE callTime >= ? ORDER BY callTime DESC", 1);
      _statement.bindLong(1, since);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"call_history_entries"}, new QueryCallable(this, _statement, 9));
   }

   @Override
   public final Flow getBlockedCalls() {
      // The type is a literal in the SQL, so nothing is bound, and SQLite's default text
      // comparison needs an exact, case-sensitive match to 'blocked'.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM call_history_entries WHERE callType = 'blocked' ORDER BY callTime DESC", 0);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"call_history_entries"}, new QueryCallable(this, _statement, 1));
   }

   @Override
   public final Flow getEntriesByPhoneHash(String phoneNumberHash) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM call_history_entries WHERE phoneNumberHash = ? ORDER BY callTime DESC", 1);
      // The hash must be in the same form as the stored phoneNumberHash values, because the match
      // is exact equality.
      _statement.bindString(1, phoneNumberHash);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"call_history_entries"}, new QueryCallable(this, _statement, 8));
   }

   @Override
   public final Object getCallCountSince(long since, Continuation continuation) {
      // The boundary is inclusive here too, so a call exactly at since is counted.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM call_history_entries WHERE callTime >= ?", 1);
      _statement.bindLong(1, since);
      // Each call gets a fresh CancellationSignal, which lets Room stop the running query if the
      // coroutine is cancelled.
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new QueryCallable(this, _statement, 3), continuation);
   }

   @Override
   public final Object getCallCountFromNumber(String phoneNumberHash, long since, Continuation continuation) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT COUNT(*) FROM call_history_entries \n        WHERE phoneNumberHash = ? AND callTime >= ?\n    ", 2);
      // Bind indices follow the order of the placeholders in the SQL text, so the hash goes to 1
      // and since to 2.
      _statement.bindString(1, phoneNumberHash);
      _statement.bindLong(2, since);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new QueryCallable(this, _statement, 4), continuation);
   }

   @Override
   public final Flow getBlockedCallCount() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM call_history_entries WHERE callType = 'blocked'", 0);
      // Returns the count as a Flow, so it re-emits whenever the table changes.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"call_history_entries"}, new QueryCallable(this, _statement, 2));
   }

   @Override
   public final Flow getHighRiskCalls(int limit) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM call_history_entries WHERE riskLevel IN ('HIGH', 'CRITICAL') ORDER BY callTime DESC LIMIT ?", 1);
      // LIMIT applies after filtering and ordering: with limit 5 the result is the five newest
      // HIGH or CRITICAL calls.
      _statement.bindLong(1, limit);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"call_history_entries"}, new QueryCallable(this, _statement, 0));
   }

   @Override
   public final Object getUniqueCallersCount(long since, Continuation continuation) {
      // Counts only incoming calls, and only distinct hashes, so three incoming calls from one
      // hash since the cut-off count as 1.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT COUNT(DISTINCT phoneNumberHash) FROM call_history_entries \n        WHERE callTime >= ? AND callType = 'incoming'\n    ", 1);
      _statement.bindLong(1, since);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new QueryCallable(this, _statement, 6), continuation);
   }

   @Override
   public final Object getAvgCallDuration(String phoneNumberHash, Continuation continuation) {
      // AVG over no matching rows gives SQL NULL, so an unknown hash yields no average rather than
      // zero.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT AVG(callDuration) FROM call_history_entries \n        WHERE phoneNumberHash = ?\n    ", 1);
      _statement.bindString(1, phoneNumberHash);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new QueryCallable(this, _statement, 5), continuation);
   }
}
