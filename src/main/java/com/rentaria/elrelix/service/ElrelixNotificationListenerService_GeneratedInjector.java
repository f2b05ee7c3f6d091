/*
 * Hilt entry point installed in the service component. Casting that component to this interface
 * and calling its one method fills the notification listener service's dependency fields.
 */
package com.rentaria.elrelix.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
@OriginatingElement(topLevelClass = ElrelixNotificationListenerService.class)
public interface ElrelixNotificationListenerService_GeneratedInjector {
    void injectElrelixNotificationListenerService(ElrelixNotificationListenerService elrelixNotificationListenerService);
}
