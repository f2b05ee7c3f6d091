/*
 * Declares a method that binds ViewModelCBuilder as the ViewModelComponentBuilder;
 * @DisableInstallInCheck exempts this module from Hilt's @InstallIn requirement.
 */
package com.rentaria.elrelix;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

import elrelix.ViewModelCBuilder;

@DisableInstallInCheck
interface ElrelixApplication_HiltComponents$ViewModelCBuilderModule {
	ViewModelComponentBuilder bind(ViewModelCBuilder builder);
}
