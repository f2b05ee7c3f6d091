/*
 * Handles an onboarding-state read error: an IOException becomes one emitted empty Preferences
 * instead of ending the flow.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.onboardingStateCatch(exception: Throwable) {
    // Exceptions that are not IOException are rethrown unchanged.
    if (exception is IOException) emit(emptyPreferences())
    else throw exception
}
