// Stand-in for Firebase Authentication's EmailAuthCredential (firebase-auth is not served by the registry).
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
    final String email;
    final String password;

    EmailAuthCredential(String email, String password) {
        super(EmailAuthProvider.PROVIDER_ID, null);
        this.email = email;
        this.password = password;
    }
}
