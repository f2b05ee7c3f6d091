/*
 * Wraps a user-document callback for AuthRepository$authState$1. It carries the repository, the
 * user and the am3 value, and it is invoked with the fetched DocumentSnapshot. The mode fixed at
 * construction picks which static handler receives the snapshot.
 */
package com.rentaria.elrelix.data.repository;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;

import elrelix.am3;
import elrelix.uo1;

// Passes a user document snapshot to authState$1; mode 0 handles the server document, any other the cached one.
public final class AuthSnapshotMapper implements uo1 {
	public final int mode;

	public final AuthRepository repository;
	public final FirebaseUser user;
	public final am3 continuation;

	public AuthSnapshotMapper(AuthRepository repository, FirebaseUser user, am3 continuation, int mode) {
		this.mode = mode;
		this.repository = repository;
		this.user = user;
		this.continuation = continuation;
	}

	@Override
	public final Object invoke(Object p0) {
		// Mode 0 goes to the server handler and any other value to the cached one. A
		// non-DocumentSnapshot argument throws ClassCastException, while null passes the cast
		// unchanged.
		switch (mode) {
			case 0:
				return AuthRepository$authState$1.handleServerUserDocument(
						repository, user, continuation, (DocumentSnapshot) p0);
			default:
				return AuthRepository$authState$1.handleCachedUserDocument(
						repository, user, continuation, (DocumentSnapshot) p0);
		}
	}
}
