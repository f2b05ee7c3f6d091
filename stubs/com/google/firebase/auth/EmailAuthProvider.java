// Stand-in for Firebase Authentication's EmailAuthProvider (firebase-auth is not served by the registry).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    private EmailAuthProvider() {}

    @NonNull
    public static AuthCredential getCredential(@NonNull String email, @NonNull String password) {
        return new EmailAuthCredential(email, password);
    }
}
