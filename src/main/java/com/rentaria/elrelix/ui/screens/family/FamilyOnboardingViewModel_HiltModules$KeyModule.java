/*
 * Publishes FamilyOnboardingViewModel's class name into Hilt's view model key set for the
 * activity-retained component.
 */
package com.rentaria.elrelix.ui.screens.family;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class FamilyOnboardingViewModel_HiltModules$KeyModule {
  private FamilyOnboardingViewModel_HiltModules$KeyModule() {
  }

  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must equal the class's fully qualified name; update it whenever the class is moved or
    // renamed.
    return "com.rentaria.elrelix.ui.screens.family.FamilyOnboardingViewModel";
  }
}
