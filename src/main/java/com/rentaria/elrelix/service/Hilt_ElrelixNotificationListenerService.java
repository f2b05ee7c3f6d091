/*
 * Base class that wires Hilt injection into the notification listener service before the platform
 * lifecycle runs. The first call to componentManager builds a ServiceComponentManager bound to
 * this service. generatedComponent asks that manager for the component, and inject casts the
 * component to the notification listener entry point to fill the subclass's fields.
 */
package com.rentaria.elrelix.service;

import android.service.notification.NotificationListenerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ElrelixNotificationListenerService extends NotificationListenerService implements GeneratedComponentManagerHolder {
    /**
     * volatile together with the lock gives double-checked locking. The unlocked read skips
     * locking once the manager exists, and the second check inside the lock keeps two threads from
     * each creating one.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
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
        // The flag is set before the component is fetched. If injection throws, it stays true and
        // later calls skip injection.
        this.injected = true;
        ((ElrelixNotificationListenerService_GeneratedInjector) generatedComponent()).injectElrelixNotificationListenerService((ElrelixNotificationListenerService) UnsafeCasts.unsafeCast(this));
    }

    @Override // android.app.Service
    public void onCreate() {
        // Injecting first means the fields are already set when the platform's onCreate runs.
        inject();
        super.onCreate();
    }
}
