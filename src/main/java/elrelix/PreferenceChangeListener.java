/*
 * Reacts to shared-preference changes for its ConsentManager owner. It logs and reschedules the
 * owner's pending task, with 500 as the argument, only when the IAB TCF consent-string key
 * changes.
 */
package elrelix;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public ConsentManager owner;

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        ConsentManager consentManager = this.owner;
        // getClass() serves as a null check, failing fast if owner was never set.
        consentManager.getClass();
        if ("IABTCF_TCString".equals(str)) {
            consentManager.getLogger().info.log("IABTCF_TCString change picked up in listener.");
            ((DelayedTask) Preconditions.checkNotNull(consentManager.pendingTask)).schedule(500L);
        }
    }
}
