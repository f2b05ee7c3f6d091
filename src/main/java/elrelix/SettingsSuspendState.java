/*
 * Suspension state for PreferencesRepository.handlePreferences, holding its resume result and step
 * label.
 */
package elrelix;

import androidx.datastore.preferences.core.Preferences;

public final class SettingsSuspendState extends ContinuationImpl {
    int label;
    Object result;
    final PreferencesRepository this$0;

    public SettingsSuspendState(PreferencesRepository preferencesRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = preferencesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumption before handlePreferences is entered
        // again with this state and null arguments.
        this.label |= Integer.MIN_VALUE;
        PreferencesRepository repository = this.this$0;
        Preferences.Key key = PreferencesRepository.PREFERENCES_KEY;
        return repository.handlePreferences(null, null, this);
    }
}
