/*
 * Builds every adapter and shared statement once, in the constructor, against the single database;
 * each one differs only by an integer tag passed to a shared class. Each write method wraps an
 * action that reaches back into this DAO and hands it to CoroutinesRoom.execute with the
 * transaction flag set. Each read method acquires a RoomSQLiteQuery, binds its arguments and
 * passes a SpamReportQuery whose tag selects the variant. Every Flow watches only spam_reports, so
 * a write to that table re-runs the open flow queries.
 */
package elrelix;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.dao.SpamReportDao;
import com.rentaria.elrelix.data.entity.SpamReportEntity;

/**
 * Room-style DAO for the spam_reports table. Writes run through CoroutinesRoom.execute. Reads
 * come back either as an observable Flow or as a one-shot suspending query.
 */
public final class SpamReportRoomDao implements SpamReportDao {
  public final ElrelixDatabase_Impl __db;

  public final EntityInsertAdapter __insertAdapterOfSpamReportEntity;

  public final EntityUpdateAdapter __updateAdapterOfSpamReportEntity;

  public final SharedStatement __preparedStmtOfDeleteAll;

  public final SharedStatement __preparedStmtOfDeleteByPhoneHash;

  public final SharedStatement __preparedStmtOfDeleteOlderThan;

  public final SharedStatement __preparedStmtOfIncrementSafeReport;

  public final SharedStatement __preparedStmtOfIncrementSpamReport;

  public final SharedStatement __preparedStmtOfIncrementScamReport;

  /**
   * Each tag must stay aligned with the method that uses it, because swapping two numbers would
   * give a method a different variant without any error.
   */
  public SpamReportRoomDao(final ElrelixDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfSpamReportEntity = new EntityInsertAdapter(__db, 6);
    this.__updateAdapterOfSpamReportEntity = new EntityUpdateAdapter(__db, 5);
    this.__preparedStmtOfDeleteAll = new SharedStatement(__db, 9);
    this.__preparedStmtOfDeleteByPhoneHash = new SharedStatement(__db, 10);
    this.__preparedStmtOfDeleteOlderThan = new SharedStatement(__db, 11);
    this.__preparedStmtOfIncrementSafeReport = new SharedStatement(__db, 12);
    this.__preparedStmtOfIncrementSpamReport = new SharedStatement(__db, 13);
    this.__preparedStmtOfIncrementScamReport = new SharedStatement(__db, 14);
  }

  @Override
  public Object insert(final SpamReportEntity report, final Continuation $completion) {
    // insert and update share EntityAction and differ only by the last argument, 1 versus 0.
    return CoroutinesRoom.execute(__db, true, new EntityAction(this, report, 1), $completion);
  }

  @Override
  public Object update(final SpamReportEntity report, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new EntityAction(this, report, 0), $completion);
  }

  @Override
  public Object deleteAll(final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllAction(this, 8), $completion);
  }

  @Override
  public Object deleteByPhoneHash(final String phoneNumberHash,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new PooledTask(13, this, phoneNumberHash), $completion);
  }

  @Override
  public Object deleteOlderThan(final long timestamp, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteOlderThanAction(this, timestamp, 4), $completion);
  }

  @Override
  public Object incrementSpamReport(final String phoneNumberHash, final long timestamp,
      final Continuation $completion) {
    // The three increment methods share IncrementAction; the final argument, 1 for spam, 0 for
    // safe and 2 for scam, tells them apart.
    return CoroutinesRoom.execute(__db, true, new IncrementAction(this, timestamp, phoneNumberHash, 1), $completion);
  }

  @Override
  public Object incrementSafeReport(final String phoneNumberHash, final long timestamp,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new IncrementAction(this, timestamp, phoneNumberHash, 0), $completion);
  }

  @Override
  public Object incrementScamReport(final String phoneNumberHash, final long timestamp,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new IncrementAction(this, timestamp, phoneNumberHash, 2), $completion);
  }

  @Override
  public Flow getAllReports() {
    final String _sql = "SELECT * FROM spam_reports ORDER BY lastReportedAt DESC";
    // The argument count passed to acquire must match the number of ? placeholders, which is zero
    // here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list decides when the flow re-emits: Room invalidation of spam_reports triggers a
    // fresh query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"spam_reports"}, new SpamReportQuery(this, _statement, 0));
  }

  @Override
  public Flow getVerifiedSpamNumbers() {
    final String _sql = "SELECT * FROM spam_reports WHERE isVerified = 1 ORDER BY lastReportedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"spam_reports"}, new SpamReportQuery(this, _statement, 3));
  }

  @Override
  public Flow getMostReportedNumbers(final int minReports) {
    final String _sql = "SELECT * FROM spam_reports WHERE reportCount >= ? ORDER BY reportCount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1. For example, minReports 3 keeps rows whose reportCount is 3 or
    // more, highest first.
    _statement.bindLong(_argIndex, minReports);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"spam_reports"}, new SpamReportQuery(this, _statement, 4));
  }

  @Override
  public Object getByPhoneHash(final String phoneNumberHash,
      final Continuation $completion) {
    final String _sql = "SELECT * FROM spam_reports WHERE phoneNumberHash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, phoneNumberHash);
    // A fresh signal per call lets the query be cancelled along with the coroutine.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Unlike the Flow readers, this runs once, outside a transaction, and resumes the caller with
    // the mapped result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new SpamReportQuery(this, _statement, 1), $completion);
  }

  @Override
  public Flow getHighRiskReports(final int minScore) {
    final String _sql = "SELECT * FROM spam_reports WHERE severityScore >= ? ORDER BY severityScore DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same pattern as getMostReportedNumbers, but it filters and orders by severityScore; for
    // example, minScore 50 keeps scores of 50 and above.
    _statement.bindLong(_argIndex, minScore);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"spam_reports"}, new SpamReportQuery(this, _statement, 2));
  }

  @Override
  public Flow getTotalReportCount() {
    // COUNT(*) always yields one row, even on an empty table, so the flow emits 0 rather than
    // nothing.
    final String _sql = "SELECT COUNT(*) FROM spam_reports";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"spam_reports"}, new SpamReportQuery(this, _statement, 5));
  }

  @Override
  public Flow getVerifiedSpamCount() {
    final String _sql = "SELECT COUNT(*) FROM spam_reports WHERE isVerified = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"spam_reports"}, new SpamReportQuery(this, _statement, 6));
  }
}
