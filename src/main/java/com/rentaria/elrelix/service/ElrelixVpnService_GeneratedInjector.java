/*
 * Hilt entry point for the VPN service in the service component. Its single method, reached by
 * casting that component, sets the service's masking pipeline field.
 */
package com.rentaria.elrelix.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
@OriginatingElement(topLevelClass = ElrelixVpnService.class)
public interface ElrelixVpnService_GeneratedInjector {
    void injectElrelixVpnService(ElrelixVpnService elrelixVpnService);
}
