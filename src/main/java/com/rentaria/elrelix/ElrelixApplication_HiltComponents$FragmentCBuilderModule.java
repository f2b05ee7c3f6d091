/*
 * Declares a method that binds FragmentCBuilder as the FragmentComponentBuilder;
 * @DisableInstallInCheck exempts it from Hilt's @InstallIn requirement.
 */
package com.rentaria.elrelix;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

import elrelix.FragmentCBuilder;

@DisableInstallInCheck
interface ElrelixApplication_HiltComponents$FragmentCBuilderModule {
	FragmentComponentBuilder bind(FragmentCBuilder builder);
}
