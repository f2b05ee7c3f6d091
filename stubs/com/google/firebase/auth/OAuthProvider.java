// Stand-in for Firebase Authentication's OAuthProvider (firebase-auth is not served by the
// registry): the builders the app's Apple sign-in uses.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class OAuthProvider {
    private final String providerId;
    private final List<String> scopes;

    private OAuthProvider(String providerId, List<String> scopes) {
        this.providerId = providerId;
        this.scopes = scopes;
    }

    @NonNull
    public String getProviderId() {
        return providerId;
    }

    @NonNull
    public static Builder newBuilder(@NonNull String providerId) {
        return new Builder(providerId);
    }

    @NonNull
    public static CredentialsBuilder newCredentialBuilder(@NonNull String providerId) {
        return new CredentialsBuilder(providerId);
    }

    public static class Builder {
        private final String providerId;
        private List<String> scopes = new ArrayList<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        @NonNull
        public Builder setScopes(@NonNull List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        @NonNull
        public OAuthProvider build() {
            return new OAuthProvider(providerId, scopes);
        }
    }

    public static class CredentialsBuilder {
        private final String providerId;
        private String idToken;

        CredentialsBuilder(String providerId) {
            this.providerId = providerId;
        }

        @NonNull
        public CredentialsBuilder setIdToken(@NonNull String idToken) {
            this.idToken = idToken;
            return this;
        }

        @NonNull
        public CredentialsBuilder setIdTokenWithRawNonce(@NonNull String idToken, @NonNull String rawNonce) {
            // The raw nonce is dropped here, so the credential carries only the provider ID and
            // the ID token, whereas Firebase's builder keeps the nonce in the credential for
            // checking against the token.
            this.idToken = idToken;
            return this;
        }

        @NonNull
        public AuthCredential build() {
            return new AuthCredential(providerId, idToken);
        }
    }
}
