// Stand-in for Firebase Authentication's FirebaseAuthUserCollisionException (firebase-auth is not served by the registry).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
