/*
 * Drives token fetching for FirebaseInstanceId. Used as a Continuation, it either returns a cached
 * token or starts one request per sender and scope pair, and concurrent callers share the
 * in-flight Task. That request chain includes a new instance of this class as a
 * SuccessContinuation, which writes the fetched token as JSON into SharedPreferences and passes it
 * on wrapped in a u22.
 */
package elrelix;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRequestContinuation implements Continuation, SuccessContinuation {
    public final FirebaseInstanceId instanceId;
    public final String senderId;
    public final String scope;

    /**
     * The id argument is dropped, so both constructors build the same object.
     */
    public TokenRequestContinuation(FirebaseInstanceId instanceId, String senderId, String scope, String id) {
        this.instanceId = instanceId;
        this.senderId = senderId;
        this.scope = scope;
    }

    public TokenRequestContinuation(FirebaseInstanceId instanceId, String senderId, String scope) {
        this.instanceId = instanceId;
        this.senderId = senderId;
        this.scope = scope;
    }

    // Saves the received token with the app version and a timestamp.
    @Override
    public final Task then(Object result) {
        FirebaseInstanceId instanceId = this.instanceId;
        String senderId = this.senderId;
        String scope = this.scope;
        String token = (String) result;
        // The store is static, so locking it serializes saves across all instances.
        in2 store = FirebaseInstanceId.j;
        String keyPrefix = instanceId.g();
        String appVersion = instanceId.c.a();
        synchronized (store) {
            String json;
            long timestamp = System.currentTimeMillis();
            int ignored = nh4.e;
            try {
                JSONObject object = new JSONObject();
                object.put("token", token);
                object.put("appVersion", appVersion);
                object.put("timestamp", timestamp);
                json = object.toString();
            } catch (JSONException e) {
                int length = String.valueOf(e).length();
                new StringBuilder(length + 24);
                json = null;
            }
            if (json != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) store.b).edit();
                // The key combines the instance prefix with sender and scope, so each pair keeps
                // its own entry; commit writes synchronously, and its boolean result is ignored.
                editor.putString(in2.o(keyPrefix, senderId, scope), json);
                editor.commit();
            }
            return Tasks.forResult(new u22(token));
        }
    }

    // Returns the stored token if still valid, else reuses or starts a request for the sender and scope.
    @Override
    public final Object then(Task task) {
        FirebaseInstanceId instanceId = this.instanceId;
        String senderId = this.senderId;
        String scope = this.scope;
        String id = instanceId.f();
        nh4 token = instanceId.i(senderId, scope);
        // When l returns false, the stored token's a field is returned at once and no request is
        // made.
        if (!instanceId.l(token)) {
            return Tasks.forResult(new u22(token.a));
        }
        in2 deduplicator = instanceId.e;
        Task pending;
        // The lookup and the insert happen under one lock, so two callers for the same sender and
        // scope pair cannot both start a request.
        synchronized (deduplicator) {
            Pair pair = new Pair(senderId, scope);
            pending = (Task) ((aj) deduplicator.c_2).get(pair);
            if (pending == null) {
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    int length = String.valueOf(pair).length();
                    new StringBuilder(length + 24);
                }
                in3 client = instanceId.d;
                // Chain order: request via client l, continue with j95, save through a new
                // TokenRequestContinuation, notify m84, then finish on the deduplicator's executor
                // with an in2 that holds the pair.
                Task request = client.l(id, senderId, scope, new Bundle()).continueWith(ey0.c, new j95(client, 19))
                        .onSuccessTask(instanceId.a, new TokenRequestContinuation(instanceId, senderId, scope, id))
                        .addOnSuccessListener(ey0.e, new m84(22, instanceId, false, token))
                        .continueWithTask((ThreadPoolExecutor) deduplicator.b, new in2(18, deduplicator, pair));
                ((aj) deduplicator.c_2).put(pair, request);
                return request;
            }
            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                int length = String.valueOf(pair).length();
                new StringBuilder(length + 29);
            }
        }
        // An in-flight Task for the pair is shared rather than started a second time.
        return pending;
    }
}
