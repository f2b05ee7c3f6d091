package elrelix

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * FirebaseQuotaGuard's counters. The delegate keeps one instance per process; never declare a
 * second for this name.
 */
val Context.quotaDataStore: DataStore<Preferences> by preferencesDataStore(name = "elrelix_firebase_quota")
