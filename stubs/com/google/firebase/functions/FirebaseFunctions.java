// Stand-in for Cloud Functions for Firebase (com.google.firebase:firebase-functions), which the
// registry does not serve. It answers the two callables the app uses, in the process:
//  - verifySubscription: always {valid=false, verified=false} (like the billing stand-in, the
//    purchase stays unpaid; only code in src/test may make a user paid);
//  - submitFeedback: keeps the feedback as a new document of the Firestore stand-in's "feedback"
//    collection and answers {feedbackId=<its id>}.
// Any other name fails with NOT_FOUND, as an undeployed function does.
package com.google.firebase.functions;

import androidx.annotation.NonNull;

public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    FirebaseFunctions() {}

    @NonNull
    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    @NonNull
    public HttpsCallableReference getHttpsCallable(@NonNull String name) {
        return new HttpsCallableReference(name);
    }
}
