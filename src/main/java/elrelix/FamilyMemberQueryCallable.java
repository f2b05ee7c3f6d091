/*
 * Runs one prepared Room query on family-member rows and maps them to FamilyMemberEntity objects,
 * choosing the result shape by caseIndex. Cases 1 and 3 return a list, and case 2 returns the
 * first row or null. Case 0 and every other value also return a list. Each branch takes the
 * database and converters from the DAO, opens a cursor, resolves ten columns by name, converts
 * each row and closes the cursor in a finally block. Cases 1, 2 and 3 also release the statement
 * there, while for 0 and 4 release is left to finalize.
 */
package elrelix;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.entity.FamilyMemberEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FamilyMemberQueryCallable implements Callable {
  /**
   * Chooses both the result shape in call and where the statement is released: inside call for 1,
   * 2 and 3, and in finalize for 0 and 4.
   */
  public final int caseIndex;

  /**
   * The prepared query that call runs. For cases 1, 2 and 3, each call releases it after reading.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Supplies both the database the query runs on and the Converters used for the role and
   * age-profile columns.
   */
  public final FamilyMemberDaoImpl dao;

  // Cases 0 and 4 do not release the statement in call(), so it is released here.
  @Override
  public void finalize() throws Throwable {
    // Any caseIndex other than 0 and 4 goes to Object's finalize and releases nothing here.
    switch (this.caseIndex) {
      case 0:
        this.statement.release();
        return;
      case 4:
        this.statement.release();
        return;
      default:
        super.finalize();
        return;
    }
  }

  public FamilyMemberQueryCallable(FamilyMemberDaoImpl dao, RoomSQLiteQuery statement, int caseIndex) {
    this.caseIndex = caseIndex;
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    switch (this.caseIndex) {
      case 0:
        // The DAO's database and converters are cast to the concrete generated database and
        // Converters types; a DAO holding other types fails here with a ClassCastException.
        ElrelixDatabase_Impl elrelixDatabase_Impl = (ElrelixDatabase_Impl) this.dao.database;
        FamilyMemberDaoImpl familyMemberDaoImpl = this.dao;
        Converters converters = (Converters) familyMemberDaoImpl.converters;
        Cursor cursor_ = DBUtil.query(elrelixDatabase_Impl, this.statement, false);
        ArrayList arrayList;
        try {
          // Column positions are resolved by name once, before any row is read. A missing column
          // throws here, and the finally still closes the cursor.
          int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor_, "uid");
          int familyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor_, "familyId");
          int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor_, "role");
          int ageProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor_, "ageProfile");
          int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor_, "displayName");
          int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor_, "avatarUrl");
          int fcmTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor_, "fcmToken");
          int joinedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor_, "joinedAt");
          int lastSeenAtIndex = CursorUtil.getColumnIndexOrThrow(cursor_, "lastSeenAt");
          int isOwnerIndex = CursorUtil.getColumnIndexOrThrow(cursor_, "isOwner");
          // The list is presized to the row count, so a query with no rows returns an empty list,
          // never null.
          arrayList = new ArrayList(cursor_.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits each row exactly once
          // and stops after the last.
          while (cursor_.moveToNext()) {
            // Row mapping shared by every branch: role and ageProfile go through the converters,
            // and avatarUrl and fcmToken become null when the column is SQL NULL. The two
            // timestamps are read as longs, and isOwner is true for any non-zero int, so a stored
            // 1 gives true and 0 gives false.
            arrayList.add(
                new FamilyMemberEntity(
                    cursor_.getString(uidIndex),
                    cursor_.getString(familyIdIndex),
                    converters.toFamilyRole(cursor_.getString(roleIndex)),
                    converters.toAgeProfile(cursor_.getString(ageProfileIndex)),
                    cursor_.getString(displayNameIndex),
                    cursor_.isNull(avatarUrlIndex) ? null : cursor_.getString(avatarUrlIndex),
                    cursor_.isNull(fcmTokenIndex) ? null : cursor_.getString(fcmTokenIndex),
                    cursor_.getLong(joinedAtIndex),
                    cursor_.getLong(lastSeenAtIndex),
                    cursor_.getInt(isOwnerIndex) != 0));
          }
        } finally {
          // Closes the cursor whether mapping succeeds or throws. The statement is left untouched,
          // so for caseIndex 0 it stays open until finalize.
          cursor_.close();
        }
        return arrayList;
      // Same columns, mapping and list result as case 0; the only difference is the statement
      // release in the finally below.
      case 1:
        ElrelixDatabase_Impl elrelixDatabase_Impl2 = (ElrelixDatabase_Impl) this.dao.database;
        FamilyMemberDaoImpl familyMemberDaoImpl2 = this.dao;
        Converters converters2 = (Converters) familyMemberDaoImpl2.converters;
        Cursor cursor_2 = DBUtil.query(elrelixDatabase_Impl2, this.statement, false);
        ArrayList arrayList3;
        try {
          int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor_2, "uid");
          int familyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor_2, "familyId");
          int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor_2, "role");
          int ageProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor_2, "ageProfile");
          int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor_2, "displayName");
          int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor_2, "avatarUrl");
          int fcmTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor_2, "fcmToken");
          int joinedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor_2, "joinedAt");
          int lastSeenAtIndex = CursorUtil.getColumnIndexOrThrow(cursor_2, "lastSeenAt");
          int isOwnerIndex = CursorUtil.getColumnIndexOrThrow(cursor_2, "isOwner");
          arrayList3 = new ArrayList(cursor_2.getCount());
          while (cursor_2.moveToNext()) {
            arrayList3.add(
                new FamilyMemberEntity(
                    cursor_2.getString(uidIndex),
                    cursor_2.getString(familyIdIndex),
                    converters2.toFamilyRole(cursor_2.getString(roleIndex)),
                    converters2.toAgeProfile(cursor_2.getString(ageProfileIndex)),
                    cursor_2.getString(displayNameIndex),
                    cursor_2.isNull(avatarUrlIndex) ? null : cursor_2.getString(avatarUrlIndex),
                    cursor_2.isNull(fcmTokenIndex) ? null : cursor_2.getString(fcmTokenIndex),
                    cursor_2.getLong(joinedAtIndex),
                    cursor_2.getLong(lastSeenAtIndex),
                    cursor_2.getInt(isOwnerIndex) != 0));
          }
        } finally {
          cursor_2.close();
          // Release follows the close on both the normal and the exception path.
          this.statement.release();
        }
        return arrayList3;
      // Single-row variant that reads at most the first row and ignores any others.
      case 2:
        ElrelixDatabase_Impl elrelixDatabase_Impl3 = (ElrelixDatabase_Impl) this.dao.database;
        FamilyMemberDaoImpl familyMemberDaoImpl3 = this.dao;
        Converters converters3 = (Converters) familyMemberDaoImpl3.converters;
        Cursor cursor_3 = DBUtil.query(elrelixDatabase_Impl3, this.statement, false);
        try {
          int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor_3, "uid");
          int familyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor_3, "familyId");
          int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor_3, "role");
          int ageProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor_3, "ageProfile");
          int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor_3, "displayName");
          int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor_3, "avatarUrl");
          int fcmTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor_3, "fcmToken");
          int joinedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor_3, "joinedAt");
          int lastSeenAtIndex = CursorUtil.getColumnIndexOrThrow(cursor_3, "lastSeenAt");
          int isOwnerIndex = CursorUtil.getColumnIndexOrThrow(cursor_3, "isOwner");
          // moveToFirst is false on an empty result, which falls through to return null.
          if (cursor_3.moveToFirst()) {
            return new FamilyMemberEntity(
                cursor_3.getString(uidIndex),
                cursor_3.getString(familyIdIndex),
                converters3.toFamilyRole(cursor_3.getString(roleIndex)),
                converters3.toAgeProfile(cursor_3.getString(ageProfileIndex)),
                cursor_3.getString(displayNameIndex),
                cursor_3.isNull(avatarUrlIndex) ? null : cursor_3.getString(avatarUrlIndex),
                cursor_3.isNull(fcmTokenIndex) ? null : cursor_3.getString(fcmTokenIndex),
                cursor_3.getLong(joinedAtIndex),
                cursor_3.getLong(lastSeenAtIndex),
                cursor_3.getInt(isOwnerIndex) != 0);
          }
          return null;
        } finally {
          // Runs after either return above, so the cursor is closed and the statement released
          // whether an entity or null is returned, or mapping throws.
          cursor_3.close();
          this.statement.release();
        }
      // Identical to case 1: a full list, with the statement released in the finally.
      case 3:
        ElrelixDatabase_Impl elrelixDatabase_Impl4 = (ElrelixDatabase_Impl) this.dao.database;
        FamilyMemberDaoImpl familyMemberDaoImpl4 = this.dao;
        Converters converters4 = (Converters) familyMemberDaoImpl4.converters;
        Cursor cursor_4 = DBUtil.query(elrelixDatabase_Impl4, this.statement, false);
        ArrayList arrayList5;
        try {
          int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor_4, "uid");
          int familyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor_4, "familyId");
          int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor_4, "role");
          int ageProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor_4, "ageProfile");
          int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor_4, "displayName");
          int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor_4, "avatarUrl");
          int fcmTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor_4, "fcmToken");
          int joinedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor_4, "joinedAt");
          int lastSeenAtIndex = CursorUtil.getColumnIndexOrThrow(cursor_4, "lastSeenAt");
          int isOwnerIndex = CursorUtil.getColumnIndexOrThrow(cursor_4, "isOwner");
          arrayList5 = new ArrayList(cursor_4.getCount());
          while (cursor_4.moveToNext()) {
            arrayList5.add(
                new FamilyMemberEntity(
                    cursor_4.getString(uidIndex),
                    cursor_4.getString(familyIdIndex),
                    converters4.toFamilyRole(cursor_4.getString(roleIndex)),
                    converters4.toAgeProfile(cursor_4.getString(ageProfileIndex)),
                    cursor_4.getString(displayNameIndex),
                    cursor_4.isNull(avatarUrlIndex) ? null : cursor_4.getString(avatarUrlIndex),
                    cursor_4.isNull(fcmTokenIndex) ? null : cursor_4.getString(fcmTokenIndex),
                    cursor_4.getLong(joinedAtIndex),
                    cursor_4.getLong(lastSeenAtIndex),
                    cursor_4.getInt(isOwnerIndex) != 0));
          }
        } finally {
          cursor_4.close();
          this.statement.release();
        }
        return arrayList5;
      // Reached for caseIndex 4 and any value not listed. It behaves like case 0, and for 4 the
      // statement is later released by finalize.
      default:
        ElrelixDatabase_Impl elrelixDatabase_Impl5 = (ElrelixDatabase_Impl) this.dao.database;
        FamilyMemberDaoImpl familyMemberDaoImpl5 = this.dao;
        Converters converters5 = (Converters) familyMemberDaoImpl5.converters;
        Cursor cursor_5 = DBUtil.query(elrelixDatabase_Impl5, this.statement, false);
        ArrayList arrayList7;
        try {
          int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor_5, "uid");
          int familyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor_5, "familyId");
          int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor_5, "role");
          int ageProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor_5, "ageProfile");
          int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor_5, "displayName");
          int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor_5, "avatarUrl");
          int fcmTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor_5, "fcmToken");
          int joinedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor_5, "joinedAt");
          int lastSeenAtIndex = CursorUtil.getColumnIndexOrThrow(cursor_5, "lastSeenAt");
          int isOwnerIndex = CursorUtil.getColumnIndexOrThrow(cursor_5, "isOwner");
          arrayList7 = new ArrayList(cursor_5.getCount());
          while (cursor_5.moveToNext()) {
            arrayList7.add(
                new FamilyMemberEntity(
                    cursor_5.getString(uidIndex),
                    cursor_5.getString(familyIdIndex),
                    converters5.toFamilyRole(cursor_5.getString(roleIndex)),
                    converters5.toAgeProfile(cursor_5.getString(ageProfileIndex)),
                    cursor_5.getString(displayNameIndex),
                    cursor_5.isNull(avatarUrlIndex) ? null : cursor_5.getString(avatarUrlIndex),
                    cursor_5.isNull(fcmTokenIndex) ? null : cursor_5.getString(fcmTokenIndex),
                    cursor_5.getLong(joinedAtIndex),
                    cursor_5.getLong(lastSeenAtIndex),
                    cursor_5.getInt(isOwnerIndex) != 0));
          }
        } finally {
          cursor_5.close();
        }
        return arrayList7;
    }
  }
}
