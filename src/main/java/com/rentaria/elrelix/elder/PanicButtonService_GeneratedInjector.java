/*
 * Hilt entry point for the service component: the component implements injectPanicButtonService,
 * which fills the injected members of a given PanicButtonService instance.
 */
package com.rentaria.elrelix.elder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PanicButtonService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface PanicButtonService_GeneratedInjector {
  void injectPanicButtonService(PanicButtonService panicButtonService);
}
