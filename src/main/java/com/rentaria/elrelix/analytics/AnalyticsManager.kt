package com.rentaria.elrelix.analytics

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import elrelix.AnalyticsCallback
import elrelix.AnalyticsSdk
import elrelix.SwitchingThunk

@Singleton
class AnalyticsManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Starts the analytics SDK when this singleton is first constructed, so once per Hilt
     * component.
     */
    init {
        AnalyticsSdk.initialize(SwitchingThunk(this, 0))
        MutableStateFlow(AnalyticsCallback())
    }
}
