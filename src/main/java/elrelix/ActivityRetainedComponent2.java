/*
 * Hilt activity-retained component. It makes one RetainedLifecycleImpl when it is constructed. It
 * then gives out activity component builders tied to the parent ElrelixComponent and to this
 * instance.
 */
package elrelix;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ActivityRetainedComponent2 extends ActivityRetainedComponentBase {
    public final ElrelixComponent component;
    /**
     * Always refers to this instance, so every builder made below is tied to the same retained
     * component.
     */
    public final ActivityRetainedComponent2 self = this;
    public final Provider lifecycleProvider;

    public ActivityRetainedComponent2(ElrelixComponent component) {
        this.component = component;
        // InstanceFactory holds this single lifecycle object, so every
        // getActivityRetainedLifecycle call returns that same instance for as long as this
        // component lives.
        this.lifecycleProvider = InstanceFactory.create(new RetainedLifecycleImpl());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilderImpl(this.component, this.self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
    }
}
