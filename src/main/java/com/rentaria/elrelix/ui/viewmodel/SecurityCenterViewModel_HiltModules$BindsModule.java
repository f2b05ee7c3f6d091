/*
 * Binds SecurityCenterViewModel as a ViewModel in ViewModelComponent, adding it to Hilt's
 * qualified view model map.
 */
package com.rentaria.elrelix.ui.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

@InstallIn({ViewModelComponent.class})
public abstract class SecurityCenterViewModel_HiltModules$BindsModule {
  private SecurityCenterViewModel_HiltModules$BindsModule() {
  }

  // Parameter picks the concrete class; return type is the map's value type.
  @HiltViewModelMap
  public abstract ViewModel binds(SecurityCenterViewModel vm);
}
