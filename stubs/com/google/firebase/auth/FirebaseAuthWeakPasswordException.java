// Stand-in for Firebase Authentication's FirebaseAuthWeakPasswordException (firebase-auth is not served by the registry).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    private final String reason;

    public FirebaseAuthWeakPasswordException(@NonNull String errorCode, @NonNull String detailMessage, @Nullable String reason) {
        super(errorCode, detailMessage);
        this.reason = reason;
    }

    @Nullable
    public String getReason() {
        return reason;
    }
}
