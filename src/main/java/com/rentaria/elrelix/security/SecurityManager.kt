package com.rentaria.elrelix.security

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Injectable holder of the application context for the security package (built by
 * SecurityManager_Factory). It shadows java.lang.SecurityManager inside this package.
 */
class SecurityManager @Inject constructor(
    @ApplicationContext private val context: Context
)
