/*
 * Base class that fills the VPN service's injected fields through Hilt. componentManager lazily
 * builds one ServiceComponentManager for this service, using double-checked locking on a volatile
 * field. inject casts the resulting component to the VPN service entry point. onCreate calls
 * inject before super.onCreate, so the masking pipeline is set when the platform's onCreate runs.
 */
package com.rentaria.elrelix.service;

import android.net.VpnService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ElrelixVpnService extends VpnService implements GeneratedComponentManagerHolder {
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
        // Set before injection starts, so repeat calls do nothing. If injection throws, the flag
        // stays true and later calls skip it.
        this.injected = true;
        ((ElrelixVpnService_GeneratedInjector) generatedComponent()).injectElrelixVpnService((ElrelixVpnService) UnsafeCasts.unsafeCast(this));
    }

    @Override // android.app.Service
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
