/*
 * Gives MainActivity its Hilt injection: the constructor registers a listener that injects the
 * activity once a context exists, and the activity component is built lazily on first request.
 * inject casts that component to the activity's injector to fill MainActivity's @Inject fields,
 * and the view-model factory is wrapped so Hilt can supply view models.
 */
package com.rentaria.elrelix;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class Hilt generates for the @AndroidEntryPoint MainActivity: builds the activity component,
 * injects the activity as soon as it has a context, and hands Hilt's view-model factory out.
 */
public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager built under the lock in componentManager is seen fully by threads that
     * read it without locking.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a repeated context-available callback or a direct call injects
     * nothing more.
     */
    private boolean injected = false;

    Hilt_MainActivity() {
        super();
        // ComponentActivity runs this listener inside its onCreate, so MainActivity's @Inject
        // fields are set once its super.onCreate call returns.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass is passed in so Hilt's factory has it to fall
        // back on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
