/*
 * Declares a method that binds ViewCBuilder as the ViewComponentBuilder; @DisableInstallInCheck
 * exempts it from Hilt's @InstallIn requirement.
 */
package com.rentaria.elrelix;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

import elrelix.ViewCBuilder;

@DisableInstallInCheck
interface ElrelixApplication_HiltComponents$ViewCBuilderModule {
	ViewComponentBuilder bind(ViewCBuilder builder);
}
