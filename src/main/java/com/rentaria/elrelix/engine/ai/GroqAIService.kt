package com.rentaria.elrelix.engine.ai

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Top-level delegate keeps a single DataStore per process for this file name.
 */
private val Context.aiQuotaDataStore: DataStore<Preferences> by preferencesDataStore(name = "elrelix_ai_quota")
