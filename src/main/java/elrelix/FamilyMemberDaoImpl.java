/*
 * Room data access for the family_members table. Each read binds one string (a uid or a familyId)
 * into a RoomSQLiteQuery and hands it to a FamilyMemberQueryCallable, whose int selector picks the
 * row mapping. One-shot reads and all writes run through CoroutinesRoom.execute as suspend calls,
 * and the observe methods return Flows from createFlow. Writes run inside a transaction through
 * PooledTask and the other callables, which receive this DAO so they can reach the adapters built
 * in the constructor. Every query and adapter works on the single database passed to the
 * constructor.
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
import com.rentaria.elrelix.data.dao.FamilyMemberDao;
import com.rentaria.elrelix.data.entity.FamilyMemberEntity;

import java.util.List;

/**
 * The fields are typed Object. Every query method casts database to ElrelixDatabase_Impl.
 */
public final class FamilyMemberDaoImpl implements FamilyMemberDao {
    public final Object cleanupAdapter;
    public final Object converters;
    public final Object database;
    public final Object deleteAdapter;
    public final Object fcmTokenAdapter;
    public final Object updateAdapter;
    public final Object upsertAdapter;

    /**
     * Each adapter gets the same database plus a selector int that picks its statement, so the
     * selectors must stay matched to the field they are stored in.
     */
    public FamilyMemberDaoImpl(final ElrelixDatabase_Impl __db) {
        this.converters = new Converters();
        this.database = __db;
        this.upsertAdapter = new ElrelixInsertAdapter(this, __db, 2);
        this.updateAdapter = new BlockListQueries(__db, 8);
        this.deleteAdapter = new BlockListQueries(__db, 10);
        this.cleanupAdapter = new BlockListQueries(__db, 11);
        this.fcmTokenAdapter = new BlockListQueries(__db, 9);
    }

    @Override
    public Object getByUid(String str, Continuation continuation) {
        // LIMIT 1 means getByUid maps at most one row, even if several rows share a uid.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM family_members WHERE uid = ? LIMIT 1", 1);
        statement.bindString(1, str);
        // Passing false runs the read outside a transaction, and the CancellationSignal lets a
        // cancelled coroutine cancel the running query.
        return CoroutinesRoom.execute((ElrelixDatabase_Impl) this.database, false, new CancellationSignal(), new FamilyMemberQueryCallable(this, statement, 2), continuation);
    }

    @Override
    public Object getGuardians(String str, Continuation continuation) {
        // The role is matched against the exact literal 'GUARDIAN', so stored roles must use that
        // spelling and case.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM family_members WHERE familyId = ? AND role = 'GUARDIAN'", 1);
        statement.bindString(1, str);
        return CoroutinesRoom.execute((ElrelixDatabase_Impl) this.database, false, new CancellationSignal(), new FamilyMemberQueryCallable(this, statement, 3), continuation);
    }

    @Override
    public Object getMembers(String str, Continuation continuation) {
        // There is no ORDER BY here, so unlike observeMembers the row order is whatever SQLite
        // returns.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM family_members WHERE familyId = ?", 1);
        statement.bindString(1, str);
        return CoroutinesRoom.execute((ElrelixDatabase_Impl) this.database, false, new CancellationSignal(), new FamilyMemberQueryCallable(this, statement, 1), continuation);
    }

    @Override
    public Flow observeDependents(String str) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM family_members WHERE familyId = ? AND role = 'DEPENDENT'", 1);
        statement.bindString(1, str);
        // Listing family_members tells Room to re-run the query and emit again each time that
        // table is invalidated by a write.
        return CoroutinesRoom.createFlow((ElrelixDatabase_Impl) this.database, false, new String[]{"family_members"}, new FamilyMemberQueryCallable(this, statement, 4));
    }

    @Override
    public Flow observeMembers(String str) {
        // Ascending joinedAt puts the earliest joiner first: a member with joinedAt 100 comes
        // before one with 200.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM family_members WHERE familyId = ? ORDER BY joinedAt ASC", 1);
        statement.bindString(1, str);
        return CoroutinesRoom.createFlow((ElrelixDatabase_Impl) this.database, false, new String[]{"family_members"}, new FamilyMemberQueryCallable(this, statement, 0));
    }

    @Override
    public Object remove(String str, Continuation continuation) {
        // Passing true wraps the delete in a transaction, and PooledTask kind 2 carries the uid to
        // remove.
        return CoroutinesRoom.execute((ElrelixDatabase_Impl) this.database, true, new PooledTask(2, this, str), continuation);
    }

    @Override
    public Object removeAllForFamily(String str, Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl) this.database, true, new PooledTask(12, this, str), continuation);
    }

    @Override
    public Object touchLastSeen(String str, long j, Continuation continuation) {
        // The timestamp j is passed to the callable before the id str.
        return CoroutinesRoom.execute((ElrelixDatabase_Impl) this.database, true, new TouchLastSeenCallable(this, j, str, 0), continuation);
    }

    @Override
    public Object updateFcmToken(String str, String str2, Continuation continuation) {
        // The two strings reach the callable in reverse order, str2 first and then str, so
        // swapping them would write the wrong column.
        return CoroutinesRoom.execute((ElrelixDatabase_Impl) this.database, true, new FcmTokenUpdateCallable(this, 0, str2, str), continuation);
    }

    @Override
    public Object upsert(final FamilyMemberEntity familyMemberEntity, Continuation continuation) {
        // Upsert and upsertAll share PooledTask but use kinds 6 and 7, which tell the single
        // entity apart from the list.
        return CoroutinesRoom.execute((ElrelixDatabase_Impl) this.database, true, new PooledTask(6, this, familyMemberEntity), continuation);
    }

    @Override
    public Object upsertAll(final List list, Continuation continuation) {
        return CoroutinesRoom.execute((ElrelixDatabase_Impl) this.database, true, new PooledTask(7, this, list), continuation);
    }
}
