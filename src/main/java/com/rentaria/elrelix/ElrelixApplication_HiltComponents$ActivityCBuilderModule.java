/*
 * Declares a method that binds ActivityCBuilder as the ActivityComponentBuilder;
 * @DisableInstallInCheck exempts it from Hilt's @InstallIn requirement.
 */
package com.rentaria.elrelix;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

import elrelix.ActivityCBuilder;

@DisableInstallInCheck
interface ElrelixApplication_HiltComponents$ActivityCBuilderModule {
	ActivityComponentBuilder bind(ActivityCBuilder builder);
}
