// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth is not served by the registry):
// a signed-in account of the in-memory FirebaseAuth. isEmailVerified() shows the state of the last
// sign-in or reload(), as on a device.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method reads or changes the shared in-memory account and returns a finished Task; none of
 * them asks for a recent sign-in, which the real delete() and updatePassword() can demand.
 */
public class FirebaseUser {
    final FirebaseAuth auth;
    final FirebaseAuth.Account account;
    private volatile boolean emailVerified;

    FirebaseUser(FirebaseAuth auth, FirebaseAuth.Account account) {
        this.auth = auth;
        this.account = account;
        this.emailVerified = account.emailVerified;
    }

    @NonNull
    public String getUid() {
        return account.uid;
    }

    @Nullable
    public String getEmail() {
        return account.email;
    }

    @Nullable
    public String getDisplayName() {
        return account.displayName;
    }

    @Nullable
    public String getPhoneNumber() {
        return account.phoneNumber;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return account.photoUrl;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    @NonNull
    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> out = new ArrayList<>();
        synchronized (FirebaseAuth.LOCK) {
            for (String p : account.providers) {
                final String providerId = p.contains(":") ? p.substring(0, p.indexOf(':')) : p;
                out.add(() -> providerId);
            }
        }
        return out;
    }

    @Nullable
    public FirebaseUserMetadata getMetadata() {
        return new FirebaseUserMetadata(account.createdAt, account.lastSignInAt);
    }

    @NonNull
    public Task<Void> updateProfile(@NonNull UserProfileChangeRequest request) {
        synchronized (FirebaseAuth.LOCK) {
            if (request.displayNameSet) account.displayName = request.getDisplayName();
            if (request.photoUriSet) account.photoUrl = request.getPhotoUri();
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> sendEmailVerification() {
        auth.recordVerificationMail(account);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> reauthenticate(@NonNull AuthCredential credential) {
        synchronized (FirebaseAuth.LOCK) {
            // A credential of any other provider passes here with no check at all, whereas the
            // real reauthenticate verifies it against the signed-in user.
            if (!(credential instanceof EmailAuthCredential)) {
                return Tasks.forResult(null);
            }
            EmailAuthCredential c = (EmailAuthCredential) credential;
            if (account.email == null || !account.email.equalsIgnoreCase(c.email)) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH",
                        "[auth/user-mismatch] The supplied credentials do not correspond to the previously signed in user."));
            }
            if (account.password == null || !account.password.equals(c.password)) {
                return Tasks.forException(FirebaseAuth.wrongPassword());
            }
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> updatePassword(@NonNull String password) {
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                    "[auth/weak-password] The given password is invalid. [ Password should be at least 6 characters ]",
                    "Password should be at least 6 characters"));
        }
        synchronized (FirebaseAuth.LOCK) {
            account.password = password;
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> reload() {
        synchronized (FirebaseAuth.LOCK) {
            if (!FirebaseAuth.accounts.containsKey(account.uid)) {
                return Tasks.forException(FirebaseAuth.userNotFound());
            }
            emailVerified = account.emailVerified;
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> delete() {
        synchronized (FirebaseAuth.LOCK) {
            FirebaseAuth.accounts.remove(account.uid);
        }
        auth.onDeleted(account);
        return Tasks.forResult(null);
    }
}
