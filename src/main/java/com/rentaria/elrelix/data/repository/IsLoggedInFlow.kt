/*
 * Sends into a producer channel, on each Firebase auth change, whether a user is signed in. The
 * listener is removed once the channel closes.
 */
package com.rentaria.elrelix.data.repository

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<Boolean>.collectLoggedIn(repository: AuthRepository) {
    val listener = FirebaseAuth.AuthStateListener { firebaseAuth ->
        trySend(firebaseAuth.currentUser != null)
    }
    repository.auth.addAuthStateListener(listener)
    awaitClose { repository.auth.removeAuthStateListener(listener) }
}
