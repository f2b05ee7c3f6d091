// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does
// not serve. Accounts are kept in memory for the run (process-wide): create, sign in with a password
// or a Google/OAuth credential, sign out, current user, profile update, delete. Verification and
// password-reset mails are recorded (getSentMail()) instead of sent; applyActionCode and
// confirmPasswordReset complete them as the link in the mail would. Errors are the real exception
// classes, with the Firebase error code in the message (e.g. "[auth/wrong-password] ..."). Auth state
// listeners are called on the calling thread. Signing in as another account switches the user.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * Every call here finishes inside the method and returns an already completed Task, unlike the
 * real service, whose tasks complete after a server round trip; getInstance() also works without
 * an initialized FirebaseApp, which the real getInstance() requires.
 */
public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    /** A mail the stand-in would have sent: VERIFY_EMAIL or PASSWORD_RESET, with its action code. */
    public static final class SentMail {
        public final String type;
        public final String email;
        public final String oobCode;

        SentMail(String type, String email, String oobCode) {
            this.type = type;
            this.email = email;
            this.oobCode = oobCode;
        }
    }

    static final class Account {
        final String uid;
        String email;
        String password;
        String displayName;
        Uri photoUrl;
        String phoneNumber;
        boolean emailVerified;
        final List<String> providers = new ArrayList<>();
        final long createdAt = System.currentTimeMillis();
        long lastSignInAt = createdAt;

        Account(String uid) {
            this.uid = uid;
        }
    }

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    static final Object LOCK = new Object();
    static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final List<SentMail> sentMail = new CopyOnWriteArrayList<>();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    FirebaseAuth() {}

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The mails recorded so far, oldest first. */
    @NonNull
    public static List<SentMail> getSentMail() {
        return Collections.unmodifiableList(new ArrayList<>(sentMail));
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    @NonNull
    public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        Account account;
        synchronized (LOCK) {
            if (!EMAIL.matcher(email).matches()) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                        "[auth/invalid-email] The email address is badly formatted."));
            }
            if (password.length() < 6) {
                return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                        "[auth/weak-password] The given password is invalid. [ Password should be at least 6 characters ]",
                        "Password should be at least 6 characters"));
            }
            if (findByEmail(email) != null) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "[auth/email-already-in-use] The email address is already in use by another account."));
            }
            account = new Account(newUid());
            account.email = email;
            account.password = password;
            account.providers.add(EmailAuthProvider.PROVIDER_ID);
            accounts.put(account.uid, account);
        }
        return Tasks.forResult(signIn(account));
    }

    @NonNull
    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        Account account;
        synchronized (LOCK) {
            account = findByEmail(email);
            if (account == null) {
                return Tasks.forException(userNotFound());
            }
            if (account.password == null || !account.password.equals(password)) {
                return Tasks.forException(wrongPassword());
            }
        }
        return Tasks.forResult(signIn(account));
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        if (credential instanceof EmailAuthCredential) {
            EmailAuthCredential c = (EmailAuthCredential) credential;
            return signInWithEmailAndPassword(c.email, c.password);
        }
        // Beyond this non-blank check, nothing about the token is verified: a JWT is only
        // base64-decoded for its claims, and any other string is taken as is. The real service
        // checks the token's signature, issuer and expiry with the provider.
        String token = credential.idToken;
        if (token == null || token.trim().isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "[auth/invalid-credential] The supplied auth credential is malformed or has expired."));
        }
        // An ID token in JWT form gives its subject, email and name; any other string stands for
        // one account of that provider.
        JSONObject claims = jwtClaims(token);
        String subject = claims != null ? claims.optString("sub", token) : token;
        String email = claims != null ? claims.optString("email", null) : null;
        String name = claims != null ? claims.optString("name", null) : null;
        String key = credential.getProvider() + ":" + subject;
        Account account;
        synchronized (LOCK) {
            account = null;
            for (Account a : accounts.values()) {
                if (a.providers.contains(key)) account = a;
            }
            if (account == null && email != null) {
                account = findByEmail(email);
            }
            if (account == null) {
                account = new Account(newUid());
                account.email = email;
                account.displayName = name;
                account.emailVerified = email != null;
                accounts.put(account.uid, account);
            }
            if (!account.providers.contains(key)) {
                account.providers.add(key);
            }
        }
        return Tasks.forResult(signIn(account));
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    @NonNull
    public Task<Void> sendPasswordResetEmail(@NonNull String email) {
        synchronized (LOCK) {
            if (!EMAIL.matcher(email).matches()) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                        "[auth/invalid-email] The email address is badly formatted."));
            }
            Account account = findByEmail(email);
            if (account == null) {
                return Tasks.forException(userNotFound());
            }
            sentMail.add(new SentMail("PASSWORD_RESET", account.email, UUID.randomUUID().toString()));
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> applyActionCode(@NonNull String code) {
        synchronized (LOCK) {
            // A matched code stays in sentMail, so the same code can be applied any number of
            // times, while the real service accepts each action code only once.
            for (SentMail mail : sentMail) {
                if (mail.type.equals("VERIFY_EMAIL") && mail.oobCode.equals(code)) {
                    Account account = findByEmail(mail.email);
                    if (account != null) {
                        account.emailVerified = true;
                        return Tasks.forResult(null);
                    }
                }
            }
        }
        return Tasks.forException(invalidActionCode());
    }

    @NonNull
    public Task<Void> confirmPasswordReset(@NonNull String code, @NonNull String newPassword) {
        synchronized (LOCK) {
            // As in applyActionCode, a matched reset code is kept and can be used again.
            for (SentMail mail : sentMail) {
                if (mail.type.equals("PASSWORD_RESET") && mail.oobCode.equals(code)) {
                    Account account = findByEmail(mail.email);
                    if (account != null) {
                        account.password = newPassword;
                        if (!account.providers.contains(EmailAuthProvider.PROVIDER_ID)) {
                            account.providers.add(EmailAuthProvider.PROVIDER_ID);
                        }
                        return Tasks.forResult(null);
                    }
                }
            }
        }
        return Tasks.forException(invalidActionCode());
    }

    // ---- stand-in internals ----

    private AuthResult signIn(Account account) {
        FirebaseUser user;
        synchronized (LOCK) {
            account.lastSignInAt = System.currentTimeMillis();
            user = new FirebaseUser(this, account);
        }
        currentUser = user;
        notifyListeners();
        return new AuthResult(user);
    }

    void recordVerificationMail(Account account) {
        sentMail.add(new SentMail("VERIFY_EMAIL", account.email, UUID.randomUUID().toString()));
    }

    void onDeleted(Account account) {
        FirebaseUser user = currentUser;
        if (user != null && user.account == account) {
            currentUser = null;
            notifyListeners();
        }
    }

    private void notifyListeners() {
        for (AuthStateListener l : listeners) {
            l.onAuthStateChanged(this);
        }
    }

    static Account findByEmail(String email) {
        for (Account a : accounts.values()) {
            if (a.email != null && a.email.toLowerCase(Locale.ROOT).equals(email.toLowerCase(Locale.ROOT))) {
                return a;
            }
        }
        return null;
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    private static JSONObject jwtClaims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] json = java.util.Base64.getUrlDecoder().decode(parts[1]);
            return new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    static FirebaseAuthInvalidUserException userNotFound() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "[auth/user-not-found] There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    static FirebaseAuthInvalidCredentialsException wrongPassword() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                "[auth/wrong-password] The password is invalid or the user does not have a password.");
    }

    private static FirebaseAuthException invalidActionCode() {
        return new FirebaseAuthException("ERROR_INVALID_ACTION_CODE",
                "[auth/invalid-action-code] The out of band code is invalid. This can happen if the code is malformed, expired, or has already been used.");
    }
}
