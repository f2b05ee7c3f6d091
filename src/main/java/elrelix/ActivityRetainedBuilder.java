/*
 * Hilt builder for the activity-retained component. It keeps the singleton component and, on
 * build, wraps it in a new ActivityRetainedComponent2.
 */
package elrelix;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component for one activity's retained scope, on top of the singleton
 * component.
 */
public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    private final ElrelixComponent component;

    public ActivityRetainedBuilder(ElrelixComponent component, int id) {
        this.component = component;
    }

    /**
     * Returns this builder so the chained call can go on to build.
     */
    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Each call creates a fresh component over the same singleton component.
        return new ActivityRetainedComponent2(component);
    }
}
