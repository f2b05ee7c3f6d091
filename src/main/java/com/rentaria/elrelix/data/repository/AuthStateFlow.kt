/*
 * Feeds AuthState values into a producer channel from a Firebase auth listener that stays
 * registered until the channel closes. On each auth change it reports signed-out at once.
 * Otherwise it builds the user from the repository's cached Firestore profile when that matches
 * the uid, or from the Firebase account alone when the quota check says so. Failing both, it reads
 * the users document from the local cache and then from the server. The listener shares the cached
 * profile and uid with the repository, and a generation counter drops results from reads overtaken
 * by a newer auth change.
 */
package com.rentaria.elrelix.data.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.Source
import com.rentaria.elrelix.data.repository.AuthRepository.AuthState
import com.rentaria.elrelix.firebase.FirebaseQuotaGuard
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import elrelix.QuotaPriority

private suspend fun ProducerScope<AuthState>.collectAuthState(
    repository: AuthRepository
) {
    // Each callback captures its own generation, so async reads can tell whether a later auth
    // change has run since they started.
    var authGeneration = 0
    val listener = FirebaseAuth.AuthStateListener { firebaseAuth ->
        val generation = ++authGeneration
        val firebaseUser = firebaseAuth.currentUser
        // Signing out clears the cached profile and uid so a later sign-in cannot reuse them.
        if (firebaseUser == null) {
            repository.cachedFirestoreUser = null
            repository.cachedUid = null
            trySend(AuthState(false, null))
        } else {
            val cachedFirestoreUser = repository.cachedFirestoreUser
            // The cache is used only when it belongs to this uid, so switching accounts forces a
            // fresh read.
            if (cachedFirestoreUser != null && repository.cachedUid == firebaseUser.uid) {
                trySend(
                    AuthState(
                        true,
                        repository.firestoreUserToUser(firebaseUser, cachedFirestoreUser),
                        true,
                        1
                    )
                )
            } else if (shouldUseOfflineFallback(repository.quotaGuard, QuotaPriority.AUTH)) {
                trySend(
                    AuthState(
                        true,
                        repository.firebaseUserToUser(firebaseUser)
                    )
                )
            } else {
                // A cache-only get fails when the document is not held locally, which sends
                // control to the server read in the failure listener.
                repository.firestore.collection("users")
                    .document(firebaseUser.uid)
                    .get(Source.CACHE)
                    .addOnSuccessListener { document ->
                        if (generation != authGeneration) return@addOnSuccessListener
                        // A missing or unmappable document gives null; a state is still sent, but
                        // the cache keeps its previous contents.
                        val firestoreUser = document.toObject(AuthRepository.FirestoreUser::class.java)
                        if (firestoreUser != null) {
                            repository.cachedFirestoreUser = firestoreUser
                            repository.cachedUid = firebaseUser.uid
                        }
                        trySend(
                            AuthState(
                                true,
                                repository.firestoreUserToUser(firebaseUser, firestoreUser),
                                true,
                                1
                            )
                        )
                    }
                    .addOnFailureListener {
                        // Not in the local cache: read the user document from the server
                        repository.firestore.collection("users")
                            .document(firebaseUser.uid)
                            .get()
                            .addOnSuccessListener { document ->
                                if (generation != authGeneration) return@addOnSuccessListener
                                val firestoreUser = document.toObject(AuthRepository.FirestoreUser::class.java)
                                if (firestoreUser != null) {
                                    repository.cachedFirestoreUser = firestoreUser
                                    repository.cachedUid = firebaseUser.uid
                                }
                                trySend(
                                    AuthState(
                                        true,
                                        repository.firestoreUserToUser(firebaseUser, firestoreUser),
                                        true,
                                        1
                                    )
                                )
                            }
                            .addOnFailureListener {
                                // Stale failures are dropped as well; otherwise a state built from
                                // the Firebase account alone is sent.
                                if (generation != authGeneration) return@addOnFailureListener
                                trySend(
                                    AuthState(
                                        true,
                                        repository.firebaseUserToUser(firebaseUser)
                                    )
                                )
                            }
                    }
            }
        }
    }
    repository.auth.addAuthStateListener(listener)
    // Suspends until the channel closes or the collector is cancelled, then unregisters the
    // listener.
    awaitClose { repository.auth.removeAuthStateListener(listener) }
}

// Lower priorities give up on Firestore reads sooner as the read count grows
private fun shouldUseOfflineFallback(guard: FirebaseQuotaGuard, priority: QuotaPriority): Boolean {
    val readCount = guard.dailyQuotaUsed.get()
    // With 20 reads used, FAMILY keeps reading Firestore (20 < 30), while GENERAL (20 >= 15) and
    // STATS (20 >= 7) fall back; AUTH never falls back.
    return when (priority) {
        QuotaPriority.AUTH -> false
        QuotaPriority.FAMILY -> readCount >= 30
        QuotaPriority.GENERAL -> readCount >= 15
        QuotaPriority.STATS -> readCount >= 7
    }
}
