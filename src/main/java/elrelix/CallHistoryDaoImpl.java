package elrelix;

import android.os.CancellationSignal;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.dao.CallHistoryDao;
import com.rentaria.elrelix.data.entity.CallHistoryEntry;

/**
 * Writes run inside a transaction. ValueStream queries name call_history_entries as the table they
 * observe, and one-shot queries take a cancellation signal.
 */
public final class CallHistoryDaoImpl implements CallHistoryDao {
   public final ElrelixDatabase_Impl database;
   public final EntryInsertionAdapter insertionAdapter;
   public final Converters converters = new Converters();
   public final BlockListQueries deleteAllQuery;
   public final BlockListQueries deleteOlderThanQuery;

   public CallHistoryDaoImpl(ElrelixDatabase_Impl __db) {
      this.database = __db;
      this.insertionAdapter = new EntryInsertionAdapter(this, __db, 1);
      this.deleteAllQuery = new BlockListQueries(__db, 6);
      this.deleteOlderThanQuery = new BlockListQueries(__db, 7);
   }

   @Override
   public final Object insert(CallHistoryEntry entry, ContinuationHandle continuation) {
      return StateFlowFactory.executeInTransaction(this.database, new PooledTask(5, this, entry), continuation);
   }

   @Override
   public final Object deleteAll(ContinuationHandle continuation) {
      return StateFlowFactory.executeInTransaction(this.database, new DeleteAllAction(this, 2), continuation);
   }

   @Override
   public final Object deleteOlderThan(long beforeTime, ContinuationHandle continuation) {
      return StateFlowFactory.executeInTransaction(this.database, new DeleteOlderThanAction(this, beforeTime, 0), continuation);
   }

   @Override
   public final ValueStream getAllEntries() {
      // The first argument to acquire is the number of ? placeholders bound below, and the two
      // must agree. For example, getCallCountFromNumber acquires 2 and binds indices 1 and 2.
      StatementQuery _statement = StatementQuery.acquire(0, "SELECT * FROM call_history_entries ORDER BY callTime DESC");
      return StateFlowFactory.createFlow(this.database, false, new String[]{"call_history_entries"}, new QueryCallable(this, _statement, 7));
   }

   @Override
   public final ValueStream getEntriesSince(long since) {
      StatementQuery _statement = StatementQuery.acquire(1, "SELECT * FROM call_history_entries WHERE callTime >= ? ORDER BY callTime DESC");
      // Bind indices start at 1.
      _statement.bindLong(1, since);
      return StateFlowFactory.createFlow(this.database, false, new String[]{"call_history_entries"}, new QueryCallable(this, _statement, 9));
   }

   @Override
   public final ValueStream getBlockedCalls() {
      // callType is matched against the exact literal 'blocked'. SQLite text comparison is
      // case-sensitive by default, so 'Blocked' is not counted.
      StatementQuery _statement = StatementQuery.acquire(0, "SELECT * FROM call_history_entries WHERE callType = 'blocked' ORDER BY callTime DESC");
      return StateFlowFactory.createFlow(this.database, false, new String[]{"call_history_entries"}, new QueryCallable(this, _statement, 1));
   }

   @Override
   public final ValueStream getEntriesByPhoneHash(String phoneNumberHash) {
      StatementQuery _statement = StatementQuery.acquire(1, "SELECT * FROM call_history_entries WHERE phoneNumberHash = ? ORDER BY callTime DESC");
      _statement.bindString(1, phoneNumberHash);
      return StateFlowFactory.createFlow(this.database, false, new String[]{"call_history_entries"}, new QueryCallable(this, _statement, 8));
   }

   @Override
   public final Object getCallCountSince(long since, ContinuationHandle continuation) {
      // The bound is inclusive: with since = 1000, a call at exactly 1000 is counted.
      StatementQuery _statement = StatementQuery.acquire(1, "SELECT COUNT(*) FROM call_history_entries WHERE callTime >= ?");
      _statement.bindLong(1, since);
      // Each call gets a fresh CancellationSignal, so one aborted query does not affect another.
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return StateFlowFactory.executeQuery(this.database, _cancellationSignal, new QueryCallable(this, _statement, 3), continuation);
   }

   @Override
   public final Object getCallCountFromNumber(String phoneNumberHash, long since, ContinuationHandle continuation) {
      StatementQuery _statement = StatementQuery.acquire(2, "\n        SELECT COUNT(*) FROM call_history_entries \n        WHERE phoneNumberHash = ? AND callTime >= ?\n    ");
      _statement.bindString(1, phoneNumberHash);
      _statement.bindLong(2, since);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return StateFlowFactory.executeQuery(this.database, _cancellationSignal, new QueryCallable(this, _statement, 4), continuation);
   }

   @Override
   public final ValueStream getBlockedCallCount() {
      StatementQuery _statement = StatementQuery.acquire(0, "SELECT COUNT(*) FROM call_history_entries WHERE callType = 'blocked'");
      return StateFlowFactory.createFlow(this.database, false, new String[]{"call_history_entries"}, new QueryCallable(this, _statement, 2));
   }

   @Override
   public final ValueStream getHighRiskCalls(int limit) {
      // riskLevel must be stored exactly as 'HIGH' or 'CRITICAL'. In SQLite, a negative limit
      // means no limit.
      StatementQuery _statement = StatementQuery.acquire(1, "SELECT * FROM call_history_entries WHERE riskLevel IN ('HIGH', 'CRITICAL') ORDER BY callTime DESC LIMIT ?");
      _statement.bindLong(1, limit);
      return StateFlowFactory.createFlow(this.database, false, new String[]{"call_history_entries"}, new QueryCallable(this, _statement, 0));
   }

   @Override
   public final Object getUniqueCallersCount(long since, ContinuationHandle continuation) {
      // Only incoming calls are counted. COUNT(DISTINCT) skips rows whose phoneNumberHash is null.
      StatementQuery _statement = StatementQuery.acquire(1, "\n        SELECT COUNT(DISTINCT phoneNumberHash) FROM call_history_entries \n        WHERE callTime >= ? AND callType = 'incoming'\n    ");
      _statement.bindLong(1, since);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return StateFlowFactory.executeQuery(this.database, _cancellationSignal, new QueryCallable(this, _statement, 6), continuation);
   }

   @Override
   public final Object getAvgCallDuration(String phoneNumberHash, ContinuationHandle continuation) {
      // AVG skips null durations and yields NULL rather than 0 when no row matches.
      StatementQuery _statement = StatementQuery.acquire(1, "\n        SELECT AVG(callDuration) FROM call_history_entries \n        WHERE phoneNumberHash = ?\n    ");
      _statement.bindString(1, phoneNumberHash);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return StateFlowFactory.executeQuery(this.database, _cancellationSignal, new QueryCallable(this, _statement, 5), continuation);
   }
}
