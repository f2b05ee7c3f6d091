/*
 * Holds one day's call-analysis counts, dated by default with the device's current day, and
 * derives block and warn rates as fractions of all analyzed calls.
 */
package com.rentaria.elrelix.engine.callerid

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Statistiques d'analyse quotidienne
 */
data class DailyAnalysisStats(
    val totalAnalyzed: Int = 0,
    val blocked: Int = 0,
    val warned: Int = 0,
    val allowed: Int = 0,
    val averageAnalysisTimeMs: Long = 0,
    val date: String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        .format(Date())
) {
    /**
     * Rates are fractions, not percentages, e.g. 3 blocked of 12 gives 0.25; zero analyzed returns
     * 0 instead of dividing by zero.
     */
    val blockRate: Float get() = if (totalAnalyzed > 0) blocked.toFloat() / totalAnalyzed else 0f
    val warnRate: Float get() = if (totalAnalyzed > 0) warned.toFloat() / totalAnalyzed else 0f
}
