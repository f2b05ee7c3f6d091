/*
 * Exposes a preferences DataStore stored under the name user_blocklist as a Context extension
 * property.
 */
package elrelix

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.blocklistDataStore: DataStore<Preferences> by preferencesDataStore(name = "user_blocklist")
