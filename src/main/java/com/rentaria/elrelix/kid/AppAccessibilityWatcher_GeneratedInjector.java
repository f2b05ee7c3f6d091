/*
 * Declares a Hilt entry point installed in ServiceComponent, whose one method lets that component
 * inject the members of an AppAccessibilityWatcher instance.
 */
package com.rentaria.elrelix.kid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = AppAccessibilityWatcher.class
)
public interface AppAccessibilityWatcher_GeneratedInjector {
  void injectAppAccessibilityWatcher(AppAccessibilityWatcher appAccessibilityWatcher);
}
