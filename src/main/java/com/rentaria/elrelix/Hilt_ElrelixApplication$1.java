package com.rentaria.elrelix;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import elrelix.ElrelixComponent;

/**
 * Supplies the singleton component. Every get() call builds a new ElrelixComponent around the
 * stored application's context module.
 */
class Hilt_ElrelixApplication$1 implements ComponentSupplier {
	final BaseElrelixApplication application;

	public Hilt_ElrelixApplication$1(final BaseElrelixApplication baseApplication) {
		application = baseApplication;
	}

	@Override
	public Object get() {
		return new ElrelixComponent(new ApplicationContextModule(application));
	}
}
