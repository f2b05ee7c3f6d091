// Stand-in for Cloud Functions' HttpsCallableReference (firebase-functions is not served by the
// registry): see FirebaseFunctions for the answers.
package com.google.firebase.functions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    /**
     * The answer comes on the calling thread as an already finished task, whereas Firebase sends
     * the call over the network and completes later; only submitFeedback reads data.
     */
    @NonNull
    public Task<HttpsCallableResult> call(@Nullable Object data) {
        Map<String, Object> response = new HashMap<>();
        switch (name) {
            case "verifySubscription":
                response.put("valid", false);
                response.put("verified", false);
                return Tasks.forResult(new HttpsCallableResult(response));
            case "submitFeedback": {
                if (!(data instanceof Map)) {
                    return Tasks.forException(new FirebaseFunctionsException("Feedback data must be an object",
                            FirebaseFunctionsException.Code.INVALID_ARGUMENT, null));
                }
                Map<String, Object> feedback = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
                    feedback.put(String.valueOf(e.getKey()), e.getValue());
                }
                feedback.put("createdAt", FieldValue.serverTimestamp());
                DocumentReference doc = FirebaseFirestore.getInstance().collection("feedback").document();
                Task<Void> write = doc.set(feedback);
                if (!write.isSuccessful()) {
                    return Tasks.forException(new FirebaseFunctionsException("INTERNAL",
                            FirebaseFunctionsException.Code.INTERNAL, null));
                }
                response.put("feedbackId", doc.getId());
                return Tasks.forResult(new HttpsCallableResult(response));
            }
            default:
                return Tasks.forException(new FirebaseFunctionsException("NOT_FOUND",
                        FirebaseFunctionsException.Code.NOT_FOUND, null));
        }
    }
}
