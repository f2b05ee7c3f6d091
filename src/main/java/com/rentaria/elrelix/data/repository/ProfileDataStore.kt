package com.rentaria.elrelix.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * UserProfileRepository's store. The delegate keeps one instance per process; never declare a
 * second for this name.
 */
internal val Context.profileDataStore: DataStore<Preferences> by preferencesDataStore(name = "elrelix_user_profile")
