/*
 * Gives Room-backed access to the allowed_senders table. Writes and the existence check suspend
 * through CoroutinesRoom.execute, while the two list queries return Flows that re-run whenever
 * that table changes. Writes go through a PooledTask that carries a selector and its argument.
 * Reads go through an AllowedSenderQuery that holds the acquired statement. Both helpers receive
 * this DAO, so they can reach the shared database and the two statement helpers built once in the
 * constructor.
 */
package elrelix;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.dao.AllowedSenderDao;
import com.rentaria.elrelix.data.entity.AllowedSenderEntity;

public final class AllowedSenderDaoImpl implements AllowedSenderDao {
    public final ElrelixDatabase_Impl __db;
    public final EntityInsertAdapter __insertAdapterOfAllowedSenderEntity;
    public final BlockListQueries __preparedStmtOfRemove;

    public AllowedSenderDaoImpl(ElrelixDatabase_Impl database) {
        this.__db = database;
        this.__insertAdapterOfAllowedSenderEntity = new EntityInsertAdapter(database, 0);
        this.__preparedStmtOfRemove = new BlockListQueries(database, 0);
    }

    @Override
    public final Object insert(AllowedSenderEntity entry, Continuation continuation) {
        PooledTask callable = new PooledTask(0, this, entry);
        // Passing true makes Room run the callable inside a transaction, and the call suspends the
        // caller instead of blocking it.
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object remove(String identifier, Continuation continuation) {
        // Differs from insert only by selector 1 and a String argument instead of an entity.
        PooledTask callable = new PooledTask(1, this, identifier);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object isAllowed(String identifier, Continuation continuation) {
        // EXISTS yields a single 0 or 1 row, so the answer does not depend on how many rows share
        // the identifier.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM allowed_senders WHERE identifier = ?)", 1);
        _statement.bindString(1, identifier);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        AllowedSenderQuery callable = new AllowedSenderQuery(this, _statement, 2);
        // Runs outside a transaction, and the cancellation signal lets Room abort the query if the
        // coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, callable, continuation);
    }

    @Override
    public final Flow getAllowedByType(String type) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM allowed_senders WHERE type = ?", 1);
        _statement.bindString(1, type);
        String[] tables = {"allowed_senders"};
        AllowedSenderQuery callable = new AllowedSenderQuery(this, _statement, 1);
        // Listing the table makes the Flow emit a fresh result after each change to
        // allowed_senders.
        return CoroutinesRoom.createFlow(this.__db, false, tables, callable);
    }

    @Override
    public final Flow getAllAllowedSenders() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM allowed_senders ORDER BY addedAt DESC", 0);
        String[] tables = {"allowed_senders"};
        AllowedSenderQuery callable = new AllowedSenderQuery(this, _statement, 0);
        return CoroutinesRoom.createFlow(this.__db, false, tables, callable);
    }
}
