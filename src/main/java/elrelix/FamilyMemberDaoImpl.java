package elrelix;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;

import com.google.android.gms.internal.ads.zzbhv;
import com.google.android.gms.internal.ads.zzbtb;
import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.dao.FamilyMemberDao;
import com.rentaria.elrelix.data.entity.FamilyMemberEntity;

import java.util.List;

/**
 * The three constructors fill the same Object fields with different types. Every query method
 * casts database to ElrelixDatabase_Impl and throws ClassCastException if it is anything else.
 */
public final class FamilyMemberDaoImpl implements FamilyMemberDao {
    public Object cleanupAdapter;
    public final Object converters;
    public final Object database;
    public final Object deleteAdapter;
    public final Object fcmTokenAdapter;
    public final Object updateAdapter;
    public final Object upsertAdapter;

    /**
     * cleanupAdapter is left null by this constructor.
     */
    public FamilyMemberDaoImpl(ServiceContext _database, ServiceProvider _upsertAdapter, ServiceProvider _converters, zzbhv _updateAdapter, zzbtb _deleteAdapter, ServiceProvider _fcmTokenAdapter) {
        this.database = _database;
        this.upsertAdapter = _upsertAdapter;
        this.converters = _converters;
        this.updateAdapter = _updateAdapter;
        this.deleteAdapter = _deleteAdapter;
        this.fcmTokenAdapter = _fcmTokenAdapter;
    }

    /**
     * The four statement adapters share one class and are told apart by the codes 8 to 11.
     */
    public FamilyMemberDaoImpl(final ElrelixDatabase_Impl __db) {
        this.converters = new Converters();
        this.database = __db;
        this.upsertAdapter = new EntityUpsertAdapter(this, __db, 2);
        this.updateAdapter = new StatementAdapter(__db, 8);
        this.deleteAdapter = new StatementAdapter(__db, 9);
        this.cleanupAdapter = new StatementAdapter(__db, 10);
        this.fcmTokenAdapter = new StatementAdapter(__db, 11);
    }

    public FamilyMemberDaoImpl(ComponentSet components) {
        this.database = (StoreHandle) components.first;
        this.upsertAdapter = (StoreReader) components.second;
        this.converters = (StoreWriter) components.third;
        this.updateAdapter = (StoreIndex) components.fourth;
        this.deleteAdapter = (StoreCallback) components.fifth;
        this.cleanupAdapter = (StoreCallback) components.sixth;
        this.fcmTokenAdapter = (StoreListener) components.seventh;
    }

    /**
     * Logs a "no_ads_fallback" event carrying str as its flow. AdsRuntime.instance must already be
     * set, and logger.getClass() fails fast if the logger is null.
     */
    public static void sendNoAdsFallback(Context context, String str) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", str);
        AdsRuntime runtime = AdsRuntime.instance;
        EventLogger logger = runtime.eventLogger;
        String id = runtime.settings.id;
        logger.getClass();
        EventLogger.logEvent(context, id, bundle, new LogCallback(logger));
    }

    @Override
    public Object getByUid(String str, CoroutineContinuation continuation) {
        // The 1 passed to acquire declares one bind argument, matching the single ? bound just
        // below.
        final StatementQuery statement = StatementQuery.acquire(1, "SELECT * FROM family_members WHERE uid = ? LIMIT 1");
        statement.bindString(1, str);
        // The final int tells the query callables apart. Each query method passes its own value, 0
        // through 4.
        return StateFlowFactory.query((ElrelixDatabase_Impl) this.database, new CancellationSignal(), new FamilyMemberQueryCallable(this, statement, 2), continuation);
    }

    @Override
    public Object getGuardians(String str, CoroutineContinuation continuation) {
        final StatementQuery statement = StatementQuery.acquire(1, "SELECT * FROM family_members WHERE familyId = ? AND role = 'GUARDIAN'");
        statement.bindString(1, str);
        return StateFlowFactory.query((ElrelixDatabase_Impl) this.database, new CancellationSignal(), new FamilyMemberQueryCallable(this, statement, 3), continuation);
    }

    @Override
    public Object getMembers(String str, CoroutineContinuation continuation) {
        final StatementQuery statement = StatementQuery.acquire(1, "SELECT * FROM family_members WHERE familyId = ?");
        statement.bindString(1, str);
        return StateFlowFactory.query((ElrelixDatabase_Impl) this.database, new CancellationSignal(), new FamilyMemberQueryCallable(this, statement, 1), continuation);
    }

    @Override
    public QueryFlow observeDependents(String str) {
        final StatementQuery statement = StatementQuery.acquire(1, "SELECT * FROM family_members WHERE familyId = ? AND role = 'DEPENDENT'");
        statement.bindString(1, str);
        // Watches the family_members table, so the flow emits again whenever that table changes.
        return StateFlowFactory.observe((ElrelixDatabase_Impl) this.database, false, new String[]{"family_members"}, new FamilyMemberQueryCallable(this, statement, 4));
    }

    @Override
    public QueryFlow observeMembers(String str) {
        // Oldest member first. getMembers has no ORDER BY, so its row order is unspecified.
        final StatementQuery statement = StatementQuery.acquire(1, "SELECT * FROM family_members WHERE familyId = ? ORDER BY joinedAt ASC");
        statement.bindString(1, str);
        return StateFlowFactory.observe((ElrelixDatabase_Impl) this.database, false, new String[]{"family_members"}, new FamilyMemberQueryCallable(this, statement, 0));
    }

    @Override
    public Object remove(String str, CoroutineContinuation continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl) this.database, new MemberRemoveCallable(this, str, 0), continuation);
    }

    @Override
    public Object removeAllForFamily(String str, CoroutineContinuation continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl) this.database, new MemberRemoveCallable(this, str, 1), continuation);
    }

    @Override
    public Object touchLastSeen(String str, long j, CoroutineContinuation continuation) {
        // The callable receives j before str, the reverse of this method's parameter order.
        return StateFlowFactory.execute((ElrelixDatabase_Impl) this.database, new TouchLastSeenCallable(this, j, str, 0), continuation);
    }

    @Override
    public Object updateFcmToken(String str, String str2, CoroutineContinuation continuation) {
        // The callable receives str2 before str, the reverse of this method's parameter order.
        return StateFlowFactory.execute((ElrelixDatabase_Impl) this.database, new FcmTokenUpdateCallable(this, 0, str2, str), continuation);
    }

    @Override
    public Object upsert(final FamilyMemberEntity familyMemberEntity, CoroutineContinuation continuation) {
        // The codes 6 and 7 tell the single-entity write apart from the list write in upsertAll.
        return StateFlowFactory.execute((ElrelixDatabase_Impl) this.database, new WriteCallable(6, this, familyMemberEntity), continuation);
    }

    @Override
    public Object upsertAll(final List list, CoroutineContinuation continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl) this.database, new WriteCallable(7, this, list), continuation);
    }
}
