/*
 * Declares a method that binds ServiceCBuilder as the ServiceComponentBuilder;
 * @DisableInstallInCheck exempts it from Hilt's @InstallIn requirement.
 */
package com.rentaria.elrelix;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

import elrelix.ServiceCBuilder;

@DisableInstallInCheck
interface ElrelixApplication_HiltComponents$ServiceCBuilderModule {
	ServiceComponentBuilder bind(ServiceCBuilder builder);
}
