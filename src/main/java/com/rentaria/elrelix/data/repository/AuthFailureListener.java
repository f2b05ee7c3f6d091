/*
 * Routes a failed Google Play services task to one of two static handlers in
 * AuthRepository$authState$1, chosen by mode. It hands on the repository, the FirebaseUser and the
 * am3 value stored at construction, together with the exception. Those four values are fixed once
 * built, so each instance serves exactly one pending request.
 */
package com.rentaria.elrelix.data.repository;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseUser;

import elrelix.am3;

// OnFailureListener for authState$1: passes the failure on together with the user and the producer scope.
public final class AuthFailureListener implements OnFailureListener {
    public final int mode;

    public final AuthRepository repository;
    public final FirebaseUser user;
    public final am3 continuation;

    public AuthFailureListener(AuthRepository repository, FirebaseUser user, am3 continuation, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.user = user;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception e) {
        // Only mode 0 selects emitFallbackState. Every other value, including negatives, goes to
        // fetchUserFromServer, so modes 1 and 7 behave the same.
        switch (mode) {
            case 0: {
                FirebaseUser user = this.user;
                am3 continuation = this.continuation;
                AuthRepository$authState$1.emitFallbackState(repository, user, continuation, e);
                break;
            }
            default: {
                FirebaseUser user = this.user;
                am3 continuation = this.continuation;
                AuthRepository$authState$1.fetchUserFromServer(repository, user, continuation, e);
                break;
            }
        }
    }
}
