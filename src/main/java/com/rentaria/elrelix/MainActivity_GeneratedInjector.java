/*
 * Hilt entry point installed in ActivityComponent that declares a single method for injecting
 * dependencies into a MainActivity instance.
 */
package com.rentaria.elrelix;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ ActivityComponent.class })
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
	void injectMainActivity(MainActivity mainActivity);
}
