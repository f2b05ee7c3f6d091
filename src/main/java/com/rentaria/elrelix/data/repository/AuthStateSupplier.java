/*
 * Undoes an auth-listener registration through the static remove method of the flow that made it.
 * The repository and listener stored here are passed back to that method.
 */
package com.rentaria.elrelix.data.repository;

import com.google.firebase.auth.FirebaseAuth;

import elrelix.to1;

// Removes the auth state listener registered by authState$1 (mode 0) or isLoggedIn$1 (any other mode).
public final class AuthStateSupplier implements to1 {
	public final int mode;

	public final AuthRepository repository;

	public final FirebaseAuth.AuthStateListener listener;

	public AuthStateSupplier(AuthRepository repository, FirebaseAuth.AuthStateListener listener, int mode) {
		this.mode = mode;
		this.repository = repository;
		this.listener = listener;
	}

	@Override
	public final Object invoke() {
		// The cast is chosen by mode. Mode 0 requires an AuthStateChangeListener, and any other
		// mode requires a LoggedInStateListener; a mismatch throws ClassCastException.
		switch (mode) {
			case 0:
				return AuthRepository$authState$1.removeAuthListener(repository, (AuthStateChangeListener) listener);
			default:
				return AuthRepository$isLoggedIn$1.removeAuthListener(repository, (LoggedInStateListener) listener);
		}
	}
}
