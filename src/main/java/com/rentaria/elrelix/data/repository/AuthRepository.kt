/*
 * Wraps Firebase Authentication, a Firestore users collection and a DataStore of agreement flags
 * behind suspend calls and flows for the UI layer. E-mail sign-up, e-mail login and Google or
 * Apple credential sign-in each authenticate with FirebaseAuth, write or merge a user document,
 * and map the FirebaseUser into the app's User model; login results also say whether the stored
 * agreements are missing or outdated. authState and isLoggedIn are cold callbackFlows that
 * register one auth listener per collector and remove it when collection ends. Stat counters build
 * up in memory and reach Firestore as server-side increments, through updateUserStats when its
 * time and quota checks pass, or through flushPendingStats, which logout calls before clearing the
 * cached profile and signing out. Most public suspend methods catch Firebase failures and return
 * false or a Turkish message instead of throwing.
 */
package com.rentaria.elrelix.data.repository

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.rentaria.elrelix.firebase.FirebaseQuotaGuard
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import elrelix.QuotaPriority
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a Hilt singleton, one instance is shared within its component, so the pending stat counters
 * and the cached profile are shared by every caller that is injected with it.
 */
@Singleton
class AuthRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val quotaGuard: FirebaseQuotaGuard
) {

    /**
     * getInstance returns the default app's shared instance, so currentUser and the listeners here
     * see the same sign-in state as any other code that uses FirebaseAuth.getInstance.
     */
    internal val auth: FirebaseAuth = FirebaseAuth.getInstance()
    internal val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    companion object {
        const val WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
        // Stored agreement versions below this value count as not accepted, because login,
        // loginWithGoogle and checkAgreementsVersion compare with >=; raising it to 2 makes every
        // stored 1 require acceptance again.
        const val CURRENT_AGREEMENTS_VERSION = 1
    }

    /**
     * When success is false, only errorMessage is set; requiresAgreements is computed from
     * DataStore on the e-mail and Google paths and is always false on the Apple path.
     */
    data class LoginResult(
        val success: Boolean,
        val user: User? = null,
        val errorMessage: String? = null,
        val requiresAgreements: Boolean = false
    )

    data class RegisterResult(
        val success: Boolean,
        val user: User? = null,
        val errorMessage: String? = null
    )

    /**
     * The app-facing user model built by the two mapper methods below; createdAt and lastLoginAt
     * are epoch milliseconds and fall back to the current time when the source lacks them.
     */
    data class User(
        val id: String,
        val email: String,
        val name: String?,
        val phone: String?,
        val avatarUrl: String?,
        val authProvider: AuthProvider,
        val createdAt: Long,
        val lastLoginAt: Long,
        val isPremium: Boolean = false,
        val premiumExpiresAt: Long? = null
    )

    /**
     * These names are stored as strings in Firestore and read back with valueOf, so renaming a
     * constant makes stored documents with the old name fail to map.
     */
    enum class AuthProvider {
        EMAIL,
        GOOGLE,
        APPLE
    }

    /**
     * Mirrors the DataStore keys in Keys; allAccepted is stored on its own, computed at acceptance
     * time as the AND of the three flags.
     */
    data class AgreementsState(
        val allAccepted: Boolean,
        val kvkkAccepted: Boolean,
        val privacyPolicyAccepted: Boolean,
        val termsAccepted: Boolean,
        val version: Int,
        val acceptedAt: Long?
    )

    /**
     * Each collector gets its own listener. Signing out emits a default AuthState, which is not
     * logged in and has no user. agreementsAccepted and agreementsVersion are left at false and 0
     * here.
     */
    val authState: Flow<AuthState> = callbackFlow {
        val listener = FirebaseAuth.AuthStateListener { firebaseAuth ->
            val firebaseUser = firebaseAuth.currentUser
            if (firebaseUser == null) {
                trySend(AuthState())
            } else {
                // The cached Firestore profile is used only when its uid matches the signed-in
                // user, so a profile left over from another account is never mixed in; otherwise
                // every field falls back to the FirebaseUser.
                val firestoreUser = if (cachedUid == firebaseUser.uid) cachedFirestoreUser else null
                trySend(
                    AuthState(
                        isLoggedIn = true,
                        user = firestoreUserToUser(firebaseUser, firestoreUser)
                    )
                )
            }
        }
        auth.addAuthStateListener(listener)
        /**
         * awaitClose keeps the flow open until the collector cancels, then removes the listener so
         * FirebaseAuth does not keep a reference to it.
         */
        awaitClose { auth.removeAuthStateListener(listener) }
    }

    /**
     * Built by authState, which sets only isLoggedIn and user, so the two agreement fields keep
     * their defaults there.
     */
    data class AuthState(
        val isLoggedIn: Boolean = false,
        val user: User? = null,
        val agreementsAccepted: Boolean = false,
        val agreementsVersion: Int = 0
    )

    /**
     * A lighter variant of authState that emits only whether a current user exists, without
     * mapping a profile.
     */
    val isLoggedIn: Flow<Boolean> = callbackFlow {
        val listener = FirebaseAuth.AuthStateListener { firebaseAuth ->
            trySend(firebaseAuth.currentUser != null)
        }
        auth.addAuthStateListener(listener)
        awaitClose { auth.removeAuthStateListener(listener) }
    }

    /**
     * catch replaces any upstream read failure with empty preferences, so an unreadable store
     * yields all flags false and version 0, which login then treats as requiring agreements
     * instead of throwing.
     */
    val agreementsState: Flow<AgreementsState> = context.authDataStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences ->
            AgreementsState(
                allAccepted = preferences[Keys.AGREEMENTS_ACCEPTED] ?: false,
                kvkkAccepted = preferences[Keys.KVKK_ACCEPTED] ?: false,
                privacyPolicyAccepted = preferences[Keys.PRIVACY_POLICY_ACCEPTED] ?: false,
                termsAccepted = preferences[Keys.TERMS_ACCEPTED] ?: false,
                version = preferences[Keys.AGREEMENTS_VERSION] ?: 0,
                acceptedAt = preferences[Keys.AGREEMENTS_ACCEPTED_AT]
            )
        }

    /**
     * Built only from FirebaseUser fields with no Firestore read, so isPremium is false and
     * premiumExpiresAt is null in the result.
     */
    suspend fun getCurrentUser(): User? {
        val firebaseUser = auth.currentUser ?: return null
        return firebaseUserToUser(firebaseUser)
    }

    /**
     * Read by the authState listener and cleared by invalidateCache; it is meaningful only
     * together with cachedUid, which must hold the uid it belongs to.
     */
    @Volatile
    internal var cachedFirestoreUser: FirestoreUser? = null
    internal var cachedUid: String? = null

    /**
     * Firestore fields win and FirebaseUser fields fill the gaps. authProvider is parsed with
     * valueOf, which throws IllegalArgumentException unless the stored string exactly matches an
     * enum name; a null profile maps to EMAIL.
     */
    internal fun firestoreUserToUser(
        firebaseUser: FirebaseUser,
        firestoreUser: FirestoreUser?
    ): User {
        return User(
            id = firebaseUser.uid,
            email = firebaseUser.email ?: "",
            name = firestoreUser?.displayName ?: firebaseUser.displayName,
            phone = firestoreUser?.phoneNumber ?: firebaseUser.phoneNumber,
            avatarUrl = firestoreUser?.photoUrl ?: firebaseUser.photoUrl?.toString(),
            authProvider = AuthProvider.valueOf(firestoreUser?.authProvider ?: "EMAIL"),
            createdAt = firestoreUser?.createdAt ?: System.currentTimeMillis(),
            lastLoginAt = firestoreUser?.lastLoginAt ?: System.currentTimeMillis(),
            isPremium = firestoreUser?.isPremium ?: false,
            premiumExpiresAt = firestoreUser?.premiumExpiresAt
        )
    }

    /**
     * An explicit displayName overrides FirebaseUser.displayName. The provider comes from
     * providerData, and Google is checked before Apple, so an account linked to both maps to
     * GOOGLE. A missing metadata object falls back to the current time.
     */
    internal fun firebaseUserToUser(firebaseUser: FirebaseUser, displayName: String? = null): User {
        return User(
            id = firebaseUser.uid,
            email = firebaseUser.email ?: "",
            name = displayName ?: firebaseUser.displayName,
            phone = firebaseUser.phoneNumber,
            avatarUrl = firebaseUser.photoUrl?.toString(),
            authProvider = when {
                firebaseUser.providerData.any { it.providerId == "google.com" } -> AuthProvider.GOOGLE
                firebaseUser.providerData.any { it.providerId == "apple.com" } -> AuthProvider.APPLE
                else -> AuthProvider.EMAIL
            },
            createdAt = firebaseUser.metadata?.creationTimestamp ?: System.currentTimeMillis(),
            lastLoginAt = firebaseUser.metadata?.lastSignInTimestamp ?: System.currentTimeMillis()
        )
    }

    /**
     * Validation runs in a fixed order (e-mail format, then length, then strength), so each
     * failure gets its own message. Account creation, the profile name, the verification e-mail
     * and the Firestore document then run in sequence inside one try.
     */
    suspend fun register(email: String, password: String, name: String? = null): RegisterResult {
        if (email.isBlank() || !isValidEmail(email)) {
            return RegisterResult(false, errorMessage = "Geçerli bir e-posta adresi girin")
        }

        // This runs before isStrongPassword, which also requires eight characters, so that
        // "Abc1234" (seven characters) gets the length message and not the composition message.
        if (password.length < 8) {
            return RegisterResult(false, errorMessage = "Şifre en az 8 karakter olmalıdır")
        }

        // For example, "abcdefg1" passes the length check but has no uppercase letter, so it ends
        // here.
        if (!isStrongPassword(password)) {
            return RegisterResult(
                false,
                errorMessage = "Şifre en az bir büyük harf, bir küçük harf ve bir rakam içermelidir"
            )
        }

        return try {
            val result = auth.createUserWithEmailAndPassword(email, password).await()
            val user = result.user ?: return RegisterResult(false, errorMessage = "Kayıt başarısız")

            // A null name skips the Auth profile update; the name is still passed to FirestoreUser
            // and to the mapper as given.
            if (name != null && name.isNotBlank()) {
                val profileUpdates = UserProfileChangeRequest.Builder()
                    .setDisplayName(name)
                    .build()
                user.updateProfile(profileUpdates).await()
            }

            user.sendEmailVerification().await()

            // Written without merge, so the whole document is replaced, with createdAt and
            // lastLoginAt set to now and both counters set to 0 from the FirestoreUser defaults.
            saveUserToFirestore(
                FirestoreUser(
                    uid = user.uid,
                    email = email,
                    displayName = name,
                    authProvider = AuthProvider.EMAIL.name
                )
            )

            RegisterResult(
                success = true,
                user = firebaseUserToUser(user, name)
            )
        } catch (e: Exception) {
            // Any exception from the four steps above, including a failed verification e-mail,
            // becomes one failure result with a mapped message.
            RegisterResult(false, errorMessage = getFirebaseErrorMessage(e))
        }
    }

    /**
     * E-mail login checks only a minimum length of six characters and no composition rules, so
     * accounts with passwords that meet the older, looser rule can still sign in.
     */
    suspend fun login(email: String, password: String): LoginResult {
        if (email.isBlank() || !isValidEmail(email)) {
            return LoginResult(false, errorMessage = "Geçerli bir e-posta adresi girin")
        }

        if (password.length < 6) {
            return LoginResult(false, errorMessage = "Şifre en az 6 karakter olmalıdır")
        }

        return try {
            val result = auth.signInWithEmailAndPassword(email, password).await()
            val user = result.user ?: return LoginResult(false, errorMessage = "Giriş başarısız")

            // Only lastLoginAt changes; the rest of the user document stays as stored.
            updateLastLogin(user.uid)

            val loggedInUser = firebaseUserToUser(user)
            // first reads one DataStore snapshot. For example, allAccepted true with version 0
            // gives requiresAgreements true, because the version is below
            // CURRENT_AGREEMENTS_VERSION.
            val agreements = agreementsState.first()

            LoginResult(
                success = true,
                user = loggedInUser,
                requiresAgreements = !(agreements.allAccepted && agreements.version >= CURRENT_AGREEMENTS_VERSION)
            )
        } catch (e: Exception) {
            LoginResult(false, errorMessage = getFirebaseErrorMessage(e))
        }
    }

    /**
     * The Google ID token is exchanged for a Firebase credential with no access token. The user
     * document is written with merge, so fields that FirestoreUser does not declare, such as the
     * agreement fields written by acceptAgreements, survive, while declared fields are written
     * from the object.
     */
    suspend fun loginWithGoogle(idToken: String): LoginResult {
        return try {
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            val result = auth.signInWithCredential(credential).await()
            val user = result.user ?: return LoginResult(false, errorMessage = "Google ile giriş başarısız")

            saveUserToFirestore(
                FirestoreUser(
                    uid = user.uid,
                    email = user.email ?: "",
                    displayName = user.displayName,
                    photoUrl = user.photoUrl?.toString(),
                    authProvider = AuthProvider.GOOGLE.name
                ),
                merge = true
            )

            val loggedInUser = firebaseUserToUser(user)
            val agreements = agreementsState.first()

            LoginResult(
                success = true,
                user = loggedInUser,
                requiresAgreements = !(agreements.allAccepted && agreements.version >= CURRENT_AGREEMENTS_VERSION)
            )
        } catch (e: Exception) {
            LoginResult(false, errorMessage = getFirebaseErrorMessage(e))
        }
    }

    /**
     * Only returns a builder that asks for the email and name scopes; the caller builds it and
     * starts the sign-in, and this method does not sign anyone in.
     */
    fun getAppleSignInProvider(): com.google.firebase.auth.OAuthProvider.Builder {
        return com.google.firebase.auth.OAuthProvider.newBuilder("apple.com")
            .setScopes(listOf("email", "name"))
    }

    /**
     * With a nonce, the raw value is passed alongside the ID token so Firebase can check it
     * against the nonce claim in the token; without one, only the ID token is used.
     */
    suspend fun loginWithApple(identityToken: String, nonce: String? = null): LoginResult {
        return try {
            val credential = if (nonce != null) {
                com.google.firebase.auth.OAuthProvider.newCredentialBuilder("apple.com")
                    .setIdTokenWithRawNonce(identityToken, nonce)
                    .build()
            } else {
                com.google.firebase.auth.OAuthProvider.newCredentialBuilder("apple.com")
                    .setIdToken(identityToken)
                    .build()
            }
            val result = auth.signInWithCredential(credential).await()
            val user = result.user ?: return LoginResult(false, errorMessage = "Apple ile giriş başarısız")

            saveUserToFirestore(
                FirestoreUser(
                    uid = user.uid,
                    email = user.email ?: "",
                    displayName = user.displayName,
                    photoUrl = user.photoUrl?.toString(),
                    authProvider = AuthProvider.APPLE.name
                ),
                merge = true
            )

            // Unlike the e-mail and Google paths, this path does not read agreementsState and
            // always reports requiresAgreements as false.
            LoginResult(
                success = true,
                user = firebaseUserToUser(user),
                requiresAgreements = false
            )
        } catch (e: Exception) {
            LoginResult(false, errorMessage = getFirebaseErrorMessage(e))
        }
    }

    /**
     * The order matters: flushPendingStats returns early when there is no current user, so it must
     * run before signOut, or pending counters would stay unsent.
     */
    suspend fun logout() {
        flushPendingStats()
        invalidateCache()
        auth.signOut()
    }

    /**
     * This only checks that a current user exists; it does not fetch or refresh an ID token.
     */
    suspend fun isTokenValid(): Boolean = auth.currentUser != null

    /**
     * For example, acceptAgreements(kvkk = false) stores allAccepted false but version 1, so login
     * still reports requiresAgreements true even though checkAgreementsVersion returns true.
     */
    suspend fun acceptAgreements(
        kvkk: Boolean = true,
        privacyPolicy: Boolean = true,
        terms: Boolean = true
    ) {
        val allAccepted = kvkk && privacyPolicy && terms

        context.authDataStore.edit { prefs ->
            prefs[Keys.AGREEMENTS_ACCEPTED] = allAccepted
            prefs[Keys.AGREEMENTS_VERSION] = CURRENT_AGREEMENTS_VERSION
            // The same moment is read separately for DataStore and for Firestore, so the two
            // stored timestamps can differ by a few milliseconds.
            prefs[Keys.AGREEMENTS_ACCEPTED_AT] = System.currentTimeMillis()
            prefs[Keys.KVKK_ACCEPTED] = kvkk
            prefs[Keys.PRIVACY_POLICY_ACCEPTED] = privacyPolicy
            prefs[Keys.TERMS_ACCEPTED] = terms
        }

        // With no signed-in user, only the local flags are saved. Firestore update changes an
        // existing document and fails if the user document does not exist.
        auth.currentUser?.let { user ->
            firestore.collection(Collections.USERS)
                .document(user.uid)
                .update(
                    mapOf(
                        "agreementsAccepted" to allAccepted,
                        "agreementsVersion" to CURRENT_AGREEMENTS_VERSION,
                        "agreementsAcceptedAt" to System.currentTimeMillis()
                    )
                )
        }
    }

    /**
     * Looks only at the stored version, not at allAccepted, and a missing key counts as 0; unlike
     * agreementsState, this read has no catch, so a DataStore error reaches the caller.
     */
    suspend fun checkAgreementsVersion(): Boolean {
        val prefs = context.authDataStore.data.first()
        return (prefs[Keys.AGREEMENTS_VERSION] ?: 0) >= CURRENT_AGREEMENTS_VERSION
    }

    /**
     * Does no local e-mail validation; every failure, including an unknown address, becomes false.
     */
    suspend fun sendPasswordResetEmail(email: String): Boolean {
        return try {
            auth.sendPasswordResetEmail(email).await()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Only non-null arguments change anything. The name goes to both the Auth profile and
     * Firestore, while phone and avatarUrl go only to Firestore. With all arguments null, it
     * returns true without writing.
     */
    suspend fun updateProfile(
        name: String? = null,
        phone: String? = null,
        avatarUrl: String? = null
    ): Boolean {
        val user = auth.currentUser ?: return false

        return try {
            if (name != null) {
                val profileUpdates = UserProfileChangeRequest.Builder()
                    .setDisplayName(name)
                    .build()
                user.updateProfile(profileUpdates).await()
            }

            val updates = mutableMapOf<String, Any>()
            if (name != null) updates["displayName"] = name
            if (phone != null) updates["phoneNumber"] = phone
            if (avatarUrl != null) updates["photoUrl"] = avatarUrl

            if (updates.isNotEmpty()) {
                firestore.collection(Collections.USERS)
                    .document(user.uid)
                    .update(updates)
                    .await()
            }

            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reauthenticates with the account e-mail and the current password before changing anything.
     * Accounts without an e-mail return false. A wrong current password fails in reauthenticate
     * before the strength check, and a weak new password returns false after a successful
     * reauthentication, leaving the password unchanged.
     */
    suspend fun changePassword(currentPassword: String, newPassword: String): Boolean {
        val user = auth.currentUser ?: return false

        return try {
            val credential = EmailAuthProvider.getCredential(user.email ?: return false, currentPassword)
            user.reauthenticate(credential).await()

            if (!isStrongPassword(newPassword)) {
                return false
            }

            user.updatePassword(newPassword).await()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * reload fetches fresh account state so a verification done in the e-mail link is seen; reload
     * errors are not caught and reach the caller.
     */
    suspend fun isEmailVerified(): Boolean {
        val user = auth.currentUser ?: return false
        user.reload().await()
        return user.isEmailVerified
    }

    suspend fun resendVerificationEmail(): Boolean {
        val user = auth.currentUser ?: return false
        return try {
            user.sendEmailVerification().await()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Deletes the Firestore document, then the Auth user, then the local agreement keys; a failure
     * at any step skips the remaining steps and returns false.
     */
    suspend fun deleteAccount(): Boolean {
        val user = auth.currentUser ?: return false

        return try {
            firestore.collection(Collections.USERS)
                .document(user.uid)
                .delete()
                .await()

            user.delete().await()

            context.authDataStore.edit { prefs ->
                prefs.remove(Keys.AGREEMENTS_ACCEPTED)
                prefs.remove(Keys.AGREEMENTS_VERSION)
                prefs.remove(Keys.AGREEMENTS_ACCEPTED_AT)
                prefs.remove(Keys.KVKK_ACCEPTED)
                prefs.remove(Keys.PRIVACY_POLICY_ACCEPTED)
                prefs.remove(Keys.TERMS_ACCEPTED)
            }

            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The counters are always added first, so a call that is skipped below keeps its amounts for a
     * later write or for flushPendingStats.
     */
    suspend fun updateUserStats(threatsBlocked: Int? = null, smsScanned: Int? = null) {
        // Her çağrıda bellekteki bekleyen sayaçlara ekle.
        threatsBlocked?.let { pendingThreatsBlocked += it }
        smsScanned?.let { pendingSmsScanned += it }

        // Firestore'a en fazla saatte bir ve kota izin verdiğinde yaz; aksi halde sayaçlar bekler.
        if (System.currentTimeMillis() - quotaGuard.windowStartMillis.get() < 3_600_000L ||
            !quotaGuard.isAllowed(QuotaPriority.STATS)
        ) return

        // Signed out: the counters stay pending.
        val user = auth.currentUser ?: return
        val updates = mutableMapOf<String, Any>()
        // The amounts are read into locals before the write. For example, if pendingThreatsBlocked
        // is 5, the write sends 5, and 2 more arrive during the await, subtracting leaves 2
        // instead of zeroing them away.
        val sentThreats = pendingThreatsBlocked
        val sentSms = pendingSmsScanned
        // FieldValue.increment adds on the server, so totals written from several devices add up
        // instead of overwriting each other.
        if (sentThreats > 0) updates["totalThreatsBlocked"] = FieldValue.increment(sentThreats.toLong())
        if (sentSms > 0) updates["totalSmsScanned"] = FieldValue.increment(sentSms.toLong())
        if (updates.isEmpty()) return
        try {
            firestore.collection(Collections.USERS)
                .document(user.uid)
                .update(updates)
                .await()
        } catch (_: Exception) {
            return
        }
        // The sent amounts are subtracted only after the awaited update has succeeded.
        pendingThreatsBlocked -= sentThreats
        pendingSmsScanned -= sentSms
        // Quota counter'ını sadece gerçek Firestore write'ı olduğunda artır.
        try { quotaGuard.recordStatsWrite() } catch (_: Exception) {}
    }

    /**
     * Held only in memory, so amounts not yet written are gone when the process ends.
     */
    @Volatile private var pendingThreatsBlocked: Int = 0
    @Volatile private var pendingSmsScanned: Int = 0

    /**
     * Bekleyen sayaçları Firestore'a flush eder.
     * Biriken değerleri tek bir write ile gönder — sayaç kaybetme.
     */
    suspend fun flushPendingStats() {
        // Unlike updateUserStats, this has no hourly or quota check and writes whenever something
        // is pending and a user is signed in.
        val user = auth.currentUser ?: return
        val updates = mutableMapOf<String, Any>()
        val sentThreats = pendingThreatsBlocked
        val sentSms = pendingSmsScanned
        if (sentThreats > 0) {
            updates["totalThreatsBlocked"] = FieldValue.increment(sentThreats.toLong())
        }
        if (sentSms > 0) {
            updates["totalSmsScanned"] = FieldValue.increment(sentSms.toLong())
        }
        if (updates.isEmpty()) return
        try {
            firestore.collection(Collections.USERS)
                .document(user.uid)
                .update(updates)
                .await()
            // Sent amounts are subtracted only on success; on failure the amounts are kept for the next flush.
            pendingThreatsBlocked -= sentThreats
            pendingSmsScanned -= sentSms
        } catch (_: Exception) {
            // Flush başarısız — counters korunuyor, sonraki flush'ta tekrar denenir
        }
    }

    /**
     * Both fields are cleared together, so authState cannot pair a stale profile with the next
     * account's uid.
     */
    fun invalidateCache() {
        cachedFirestoreUser = null
        cachedUid = null
    }

    /**
     * Without merge, the whole document is replaced; with merge, only the fields present in the
     * object are written. Exceptions propagate to the caller's try block.
     */
    private suspend fun saveUserToFirestore(user: FirestoreUser, merge: Boolean = false) {
        val docRef = firestore.collection(Collections.USERS).document(user.uid)
        if (merge) {
            docRef.set(user, SetOptions.merge()).await()
        } else {
            docRef.set(user).await()
        }
    }

    /**
     * Firestore update touches only lastLoginAt and fails if the document does not exist.
     */
    private suspend fun updateLastLogin(uid: String) {
        firestore.collection(Collections.USERS)
            .document(uid)
            .update("lastLoginAt", System.currentTimeMillis())
    }

    /**
     * Uses the platform's EMAIL_ADDRESS pattern and requires the whole string to match.
     */
    private fun isValidEmail(email: String): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * The Char checks are Unicode-aware, so "Şifre123" counts Ş as uppercase and passes; the
     * eight-character rule repeats the one register checks first.
     */
    private fun isStrongPassword(password: String): Boolean {
        val hasUppercase = password.any { it.isUpperCase() }
        val hasLowercase = password.any { it.isLowerCase() }
        val hasDigit = password.any { it.isDigit() }
        val hasLength = password.length >= 8
        return hasUppercase && hasLowercase && hasDigit && hasLength
    }

    /**
     * Matches substrings of the exception message, and the first match wins; an unmatched message
     * is returned as it is, and a null message gives the generic text.
     */
    private fun getFirebaseErrorMessage(e: Exception): String {
        val message = e.message
        return when {
            message?.contains("email-already-in-use") == true -> "Bu e-posta adresi zaten kullanılıyor"
            message?.contains("wrong-password") == true -> "Şifre yanlış"
            message?.contains("user-not-found") == true -> "Kullanıcı bulunamadı"
            message?.contains("weak-password") == true -> "Şifre çok zayıf"
            message?.contains("invalid-email") == true -> "Geçersiz e-posta adresi"
            message?.contains("too-many-requests") == true -> "Çok fazla deneme. Lütfen daha sonra tekrar deneyin"
            message?.contains("network-request-failed") == true -> "İnternet bağlantısı yok"
            else -> message ?: "Bir hata oluştu"
        }
    }

    /**
     * Values are stored under these name strings, so renaming one makes existing installs read the
     * default for that key.
     */
    object Keys {
        val AGREEMENTS_ACCEPTED = booleanPreferencesKey("agreements_accepted")
        val AGREEMENTS_VERSION = intPreferencesKey("agreements_version")
        val AGREEMENTS_ACCEPTED_AT = longPreferencesKey("agreements_accepted_at")
        val KVKK_ACCEPTED = booleanPreferencesKey("kvkk_accepted")
        val PRIVACY_POLICY_ACCEPTED = booleanPreferencesKey("privacy_policy_accepted")
        val TERMS_ACCEPTED = booleanPreferencesKey("terms_accepted")
    }

    /**
     * Only USERS is used by the methods here.
     */
    object Collections {
        const val USERS = "users"
        const val USER_SETTINGS = "user_settings"
        const val USER_STATS = "user_stats"
    }

    /**
     * Every property has a default, so Kotlin generates a no-argument constructor, which Firestore
     * needs to map documents into this class. The createdAt and lastLoginAt defaults are taken
     * each time an object is constructed.
     */
    data class FirestoreUser(
        val uid: String = "",
        val email: String = "",
        val displayName: String? = null,
        val phoneNumber: String? = null,
        val photoUrl: String? = null,
        val authProvider: String = AuthProvider.EMAIL.name,
        val createdAt: Long = System.currentTimeMillis(),
        val lastLoginAt: Long = System.currentTimeMillis(),
        val isPremium: Boolean = false,
        val premiumExpiresAt: Long? = null,
        val appVersion: String? = null,
        val deviceInfo: String? = null,
        val totalThreatsBlocked: Int = 0,
        val totalSmsScanned: Int = 0
    )
}
