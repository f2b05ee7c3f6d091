package com.rentaria.elrelix.analytics

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import elrelix.AnalyticsCallback

@Singleton
class AnalyticsManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Runs once per Hilt component; the analytics preferences file is opened lazily, so nothing
     * is read at construction.
     */
    init {
        lazy { context.getSharedPreferences("elrelix_analytics", Context.MODE_PRIVATE) }
        MutableStateFlow(AnalyticsCallback())
    }
}
