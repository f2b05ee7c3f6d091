// Stand-in for the Kotlin extension of Cloud Functions for Firebase (firebase-functions is not
// served by the registry): Firebase.functions gives the stand-in FirebaseFunctions.
package com.google.firebase.functions

import com.google.firebase.Firebase

val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()
