// Stand-in for Firebase Authentication's GoogleAuthProvider (firebase-auth is not served by the
// registry): wraps the ID token that the real Google sign-in (play-services-auth) returns.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {}

    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken);
    }
}
