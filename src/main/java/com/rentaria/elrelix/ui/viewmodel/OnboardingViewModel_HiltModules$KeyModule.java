/*
 * Publishes OnboardingViewModel's class name into Hilt's view model key set for the
 * activity-retained component.
 */
package com.rentaria.elrelix.ui.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class OnboardingViewModel_HiltModules$KeyModule {
  private OnboardingViewModel_HiltModules$KeyModule() {
  }

  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must equal the class's fully qualified name; update it if the class moves.
    return "com.rentaria.elrelix.ui.viewmodel.OnboardingViewModel";
  }
}
