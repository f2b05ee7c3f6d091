package com.rentaria.elrelix;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * BaseElrelixApplication casts its generated component to this interface, so the singleton
 * component must implement it.
 */
@InstallIn({ SingletonComponent.class })
@OriginatingElement(topLevelClass = ElrelixApplication.class)
@GeneratedEntryPoint
public interface ElrelixApplication_GeneratedInjector {
	void injectElrelixApplication(ElrelixApplication elrelixApplication);
}
