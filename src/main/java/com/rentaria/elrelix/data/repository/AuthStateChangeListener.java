/*
 * Adapts FirebaseAuth's listener interface to a static handler, capturing the repository and am3
 * value once so that each auth change reaches the handler with them.
 */
package com.rentaria.elrelix.data.repository;

import com.google.firebase.auth.FirebaseAuth;

import elrelix.am3;

// FirebaseAuth.AuthStateListener for authState$1: forwards auth changes
// to AuthRepository$authState$1.onAuthStateChanged.
public final class AuthStateChangeListener implements FirebaseAuth.AuthStateListener {
    public final AuthRepository repository;
    public final am3 continuation;

    public AuthStateChangeListener(AuthRepository repository, am3 continuation) {
        this.repository = repository;
        this.continuation = continuation;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        // The FirebaseAuth instance delivered by Firebase is forwarded as is, alongside the two
        // captured values.
        AuthRepository$authState$1.onAuthStateChanged(repository, continuation, firebaseAuth);
    }
}
