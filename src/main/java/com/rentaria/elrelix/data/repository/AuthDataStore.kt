/*
 * Declares the single preferences DataStore named "elrelix_auth" that the auth code reads and
 * writes, created lazily by the delegate.
 */
package com.rentaria.elrelix.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.authDataStore: DataStore<Preferences> by preferencesDataStore(name = "elrelix_auth")
