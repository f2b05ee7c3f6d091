package com.rentaria.elrelix.engine.callerid

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

// DataStore extension
private val Context.privacyDataStore: DataStore<Preferences> by preferencesDataStore(name = "privacy_preferences")
