/*
 * Connects FirebaseAuth notifications to AuthRepository$isLoggedIn$1, carrying the am3 value
 * supplied at construction.
 */
package com.rentaria.elrelix.data.repository;

import com.google.firebase.auth.FirebaseAuth;

import elrelix.am3;

// FirebaseAuth.AuthStateListener for the isLoggedIn flow: forwards auth changes
// to AuthRepository$isLoggedIn$1.onAuthStateChanged.
public final class LoggedInStateListener implements FirebaseAuth.AuthStateListener {
    public final am3 continuation;

    public LoggedInStateListener(am3 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        // Unlike AuthStateChangeListener, no repository is forwarded; only the am3 value and the
        // FirebaseAuth instance are.
        AuthRepository$isLoggedIn$1.onAuthStateChanged(continuation, firebaseAuth);
    }
}
