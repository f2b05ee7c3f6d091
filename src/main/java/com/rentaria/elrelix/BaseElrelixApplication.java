/*
 * Application base that injects its own members through the generated singleton component, at most
 * once per instance, as the first step of onCreate.
 */
package com.rentaria.elrelix;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Owns the component manager, which builds its component through Hilt_ElrelixApplication$1 from
 * this instance.
 */
public abstract class BaseElrelixApplication extends Application implements GeneratedComponentManagerHolder {
	private final ApplicationComponentManager componentManager;
	/**
	 * Guards hiltInternalInject so that repeated calls inject only once.
	 */
	private boolean injected;

	public BaseElrelixApplication() {
		injected = false;
		// The supplier's constructor only stores this reference, so the partly constructed
		// application is not used until the supplier's get() runs.
		componentManager = new ApplicationComponentManager(new Hilt_ElrelixApplication$1(this));
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	public void hiltInternalInject() {
		if (!injected) {
			// The flag is set before injecting, so a reentrant call made during injection returns
			// without injecting a second time.
			injected = true;
			((ElrelixApplication_GeneratedInjector) generatedComponent()).injectElrelixApplication(UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public void onCreate() {
		// Injecting before super.onCreate() means the fields are already populated when any code
		// in the superclass's onCreate runs.
		hiltInternalInject();
		super.onCreate();
	}

	@Override
	public final ApplicationComponentManager componentManager() {
		return componentManager;
	}
}
