package elrelix;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * DataStore keys. The string names are what is stored, so renaming one leaves its old value
 * unreachable. Counters are int and timestamps are long.
 */
public abstract class PreferenceKeys {
    public static final Preferences.Key dailyReadsKey = PreferencesKeys.intKey("daily_reads");
    public static final Preferences.Key dailyWritesKey = PreferencesKeys.intKey("daily_writes");
    public static final Preferences.Key lastResetDayKey = PreferencesKeys.longKey("last_reset_day");
    public static final Preferences.Key lastStatsWriteKey = PreferencesKeys.longKey("last_stats_write");
    public static final Preferences.Key lastPingWriteKey = PreferencesKeys.longKey("last_ping_write");
}
