/*
 * Hilt activity-component builder that holds the singleton and activity-retained components and
 * turns them into a HiltComponent on build.
 */
package elrelix;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component (HiltComponent) from the singleton and activity-retained
 * components.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private final ElrelixComponent appComponent;
    private final ActivityRetainedComponent2 retainedComponent;

    public ActivityComponentBuilderImpl(ElrelixComponent appComponent, ActivityRetainedComponent2 retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Returns this same builder so Hilt's chained activity(...).build() call works.
     */
    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each build creates a new HiltComponent over the same two parent components.
        return new HiltComponent(appComponent, retainedComponent);
    }
}
