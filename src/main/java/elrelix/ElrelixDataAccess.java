package elrelix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzbee;
import com.google.android.gms.internal.ads.zzbyr;
import com.google.android.gms.internal.ads.zzbyy;
import com.google.android.gms.internal.ads.zzfgw;
import com.google.android.gms.internal.ads.zzfhh;
import com.google.android.gms.internal.ads.zzgcd;
import com.rentaria.elrelix.data.Converters;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.dao.BlockedNumberDao;
import com.rentaria.elrelix.data.dao.KnownIbanDao;
import com.rentaria.elrelix.data.dao.ScenarioEventDao;
import com.rentaria.elrelix.data.dao.ThreatSignatureDao;
import com.rentaria.elrelix.data.dao.UserSpamReportDao;
import com.rentaria.elrelix.data.entity.BlockedNumberEntity;
import com.rentaria.elrelix.data.entity.KnownIbanEntity;
import com.rentaria.elrelix.data.entity.ScenarioEventEntity;
import com.rentaria.elrelix.data.entity.ThreatSignatureEntity;
import com.rentaria.elrelix.data.entity.UserSpamReportEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor chosen sets mode, and mode fixes what the five Object fields hold. Every cast
 * below is valid only for instances built by the constructor that stored that type in the field.
 */
public final class ElrelixDataAccess implements BlockedNumberDao, KnownIbanDao, ScenarioEventDao, ThreatSignatureDao, UserSpamReportDao, zzgcd {
    /**
     * Set once per constructor. deleteAll, deleteOlderThan and toString branch on it. The other
     * DAO methods assume only that database holds the database.
     */
    public final int mode;
    public final Object database;
    public final Object receiverMap;
    public final Object actionMap;
    public final Object pendingBroadcasts;
    public final Object handler;

    /**
     * Values other than 5, 6, 7 and 9 take the default branch. This includes 1, which deleteAll
     * later singles out.
     */
    public ElrelixDataAccess(ElrelixDatabase_Impl elrelixDatabase_Impl, int n) {
        this.mode = n;
        switch (n) {
            default: {
                this.database = elrelixDatabase_Impl;
                this.receiverMap = new EntityDeletionAdapter(elrelixDatabase_Impl, 1);
                this.actionMap = new BlockListQueries(elrelixDatabase_Impl, 3);
                this.pendingBroadcasts = new BlockListQueries(elrelixDatabase_Impl, 4);
                this.handler = new BlockListQueries(elrelixDatabase_Impl, 5);
                break;
            }
            case 5: {
                this.database = elrelixDatabase_Impl;
                this.receiverMap = new EntityDeletionAdapter(elrelixDatabase_Impl, 3);
                this.actionMap = new BlockListQueries(elrelixDatabase_Impl, 12);
                this.pendingBroadcasts = new BlockListQueries(elrelixDatabase_Impl, 13);
                this.handler = new BlockListQueries(elrelixDatabase_Impl, 14);
                break;
            }
            case 6: {
                // Only modes 6 and 7 put Converters in actionMap. getActiveSession and
                // observeByType cast it, so those two methods work only on instances built with 6
                // or 7.
                this.actionMap = new Converters();
                this.database = elrelixDatabase_Impl;
                this.receiverMap = new EntityInsertAdapter(this, elrelixDatabase_Impl, 6);
                this.pendingBroadcasts = new RowAdapter(elrelixDatabase_Impl, 5);
                this.handler = new RowAdapter(elrelixDatabase_Impl, 6);
                break;
            }
            case 7: {
                this.actionMap = new Converters();
                this.database = elrelixDatabase_Impl;
                this.receiverMap = new EntityInsertAdapter(this, elrelixDatabase_Impl, 9);
                this.pendingBroadcasts = new RowAdapter(elrelixDatabase_Impl, 20);
                this.handler = new RowAdapter(elrelixDatabase_Impl, 21);
                break;
            }
            case 9: {
                this.database = elrelixDatabase_Impl;
                this.receiverMap = new EntityDeletionAdapter(elrelixDatabase_Impl, 8);
                this.actionMap = new RowAdapter(elrelixDatabase_Impl, 22);
                this.pendingBroadcasts = new RowAdapter(elrelixDatabase_Impl, 23);
                this.handler = new RowAdapter(elrelixDatabase_Impl, 24);
            }
        }
    }

