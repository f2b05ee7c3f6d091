/*
 * Declares a method that binds ViewWithFragmentCBuilder as the ViewWithFragmentComponentBuilder;
 * @DisableInstallInCheck exempts this module from Hilt's @InstallIn requirement.
 */
package com.rentaria.elrelix;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

import elrelix.ViewWithFragmentCBuilder;

@DisableInstallInCheck
interface ElrelixApplication_HiltComponents$ViewWithFragmentCBuilderModule {
	ViewWithFragmentComponentBuilder bind(ViewWithFragmentCBuilder builder);
}
