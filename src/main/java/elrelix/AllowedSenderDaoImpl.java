package elrelix;

import android.os.CancellationSignal;

import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.dao.AllowedSenderDao;
import com.rentaria.elrelix.data.entity.AllowedSenderEntity;

/**
 * Room DAO for the allowed_senders table. Writes run as callables on the database, and reads run
 * as bound queries.
 */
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
        // The first argument picks the operation: 0 for insert here, 1 for remove below.
        AllowedSenderWriteCallable callable = new AllowedSenderWriteCallable(0, this, entry);
        return StateFlowFactory.execute(this.__db, callable, continuation);
    }

    @Override
    public final Object remove(String identifier, Continuation continuation) {
        AllowedSenderWriteCallable callable = new AllowedSenderWriteCallable(1, this, identifier);
        return StateFlowFactory.execute(this.__db, callable, continuation);
    }

    @Override
    public final Object isAllowed(String identifier, Continuation continuation) {
        // The 1 sizes the query for one bound argument. EXISTS yields a single 0-or-1 value.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, "SELECT EXISTS(SELECT 1 FROM allowed_senders WHERE identifier = ?)");
        _statement.bindString(1, identifier);
        // The signal is passed along so the query can be cancelled with the calling coroutine.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        AllowedSenderQueryCallable callable = new AllowedSenderQueryCallable(this, _statement, 2);
        return StateFlowFactory.executeWithSignal(this.__db, _cancellationSignal, callable, continuation);
    }

    @Override
    public final Flow getAllowedByType(String type) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, "SELECT * FROM allowed_senders WHERE type = ?");
        _statement.bindString(1, type);
        // Changes to the tables in this list are what make the flow emit again.
        String[] tables = {"allowed_senders"};
        AllowedSenderQueryCallable callable = new AllowedSenderQueryCallable(this, _statement, 1);
        return StateFlowFactory.createFlow(this.__db, false, tables, callable);
    }

    @Override
    public final Flow getAllAllowedSenders() {
        // Newest entries come first, by addedAt.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(0, "SELECT * FROM allowed_senders ORDER BY addedAt DESC");
        String[] tables = {"allowed_senders"};
        AllowedSenderQueryCallable callable = new AllowedSenderQueryCallable(this, _statement, 0);
        return StateFlowFactory.createFlow(this.__db, false, tables, callable);
    }
}