    @Override
    public Object blockOrIncrementCallCount(final String s, final String s2, final String s3, final long n, final String s4, final long n2, final Continuation2 continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new BlockOrIncrementTask(this, s, s2, s3, n, s4, n2), continuation);
    }

    @Override
    public Object confirm(String s, final Continuation2 continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new RemoveCallable(this, s, 0), continuation);
    }

    @Override
    public Object deactivate(final String s, final Continuation2 continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new PooledTask(16, this, s), continuation);
    }

    @Override
    public Object delete(final String s, final Continuation2 continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new RemoveCallable(this, s, 1), continuation);
    }

    /**
     * Mode 1 runs action variant 1, and every other mode runs variant 9. A new mode that needs its
     * own delete must be added here.
     */
    @Override
    public Object deleteAll(final Continuation2 continuation) {
        switch (this.mode) {
            default: {
                return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new DeleteAllAction(this, 9), continuation);
            }
            case 1: {
                return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new DeleteAllAction(this, 1), continuation);
            }
        }
    }

    /**
     * Mode 6 runs variant 3, and all other modes run variant 7. deleteStaleSignatures always uses
     * variant 6 whatever the mode.
     */
    @Override
    public Object deleteOlderThan(final long n, final Continuation2 continuation) {
        switch (this.mode) {
            default: {
                return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new DeleteOlderThanAction(this, n, 7), continuation);
            }
            case 6: {
                return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new DeleteOlderThanAction(this, n, 3), continuation);
            }
        }
    }

    @Override
    public Object deleteStaleSignatures(final long n, final Continuation2 continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new DeleteOlderThanAction(this, n, 6), continuation);
    }

    /**
     * The cutoff n is inclusive, and rows come oldest first. An unmatched type or a future cutoff
     * yields an empty result, not null.
     */
    @Override
    public Object getActiveSession(final ScenarioType scenarioType, final long n, final Continuation2 continuation) {
        // Two placeholders, so the count passed to acquire must stay 2. Binding indices are
        // 1-based.
        final StatementQuery acquire = StatementQuery.acquire(2, "SELECT * FROM scenario_events WHERE scenarioType = ? AND timestamp >= ? ORDER BY timestamp ASC");
        acquire.bindString(1, ((Converters)this.actionMap).fromScenarioType(scenarioType));
        acquire.bindLong(2, n);
        return StateFlowFactory.executeWithCancellation((ElrelixDatabase_Impl)this.database, new CancellationSignal(), new ScenarioQuery(this, acquire, 2), continuation);
    }

    /**
     * The table array lists the tables this flow observes. A query that reads another table must
     * name it here too, or changes there go unseen.
     */
    @Override
    public Flow getActiveSignatures() {
        return StateFlowFactory.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "threat_signatures" }, new SignatureQuery(this, StatementQuery.acquire(0, "SELECT * FROM threat_signatures WHERE isActive = 1"), 1));
    }

    @Override
    public Flow getAllBlockedNumbers() {
        return StateFlowFactory.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "blocked_numbers" }, new BlockedNumberQuery(this, StatementQuery.acquire(0, "SELECT * FROM blocked_numbers ORDER BY blockedAt DESC"), 3));
    }

    @Override
    public Flow getAllUserReports() {
        return StateFlowFactory.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "user_spam_reports" }, new UserReportQuery(this, StatementQuery.acquire(0, "SELECT * FROM user_spam_reports ORDER BY reportedAt DESC"), 3));
    }

    @Override
    public Flow getBlockedCount() {
        // COUNT(*) always returns one row, so an empty table emits 0, not an empty result.
        return StateFlowFactory.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "blocked_numbers" }, new BlockedNumberQuery(this, StatementQuery.acquire(0, "SELECT COUNT(*) FROM blocked_numbers"), 2));
    }

    @Override
    public Object getByHash(final String s, final Continuation2 continuation) {
        final StatementQuery acquire = StatementQuery.acquire(1, "SELECT * FROM threat_signatures WHERE hash = ?");
        acquire.bindString(1, s);
        return StateFlowFactory.executeWithCancellation((ElrelixDatabase_Impl)this.database, new CancellationSignal(), new SignatureQuery(this, acquire, 0), continuation);
    }

    @Override
    public Object getByIbanHash(final String s, final Continuation2 continuation) {
        // LIMIT 1 caps a hash that occurs more than once at a single row. Which row comes back is
        // not ordered.
        final StatementQuery acquire = StatementQuery.acquire(1, "SELECT * FROM known_ibans WHERE ibanFullHash = ? LIMIT 1");
        acquire.bindString(1, s);
        return StateFlowFactory.executeWithCancellation((ElrelixDatabase_Impl)this.database, new CancellationSignal(), new KnownIbanQuery(this, acquire, 1), continuation);
    }

    @Override
    public Object getByPhoneHash(final String s, final Continuation2 continuation) {
        final StatementQuery acquire = StatementQuery.acquire(1, "SELECT * FROM user_spam_reports WHERE phoneNumberHash = ?");
        acquire.bindString(1, s);
        return StateFlowFactory.executeWithCancellation((ElrelixDatabase_Impl)this.database, new CancellationSignal(), new UserReportQuery(this, acquire, 0), continuation);
    }

    @Override
    public Object getByPhoneNumber(final String s, final Continuation2 continuation) {
        final StatementQuery acquire = StatementQuery.acquire(1, "SELECT * FROM blocked_numbers WHERE phoneNumber = ?");
        acquire.bindString(1, s);
        return StateFlowFactory.executeWithCancellation((ElrelixDatabase_Impl)this.database, new CancellationSignal(), new BlockedNumberQuery(this, acquire, 1), continuation);
    }

    @Override
    public Object getBySender(final String s, final Continuation2 continuation) {
        final StatementQuery acquire = StatementQuery.acquire(1, "SELECT * FROM known_ibans WHERE senderHash = ? ORDER BY lastSeenAt DESC");
        acquire.bindString(1, s);
        return StateFlowFactory.executeWithCancellation((ElrelixDatabase_Impl)this.database, new CancellationSignal(), new KnownIbanQuery(this, acquire, 2), continuation);
    }

    @Override
    public Object getSignaturesByType(final String s, final Continuation2 continuation) {
        final StatementQuery acquire = StatementQuery.acquire(1, "SELECT * FROM threat_signatures WHERE type = ? AND isActive = 1");
        acquire.bindString(1, s);
        return StateFlowFactory.executeWithCancellation((ElrelixDatabase_Impl)this.database, new CancellationSignal(), new SignatureQuery(this, acquire, 2), continuation);
    }

    @Override
    public Object getUnsyncedReports(final Continuation2 continuation) {
        return StateFlowFactory.executeWithCancellation((ElrelixDatabase_Impl)this.database, new CancellationSignal(), new UserReportQuery(this, StatementQuery.acquire(0, "SELECT * FROM user_spam_reports WHERE isSynced = 0"), 1), continuation);
    }

    @Override
    public Flow getUserReportCount() {
        return StateFlowFactory.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "user_spam_reports" }, new UserReportQuery(this, StatementQuery.acquire(0, "SELECT COUNT(*) FROM user_spam_reports"), 2));
    }

    @Override
    public Object insert(final BlockedNumberEntity blockedNumberEntity, final Continuation2 continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new PooledTask(3, this, blockedNumberEntity), continuation);
    }

    @Override
    public Object insert(final ScenarioEventEntity scenarioEventEntity, final Continuation2 continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new PooledTask(11, this, scenarioEventEntity), continuation);
    }

    @Override
    public Object insert(final ThreatSignatureEntity threatSignatureEntity, final Continuation2 continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new PooledTask(14, this, threatSignatureEntity), continuation);
    }

    @Override
    public Object insert(final UserSpamReportEntity userSpamReportEntity, final Continuation2 continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new PooledTask(17, this, userSpamReportEntity), continuation);
    }

    @Override
    public Object insertAll(final List list, final Continuation2 continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new PooledTask(15, this, list), continuation);
    }

    @Override
    public Object isBlocked(final String s, final Continuation2 continuation) {
        // EXISTS yields exactly 0 or 1, so the row itself is never read.
        final StatementQuery acquire = StatementQuery.acquire(1, "SELECT EXISTS(SELECT 1 FROM blocked_numbers WHERE phoneNumber = ?)");
        acquire.bindString(1, s);
        return StateFlowFactory.executeWithCancellation((ElrelixDatabase_Impl)this.database, new CancellationSignal(), new BlockedNumberQuery(this, acquire, 0), continuation);
    }

    @Override
    public Object linkAlert(final long n, final String s, final Continuation2 continuation) {
        // The string comes before the long here, while touchSeen passes them the other way round.
        // Each trailing int pairs with its own argument order.
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new TimestampUpdateTask(this, s, n, 3), continuation);
    }

    @Override
    public Object markAsSynced(final long n, final long n2, final Continuation2 continuation) {
        // DeleteRangeTask receives n2 before n, the reverse of this method's parameter order.
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new DeleteRangeTask(this, n2, n), continuation);
    }

    @Override
    public Flow observeAll() {
        return StateFlowFactory.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "known_ibans" }, new KnownIbanQuery(this, StatementQuery.acquire(0, "SELECT * FROM known_ibans ORDER BY lastSeenAt DESC"), 0));
    }

    @Override
    public Flow observeByType(final ScenarioType scenarioType, final int n) {
        // Placeholder 1 takes the converted type and placeholder 2 the row limit. A limit of 0
        // emits an empty list.
        final StatementQuery acquire = StatementQuery.acquire(2, "SELECT * FROM scenario_events WHERE scenarioType = ? ORDER BY timestamp DESC LIMIT ?");
        acquire.bindString(1, ((Converters)this.actionMap).fromScenarioType(scenarioType));
        acquire.bindLong(2, n);
        return StateFlowFactory.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "scenario_events" }, new ScenarioQuery(this, acquire, 1));
    }

    @Override
    public Flow observeRecent(final int n) {
        final StatementQuery acquire = StatementQuery.acquire(1, "SELECT * FROM scenario_events ORDER BY timestamp DESC LIMIT ?");
        acquire.bindLong(1, n);
        return StateFlowFactory.createFlow((ElrelixDatabase_Impl)this.database, false, new String[] { "scenario_events" }, new ScenarioQuery(this, acquire, 0));
    }

    @Override
    public Object touchSeen(final String s, final long n, final Continuation2 continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new TimestampUpdateTask(this, n, s, 1), continuation);
    }

    @Override
    public Object unblock(final String s, final Continuation2 continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new PooledTask(4, this, s), continuation);
    }

    @Override
    public Object upsert(final KnownIbanEntity knownIbanEntity, final Continuation2 continuation) {
        return StateFlowFactory.execute((ElrelixDatabase_Impl)this.database, new PooledTask(8, this, knownIbanEntity), continuation);
    }

    /**
     * Failure path of the signal request. It logs, reports the trace, then tells the callback. A
     * null callback stops after the trace has been reported.
     */
    @Override
    public void zza(final Throwable t) {
        final zzbyr signalCallback = (zzbyr)this.actionMap;
        final String message = t.getMessage();
        // The flag only picks which logger method records the throwable. Both paths log under the
        // same tag.
        if ((boolean)FeatureFlags.instance.flags.zza(zzbcl.zzhC)) {
            AdsCore.instance.logger.zzv(t, "SignalGeneratorImpl.generateSignals");
        }
        else {
            AdsCore.instance.logger.zzw(t, "SignalGeneratorImpl.generateSignals");
        }
        final zzfhh signalListener = SignalGenerator.createSignalListener((AdRequestContext)this.database, (zzbyy)this.receiverMap);
        // The trace is reported only when the feature check passes and a listener exists. A null
        // listener skips reporting, not the callback.
        if (zzbee.zze.zze() && signalListener != null) {
            final zzfgw element = (zzfgw)this.pendingBroadcasts;
            element.zzh(t);
            element.zzg(false);
            signalListener.zza(element);
            signalListener.zzh();
        }
        if (signalCallback == null) {
            return;
        }
        try {
            String s;
            // Comparing from the literal side keeps a null message from throwing. A null message
            // takes the else branch and becomes "Internal error. null".
            if ("Unknown format is no longer supported.".equals(message)) {
                s = message;
            }
            else {
                s = "Internal error. " + message;
            }
            signalCallback.zzb(s);
        }
        catch (RemoteException ex) {
            AdLog.logRemoteFailure();
        }
    }

    /**
     * Success path. The generator is marked initialized before the enable check, so it is marked
     * even when generation is disabled.
     */
    @Override
    public void zzb(final Object o) {
        final zzbyr signalCallback = (zzbyr)this.actionMap;
        final zzfgw traceEvent = (zzfgw)this.pendingBroadcasts;
        final AdRequestContext adRequestContext = (AdRequestContext)this.database;
        final SignalRequest signalRequest = (SignalRequest)o;
        final zzfhh signalListener = SignalGenerator.createSignalListener(adRequestContext, (zzbyy)this.receiverMap);
        final SignalGenerator signalGenerator = (SignalGenerator)this.handler;
        final String signalKey = signalGenerator.signalKey;
        final String counterKey = signalGenerator.counterKey;
        signalGenerator.initialized.set(true);
        // The disabled path returns before the try/finally below, so it reports to the listener
        // itself.
        if (!(boolean)FeatureFlags.instance.flags.zza(zzbcl.zzhx)) {
            final String s = "QueryInfo generation has been disabled.";
            try {
                if (signalCallback != null) {
                    signalCallback.zzb("QueryInfo generation has been disabled.");
                }
            }
            catch (RemoteException ex) {
                AdLog.logError("QueryInfo generation has been disabled." + ex.toString());
            }
            if (zzbee.zze.zze() && signalListener != null) {
                traceEvent.zzc(s);
                traceEvent.zzg(false);
                signalListener.zza(traceEvent);
                signalListener.zzh();
            }
            return;
        }
        try {
            try {
                // A null request still counts as a result. The callback gets three nulls and the
                // trace gets zzg(true).
                if (signalRequest == null) {
                    if (signalCallback != null) {
                        signalCallback.zzc((String)null, (String)null, (Bundle)null);
                    }
                    traceEvent.zzg(true);
                    return;
                }
                final String query;
                final JSONObject jsonObject;
                try {
                    query = signalRequest.query;
                    // A non-empty override JSON wins over requestJson. The same test at the
                    // callback keeps the forwarded string the same one that was parsed.
                    if (!TextUtils.isEmpty(signalRequest.overrideRequestJson)) {
                        jsonObject = new JSONObject(signalRequest.overrideRequestJson);
                    }
                    else {
                        jsonObject = new JSONObject(signalRequest.requestJson);
                    }
                }
                catch (JSONException ex) {
                    AdLog.logWarning("Failed to create JSON object from the request string.");
                    if (signalCallback != null) {
                        signalCallback.zzb("Internal error for request JSON: " + ex.toString());
                    }
                    traceEvent.zzh(ex);
                    traceEvent.zzg(false);
                    AdsCore.instance.logger.zzw(ex, "SignalGeneratorImpl.generateSignals.onSuccess");
                    return;
                }
                // With "" as the default, a missing request_id and an empty one both end here.
                if (TextUtils.isEmpty(jsonObject.optString("request_id", ""))) {
                    AdLog.logWarning("The request ID is empty in request JSON.");
                    if (signalCallback != null) {
                        signalCallback.zzb("Internal error: request ID is empty in request JSON.");
                    }
                    traceEvent.zzc("Request ID empty");
                    traceEvent.zzg(false);
                    return;
                }
                final Bundle extras = signalRequest.extras;
                // getInt returns -1 when the key is absent, so only then is the counter written. A
                // caller that stores -1 itself also gets it overwritten.
                if (signalGenerator.useCounter && extras != null && extras.getInt(counterKey, -1) == -1) {
                    extras.putInt(counterKey, signalGenerator.counter.get());
                }
                // The signal id is generated once and cached on the generator. Later requests
                // reuse it, and an id the caller already set in extras is left alone.
                if (signalGenerator.useSignalId && extras != null && TextUtils.isEmpty(extras.getString(signalKey))) {
                    if (TextUtils.isEmpty(signalGenerator.signalId)) {
                        signalGenerator.signalId = AdsCore.instance.utils.generateSignalId(signalGenerator.context, signalGenerator.versionInfo.version);
                    }
                    extras.putString(signalKey, signalGenerator.signalId);
                }
                if (signalCallback != null) {
                    if (!TextUtils.isEmpty(signalRequest.overrideRequestJson)) {
                        signalCallback.zzc(query, signalRequest.overrideRequestJson, extras);
                    }
                    else {
                        signalCallback.zzc(query, signalRequest.requestJson, extras);
                    }
                }
                traceEvent.zzg(true);
            }
            catch (RemoteException ex) {
                traceEvent.zzh(ex);
                traceEvent.zzg(false);
                AdLog.logRemoteFailure();
                AdsCore.instance.logger.zzw(ex, "SignalGeneratorImpl.generateSignals.onSuccess");
            }
        }
        finally {
            // Every outcome, including a thrown one, is reported to the listener once.
            if (zzbee.zze.zze() && signalListener != null) {
                signalListener.zza(traceEvent);
                signalListener.zzh();
            }
        }
    }

    /**
     * Mode 10 holds the signal-callback roles. It falls into the default branch of every mode
     * switch.
     */
    public ElrelixDataAccess(SignalGenerator handler, AdRequestContext database, zzbyy receiverMap, zzbyr actionMap, zzfgw pendingBroadcasts) {
        this.mode = 10;
        this.database = database;
        this.receiverMap = receiverMap;
        this.actionMap = actionMap;
        this.pendingBroadcasts = pendingBroadcasts;
        this.handler = handler;
    }

    /**
     * Mode 0 holds the local broadcast roles. actionMap maps an action to its list of
     * ReceiverEntry, and pendingBroadcasts queues matched records. The handler runs on the main
     * looper.
     */
    public ElrelixDataAccess(Context database) {
        this.mode = 0;
        this.receiverMap = new HashMap();
        this.actionMap = new HashMap();
        this.pendingBroadcasts = new ArrayList();
        this.database = database;
        this.handler = new BroadcastHandler(this, database.getMainLooper());
    }

    /**
     * Mode 4 requires s, s2 and list to be non-null, since getClass throws otherwise. s3 may be
     * null: with "a", "b" and null the handler string is "a-b-null".
     */
    public ElrelixDataAccess(String s, String s2, String s3, List list) {
        this.mode = 4;
        s.getClass();
        this.database = s;
        s2.getClass();
        this.receiverMap = s2;
        this.actionMap = s3;
        list.getClass();
        this.pendingBroadcasts = list;
        this.handler = s + "-" + s2 + "-" + s3;
    }

    /**
     * Mode 2. Each part of the bundle goes through toList into a field, and the order does not
     * follow the field order: first goes into pendingBroadcasts, second into database.
     */
    public ElrelixDataAccess(ListBundle listBundle) {
        this.mode = 2;
        this.pendingBroadcasts = CollectionUtils.toList((Collection)listBundle.first);
        this.database = CollectionUtils.toList((Collection)listBundle.second);
        this.receiverMap = CollectionUtils.toList((Collection)listBundle.third);
        this.actionMap = CollectionUtils.toList((Collection)listBundle.fourth);
        this.handler = CollectionUtils.toList((Collection)listBundle.fifth);
    }

    public static ElrelixDataAccess instance;
    public static final Object lock = new Object();

    /**
     * Creates a lazy singleton under lock. Only the first caller's context counts. Storing the
     * application context keeps the static from holding an Activity.
     */
    public static ElrelixDataAccess getInstance(final Context context) {
        synchronized (ElrelixDataAccess.lock) {
            if (ElrelixDataAccess.instance == null) {
                ElrelixDataAccess.instance = new ElrelixDataAccess(context.getApplicationContext());
            }
            return ElrelixDataAccess.instance;
        }
    }

    /**
     * Valid only on an instance whose database field holds an ArrayList.
     */
    public void addCallback(final Callback callback, final Class clazz) {
        ((ArrayList)this.database).add(new FeedPair(callback, clazz));
    }

    /**
     * Valid only on an instance whose actionMap field holds an ArrayList.
     */
    public void addTypedCallback(final TypedCallback typedCallback, final Class clazz) {
        ((ArrayList)this.actionMap).add(new FeedPair(typedCallback, clazz));
    }

    /**
     * The fields hold transport roles here: runtime, context, transport name, transformer and
     * encoding. A null transformer throws before any event is built or scheduled.
     */
    public void sendTransportEvent(final TransportRequest transportRequest, final TransportCallback transportCallback) {
        final TransportRuntime transportRuntime = (TransportRuntime)this.handler;
        final TransportContext transportContext = (TransportContext)this.database;
        final String s = (String)this.receiverMap;
        final Transformer transformer = (Transformer)this.pendingBroadcasts;
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        final Encoding encoding = (Encoding)this.actionMap;
        final Scheduler scheduler = transportRuntime.scheduler;
        // Priority is taken per request, so the stored context keeps its own priority for other
        // sends.
        final TransportContext withPriority = transportContext.withPriority(transportRequest.priority);
        final EventMetadataBuilder eventMetadataBuilder = new EventMetadataBuilder();
        eventMetadataBuilder.extras = new HashMap();
        eventMetadataBuilder.eventMillis = transportRuntime.eventClock.getTime();
        eventMetadataBuilder.uptimeMillis = transportRuntime.uptimeClock.getTime();
        eventMetadataBuilder.transportName = s;
        // The transformer runs synchronously on the caller's thread. Only the dispatch itself is
        // deferred to the executor.
        eventMetadataBuilder.encodedPayload = new EncodedPayload(encoding, (byte[])transformer.apply(transportRequest.payload));
        eventMetadataBuilder.code = null;
        final EventExtras eventExtras = transportRequest.extras;
        // Without extras, productId stays unset on the builder.
        if (eventExtras != null) {
            eventMetadataBuilder.productId = eventExtras.productId;
        }
        final EventMetadata build = eventMetadataBuilder.build();
        // The cast assumes the runtime's scheduler is a DefaultScheduler, and any other type
        // throws ClassCastException.
        final DefaultScheduler defaultScheduler = (DefaultScheduler)scheduler;
        defaultScheduler.executor.execute(new DispatchTask(defaultScheduler, withPriority, transportCallback, build, 0));
    }

    public boolean dispatchBroadcast(final Intent intent) {
        final HashMap hashMap;
        // Matching and queuing happen under the receiverMap lock, so registration changes cannot
        // interleave with one dispatch.
        synchronized (hashMap = (HashMap)this.receiverMap) {
            final String action = intent.getAction();
            final String resolveTypeIfNeeded = intent.resolveTypeIfNeeded(((Context)this.database).getContentResolver());
            final Uri data = intent.getData();
            final String scheme = intent.getScheme();
            final Set<String> categories = intent.getCategories();
            // 0x8 is Intent.FLAG_DEBUG_LOG_RESOLUTION.
            final int n = (0x8 & intent.getFlags()) != 0x0 ? 1 : 0;
            if (n != 0) {
                intent.toString();
            }
            final ArrayList list = (ArrayList)((HashMap)this.actionMap).get(intent.getAction());
            if (list != null) {
                if (n != 0) {
                    list.toString();
                }
                ArrayList list2 = null;
                for (int i = 0; i < list.size(); ++i) {
                    final ReceiverEntry e = (ReceiverEntry)list.get(i);
                    if (n != 0) {
                        Objects.toString(e.filter);
                    }
                    // The queued flag keeps an entry that appears twice in the list from being
                    // collected twice for one broadcast.
                    if (!e.queued) {
                        final int match = e.filter.match(action, resolveTypeIfNeeded, scheme, data, categories, "LocalBroadcastManager");
                        // IntentFilter.match returns a negative code for no match, and any value
                        // of 0 or more is a match.
                        if (match >= 0) {
                            if (n != 0) {
                                Integer.toHexString(match);
                            }
                            if (list2 == null) {
                                list2 = new ArrayList();
                            }
                            list2.add(e);
                            e.queued = true;
                        }
                    }
                }
                if (list2 != null) {
                    // The flags are cleared before returning so the next broadcast can match these
                    // entries again.
                    for (int j = 0; j < list2.size(); ++j) {
                        ((ReceiverEntry)list2.get(j)).queued = false;
                    }
                    ((ArrayList)this.pendingBroadcasts).add(new BroadcastRecord(0, intent, list2));
                    // At most one message 1 waits at a time. Records pile up in pendingBroadcasts
                    // until the handler runs.
                    if (!((BroadcastHandler)this.handler).hasMessages(1)) {
                        ((BroadcastHandler)this.handler).sendEmptyMessage(1);
                    }
                    // Returns true only when at least one receiver matched. An action with no
                    // list, or no match, returns false.
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            default: {
                return super.toString();
            }
            // Each inner list holds one certificate set. Flag 0 is Base64.DEFAULT, which wraps
            // lines and adds a trailing newline inside the quotes.
            case 4: {
                final List certificates = (List)this.pendingBroadcasts;
                final StringBuilder sb = new StringBuilder();
                sb.append("FontRequest {mProviderAuthority: " + (String)this.database + ", mProviderPackage: " + (String)this.receiverMap + ", mQuery: " + (String)this.actionMap + ", mCertificates:");
                for (int i = 0; i < certificates.size(); ++i) {
                    sb.append(" [");
                    final List list = (List)certificates.get(i);
                    for (int j = 0; j < list.size(); ++j) {
                        sb.append(" \"");
                        sb.append(Base64.encodeToString((byte[])list.get(j), 0));
                        sb.append("\"");
                    }
                    sb.append(" ]");
                }
                sb.append("}");
                // The array id is printed as the constant 0, with no separator after the closing
                // brace.
                sb.append("mCertificatesArray: ").append(0);
                return sb.toString();
            }
        }
    }
}
