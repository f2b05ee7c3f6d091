/*
 * DataStore preference keys for the daily read and write counters, stored as ints. It also keys
 * markers for the last reset day and for the last stats, ping and general writes, stored as longs.
 * The name strings are the stored keys, so renaming one loses any value saved under the old name.
 */
package elrelix;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PreferenceKeys {
    public static final Preferences.Key<Integer> dailyReadsKey = PreferencesKeys.intKey("daily_reads");
    public static final Preferences.Key<Integer> dailyWritesKey = PreferencesKeys.intKey("daily_writes");
    public static final Preferences.Key<Long> lastResetDayKey = PreferencesKeys.longKey("last_reset_day");
    public static final Preferences.Key<Long> lastStatsWriteKey = PreferencesKeys.longKey("last_stats_write");
    public static final Preferences.Key<Long> lastPingWriteKey = PreferencesKeys.longKey("last_ping_write");
    public static final Preferences.Key<Long> lastWriteTimeKey = PreferencesKeys.longKey("last_write_time");
}
