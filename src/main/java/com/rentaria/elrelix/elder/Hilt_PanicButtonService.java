/*
 * Injects PanicButtonService's dependencies through Hilt: onCreate calls inject before Service's
 * own onCreate runs, and inject fetches the lazily built service component and casts it to the
 * service's injector. componentManager creates the manager once with double-checked locking, and
 * generatedComponent reads the component from it.
 */
package com.rentaria.elrelix.elder;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class Hilt generates for the @AndroidEntryPoint PanicButtonService: creates its component on first use
 * and fills the service's fields before onCreate continues.
 */
public abstract class Hilt_PanicButtonService extends Service implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager built under the lock is seen fully by threads that check it without
     * the lock.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Marked before injecting, so any later inject call returns early and the fields are
        // filled only once.
        this.injected = true;
        ((PanicButtonService_GeneratedInjector) generatedComponent()).injectPanicButtonService((PanicButtonService) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
