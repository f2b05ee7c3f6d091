// Stand-in for Cloud Functions' FirebaseFunctionsException (firebase-functions is not served by the registry).
package com.google.firebase.functions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseException;

public class FirebaseFunctionsException extends FirebaseException {
    /**
     * Only three codes exist here; Firebase's Code enum has many more, such as UNAVAILABLE.
     */
    public enum Code {
        INVALID_ARGUMENT,
        NOT_FOUND,
        INTERNAL
    }

    private final Code code;
    private final Object details;

    public FirebaseFunctionsException(@NonNull String message, @NonNull Code code, @Nullable Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    @NonNull
    public Code getCode() {
        return code;
    }

    @Nullable
    public Object getDetails() {
        return details;
    }
}
