/*
 * Collects what HiltViewModelFactory supplies before each view-model creation, then produces an
 * ElrelixViewModelComponent. The SavedStateHandle and ViewModelLifecycle setters just return this
 * for chaining. build() passes only the application component on.
 */
package elrelix;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component that HiltViewModelFactory asks for each view model it creates.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private final ElrelixComponent appComponent;
    private final ActivityRetainedComponent2 retainedComponent;

    public ViewModelComponentBuilderImpl(ElrelixComponent appComponent, ActivityRetainedComponent2 retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each build() makes a new component, so no component is shared between view models.
        return new ElrelixViewModelComponent(appComponent);
    }
}
