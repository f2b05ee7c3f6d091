/*
 * Declares a method that binds ActivityRetainedCBuilder as the ActivityRetainedComponentBuilder;
 * @DisableInstallInCheck exempts this module from Hilt's @InstallIn requirement.
 */
package com.rentaria.elrelix;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

import elrelix.ActivityRetainedCBuilder;

@DisableInstallInCheck
interface ElrelixApplication_HiltComponents$ActivityRetainedCBuilderModule {
	ActivityRetainedComponentBuilder bind(ActivityRetainedCBuilder builder);
}
