package elrelix;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.work.impl.WorkDatabase_Impl;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;
import com.rentaria.elrelix.data.ElrelixDatabase_Impl;
import com.rentaria.elrelix.data.entity.AllowedSenderEntity;
import com.rentaria.elrelix.data.entity.BlockedNumberEntity;
import com.rentaria.elrelix.data.entity.CallHistoryEntry;
import com.rentaria.elrelix.data.entity.FamilyMemberEntity;
import com.rentaria.elrelix.data.entity.KnownIbanEntity;
import com.rentaria.elrelix.data.entity.RemoteActionEntity;
import com.rentaria.elrelix.data.entity.ScenarioEventEntity;
import com.rentaria.elrelix.data.entity.ThreatSignatureEntity;
import com.rentaria.elrelix.data.entity.UserSpamReportEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class PooledTask implements Callable {
    public final Object first;
    public final Object second;
    // Selects which operation call() performs.
    public final int kind;

    public PooledTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public PooledTask(PlayBillingClient billingClient, PurchaseUpdateHandler purchaseUpdateHandler) {
        this.kind = 18;
        this.second = purchaseUpdateHandler;
        Objects.requireNonNull(billingClient);
        this.first = billingClient;
    }

    public PooledTask(int i, Object obj, boolean z, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                AllowedSenderDaoImpl dao = (AllowedSenderDaoImpl) this.first;
                BaseDatabase database = dao.database;
                database.beginTransaction();
                try {
                    dao.insertAdapter.insert((AllowedSenderEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                AllowedSenderDaoImpl dao = (AllowedSenderDaoImpl) this.first;
                SharedStatement sharedStatement = dao.deleteStatement;
                BaseDatabase database = dao.database;
                BoundStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.second);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                DeletableDaoImpl dao = (DeletableDaoImpl) this.first;
                SharedStatement sharedStatement = dao.statement;
                BaseDatabase database = dao.database;
                BoundStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.second);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                SharedDaoImpl dao = (SharedDaoImpl) this.first;
                BaseDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((EntityInsertAdapter) dao.adapter).insert((BlockedNumberEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                SharedDaoImpl dao = (SharedDaoImpl) this.first;
                SharedStatement sharedStatement = (KeyDeleteStatement) dao.statement;
                BaseDatabase database = (ElrelixDatabase_Impl) dao.database;
                BoundStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.second);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                CallHistoryDaoImpl dao = (CallHistoryDaoImpl) this.first;
                BaseDatabase database = dao.database;
                database.beginTransaction();
                Long rowId;
                try {
                    rowId = dao.insertAdapter.insertAndReturnId((CallHistoryEntry) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return rowId;
            }
            case 6: {
                FamilyMemberDaoImpl dao = (FamilyMemberDaoImpl) this.first;
                BaseDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((EntityBatchInsertAdapter) dao.adapter).insert((FamilyMemberEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                FamilyMemberDaoImpl dao = (FamilyMemberDaoImpl) this.first;
                BaseDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((EntityBatchInsertAdapter) dao.adapter).insertAll((List) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                SharedDaoImpl dao = (SharedDaoImpl) this.first;
                BaseDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((EntityInsertAdapter) dao.adapter).insert((KnownIbanEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                Cursor cursor = DbUtil.query((WorkDatabase_Impl) ((WorkDaoImpl) this.first).database,
                        (PooledQuery) this.second, false);
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        return Long.valueOf(cursor.getLong(0));
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            }
            case 10: {
                RemoteActionDaoImpl dao = (RemoteActionDaoImpl) this.first;
                BaseDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((EntityBatchInsertAdapter) dao.adapter).insert((RemoteActionEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                SharedDaoImpl dao = (SharedDaoImpl) this.first;
                BaseDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                Long rowId;
                try {
                    rowId = ((EntityBatchInsertAdapter) dao.adapter).insertAndReturnId((ScenarioEventEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return rowId;
            }
            case 12: {
                PurgeableDaoImpl dao = (PurgeableDaoImpl) this.first;
                SharedStatement sharedStatement = dao.statement;
                BaseDatabase database = dao.database;
                BoundStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.second);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                RemovableDaoImpl dao = (RemovableDaoImpl) this.first;
                SharedStatement sharedStatement = dao.statement;
                BaseDatabase database = dao.database;
                BoundStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.second);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                SharedDaoImpl dao = (SharedDaoImpl) this.first;
                BaseDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((EntityBatchInsertAdapter) dao.adapter).insert((ThreatSignatureEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                SharedDaoImpl dao = (SharedDaoImpl) this.first;
                BaseDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((EntityBatchInsertAdapter) dao.adapter).insertAll((List) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                SharedDaoImpl dao = (SharedDaoImpl) this.first;
                SharedStatement sharedStatement = (KeyWriteStatement) dao.statement;
                BaseDatabase database = (ElrelixDatabase_Impl) dao.database;
                BoundStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.second);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                SharedDaoImpl dao = (SharedDaoImpl) this.first;
                BaseDatabase database = (ElrelixDatabase_Impl) dao.database;
                database.beginTransaction();
                Long rowId;
                try {
                    rowId = ((EntityInsertAdapter) dao.adapter).insertAndReturnId((UserSpamReportEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return rowId;
            }
            case 18: {
                PlayBillingClient billingClient = (PlayBillingClient) this.first;
                if (!billingClient.isReady()) {
                    zzie reason = zzie.SERVICE_CONNECTION_NOT_READY;
                    BillingResponse response = BillingResponses.SERVICE_DISCONNECTED;
                    billingClient.logResult(9, reason, response);
                    ((PurchaseUpdateHandler) this.second).onPurchasesQueried(response, zzbt.zzk());
                    return null;
                } else if (TextUtils.isEmpty("subs")) {
                    zzc.zzn("BillingClient", "Please provide a valid product type.");
                    zzie reason = zzie.EMPTY_PRODUCT_TYPE;
                    BillingResponse response = BillingResponses.INVALID_PRODUCT_TYPE;
                    billingClient.logResult(9, reason, response);
                    ((PurchaseUpdateHandler) this.second).onPurchasesQueried(response, zzbt.zzk());
                    return null;
                } else {
                    zzc.zzm("BillingClient", "Querying owned items, item type: ".concat("subs"));
                    ArrayList ownedPurchases = new ArrayList();
                    boolean pendingPurchasesEnabled = billingClient.pendingPurchasesEnabled;
                    billingClient.settings.getClass();
                    billingClient.settings.getClass();
                    long sessionTimestamp = billingClient.sessionTimestamp;
                    Bundle bundle = new Bundle();
                    zzc.zzc(bundle, billingClient.libraryVersion, billingClient.sessionToken, sessionTimestamp);
                    if (pendingPurchasesEnabled) {
                        bundle.putBoolean("enablePendingPurchases", true);
                    }
                    String continuationToken = null;
                    PurchaseResult purchaseResult;
                    // Pages through the owned items until no continuation token is returned.
                    queryLoop:
                    while (true) {
                        zzam service;
                        Bundle ownedItems;
                        try {
                            synchronized (billingClient.lock) {
                                service = billingClient.service;
                            }
                            if (service == null) {
                                purchaseResult = billingClient.failQuery(BillingResponses.SERVICE_DISCONNECTED,
                                        zzie.SERVICE_RESET_TO_NULL, "Service has been reset to null", null);
                                break;
                            }
                            if (!billingClient.pendingPurchasesEnabled) {
                                ownedItems = service.zzh(3, billingClient.context.getPackageName(), "subs",
                                        continuationToken);
                            } else {
                                int apiVersion;
                                if (billingClient.supportsApi26) {
                                    apiVersion = 26;
                                } else if (billingClient.supportsApi24) {
                                    apiVersion = 24;
                                } else if (billingClient.supportsApi19) {
                                    apiVersion = 19;
                                } else {
                                    apiVersion = 9;
                                }
                                ownedItems = service.zzi(apiVersion, billingClient.context.getPackageName(), "subs",
                                        continuationToken, bundle);
                            }
                        } catch (DeadObjectException e) {
                            purchaseResult = billingClient.failQuery(BillingResponses.SERVICE_DISCONNECTED,
                                    zzie.GET_PURCHASE_SERVICE_CALL_EXCEPTION,
                                    "Got exception trying to get purchases try to reconnect", e);
                            break;
                        } catch (Exception e2) {
                            purchaseResult = billingClient.failQuery(BillingResponses.INTERNAL_ERROR,
                                    zzie.GET_PURCHASE_SERVICE_CALL_EXCEPTION,
                                    "Got exception trying to get purchases try to reconnect", e2);
                            break;
                        }
                        BillingResponse internalError = BillingResponses.INTERNAL_ERROR;
                        zzie reason;
                        BillingResponse response;
                        if (ownedItems == null) {
                            zzc.zzn("BillingClient", "getPurchase() got null owned items list");
                            reason = zzie.NULL_OWNED_ITEMS_LIST;
                            response = internalError;
                        } else {
                            int responseCode = zzc.zzb(ownedItems, "BillingClient");
                            String debugMessage = zzc.zzj(ownedItems, "BillingClient");
                            BillingResponseBuilder builder = BillingResponse.newBuilder();
                            builder.responseCode = responseCode;
                            builder.debugMessage = debugMessage;
                            response = builder.build();
                            if (responseCode != 0) {
                                zzc.zzn("BillingClient", "getPurchase() failed. Response code: " + responseCode);
                                reason = zzie.BILLING_RESULT_RECEIVED_FROM_PHONESKY;
                            } else if (ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST")
                                    && ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST")
                                    && ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                                ArrayList<String> stringArrayList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                                ArrayList<String> stringArrayList2 = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                                ArrayList<String> stringArrayList3 = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                                if (stringArrayList == null) {
                                    zzc.zzn("BillingClient", "Bundle returned from getPurchase() contains null SKUs list.");
                                    reason = zzie.NULL_SKUS_LIST;
                                    response = internalError;
                                } else if (stringArrayList2 == null) {
                                    zzc.zzn("BillingClient", "Bundle returned from getPurchase() contains null purchases list.");
                                    reason = zzie.NULL_PURCHASES_LIST;
                                    response = internalError;
                                } else if (stringArrayList3 != null) {
                                    response = BillingResponses.OK;
                                    reason = zzie.REASON_UNSPECIFIED;
                                } else {
                                    zzc.zzn("BillingClient", "Bundle returned from getPurchase() contains null signatures list.");
                                    reason = zzie.NULL_SIGNATURES_LIST;
                                    response = internalError;
                                }
                            } else {
                                zzc.zzn("BillingClient", "Bundle returned from getPurchase() doesn't contain required fields.");
                                reason = zzie.MISSING_REQUIRED_PURCHASE_KEY;
                                response = internalError;
                            }
                        }
                        if (response != BillingResponses.OK) {
                            purchaseResult = billingClient.failQuery(response, reason, "Purchase bundle invalid", null);
                            break;
                        }
                        ArrayList<String> stringArrayList4 = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                        ArrayList<String> stringArrayList5 = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                        ArrayList<String> stringArrayList6 = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                        boolean hasEmptyToken = false;
                        for (int i2 = 0; i2 < stringArrayList5.size(); i2++) {
                            String str3 = stringArrayList5.get(i2);
                            String str4 = stringArrayList6.get(i2);
                            zzc.zzm("BillingClient", "Sku is owned: ".concat(String.valueOf(stringArrayList4.get(i2))));
                            Purchase purchase;
                            try {
                                purchase = new Purchase(str3, str4);
                            } catch (JSONException e3) {
                                purchaseResult = billingClient.failQuery(BillingResponses.INTERNAL_ERROR,
                                        zzie.ERROR_DECODING_PURCHASE_DATA,
                                        "Got an exception trying to decode the purchase!", e3);
                                break queryLoop;
                            }
                            if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
                                zzc.zzn("BillingClient", "BUG: empty/null token!");
                                hasEmptyToken = true;
                            }
                            ownedPurchases.add(purchase);
                        }
                        if (hasEmptyToken) {
                            billingClient.logResult(9, zzie.EMPTY_PURCHASE_TOKEN, internalError);
                        }
                        continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                        zzc.zzm("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                        if (TextUtils.isEmpty(continuationToken)) {
                            purchaseResult = new PurchaseResult(8, BillingResponses.OK, false, ownedPurchases);
                            break;
                        }
                    }
                    List list = (List) purchaseResult.purchases;
                    if (list != null) {
                        ((PurchaseUpdateHandler) this.second).onPurchasesQueried((BillingResponse) purchaseResult.response, list);
                        return null;
                    }
                    ((PurchaseUpdateHandler) this.second).onPurchasesQueried((BillingResponse) purchaseResult.response, zzbt.zzk());
                    return null;
                }
            }
            case 19:
                return ((ClickSignalsSource) this.second).getClickSignals((String) this.first);
            case 20: {
                Context context = (Context) this.first;
                Context context2 = (Context) this.second;
                SharedPreferences sharedPreferences;
                boolean persistUserAgent = false;
                if (context2 != null) {
                    AdLog.debug("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = context2.getSharedPreferences("admob_user_agent", 0);
                } else {
                    AdLog.debug("Attempting to read user agent from local cache.");
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", 0);
                    persistUserAgent = true;
                }
                String string = sharedPreferences.getString("user_agent", "");
                if (TextUtils.isEmpty(string)) {
                    AdLog.debug("Reading user agent from WebSettings");
                    string = WebSettings.getDefaultUserAgent(context);
                    if (persistUserAgent) {
                        sharedPreferences.edit().putString("user_agent", string).apply();
                        AdLog.debug("Persisting user agent.");
                    }
                }
                return string;
            }
            case 21: {
                UserAgentProvider userAgentProvider = (UserAgentProvider) this.second;
                return userAgentProvider.readUserAgent((Context) this.first);
            }
            case 22: {
                AnalyticsBinder analyticsBinder = (AnalyticsBinder) this.first;
                analyticsBinder.service.ensureInitialized();
                return new ResultWrapper(analyticsBinder.service.loadAppInfo(((RequestInfo) this.second).appId));
            }
            case 23: {
                AnalyticsService analyticsService = ((AnalyticsBinder) this.first).service;
                analyticsService.ensureInitialized();
                AppInstanceIdSource appInstanceIdSource = analyticsService.store;
                AnalyticsService.checkInitialized(appInstanceIdSource);
                return appInstanceIdSource.loadForApp((String) this.second);
            }
            case 24: {
                WebConfig webConfig = WebConfigs.current;
                String path = ((Context) this.first).getDatabasePath("").getAbsolutePath();
                WebSettings webSettings = (WebSettings) this.second;
                webSettings.setDatabasePath(path);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                if (((Boolean) AdsClientSettings.INSTANCE.flags.zza(zzbcl.zzaV)).booleanValue()) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                return Boolean.TRUE;
            }
            default: {
                AnalyticsService analyticsService3 = (AnalyticsService) this.first;
                RequestInfo requestInfo = (RequestInfo) this.second;
                String appInstanceId = null;
                ConsentSettings consentSettings = analyticsService3.getConsentSettings(Preconditions.checkNotNull(requestInfo.appId));
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                if (consentSettings.isGranted(analyticsStorage)
                        && ConsentSettings.fromString(100, requestInfo.consent).isGranted(analyticsStorage)) {
                    appInstanceId = analyticsService3.loadApp(requestInfo).getAppInstanceId();
                } else {
                    analyticsService3.zzj().warning.log("Analytics storage consent denied. Returning null app instance id");
                }
                return appInstanceId;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 9:
                ((PooledQuery) this.second).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
