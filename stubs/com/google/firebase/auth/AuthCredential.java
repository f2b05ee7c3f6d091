// Stand-in for Firebase Authentication's AuthCredential (firebase-auth is not served by the
// registry): the provider id and, for Google/OAuth credentials, the ID token.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class AuthCredential {
    private final String provider;
    final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }

    @NonNull
    public String getProvider() {
        return provider;
    }
}
