package elrelix

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Premium durumunun saklandığı `DataStore<Preferences>`.
 */
val Context.premiumDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "elrelix_premium",
)
