/*
 * Declares a Hilt entry point installed in ServiceComponent, whose single method lets that
 * component inject the members of a GuardianFcmService instance.
 */
package com.rentaria.elrelix.family;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = GuardianFcmService.class
)
public interface GuardianFcmService_GeneratedInjector {
  void injectGuardianFcmService(GuardianFcmService guardianFcmService);
}
