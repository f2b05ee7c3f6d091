// Stand-in for Firebase Authentication's UserInfo (firebase-auth is not served by the registry).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public interface UserInfo {
    @NonNull
    String getProviderId();
}
