/*
 * Counts reason codes across quarantined items newer than a cutoff and returns the ten most
 * frequent, each with a sample label and its highest risk.
 */
package com.rentaria.elrelix.data.repository

import com.rentaria.elrelix.engine.RiskLevel
import kotlinx.coroutines.flow.first

internal suspend fun ReportRepository.getTopThreats(days: Int): List<ReportRepository.ThreatEntry> {
    // The day count becomes milliseconds, so 7 days subtracts 604,800,000 ms from now.
    val cutoff = System.currentTimeMillis() - (days * 86400 * 1000L)
    val items = quarantinedItemDao.getAllItems().first()
        .filter { it.timestamp > cutoff }

    // Flatten reason codes ke satu list
    val countMap = mutableMapOf<String, Int>()
    val labelMap = mutableMapOf<String, String>()
    val riskMap  = mutableMapOf<String, RiskLevel>()

    items.forEach { item ->
        item.reasonCodes.split(",").filter { it.isNotBlank() }.forEach { code ->
            countMap[code] = (countMap[code] ?: 0) + 1
            if (!labelMap.containsKey(code))
                labelMap[code] = item.content.take(50)
            val currentRisk = riskMap[code] ?: RiskLevel.SAFE
            // The first sighting of a code is always stored, and a later item replaces it only
            // with a higher risk.
            if (code !in riskMap || item.riskLevel > currentRisk) riskMap[code] = item.riskLevel
        }
    }

    // Codes with equal counts keep their first-seen order, since the sort is stable over the map's
    // insertion order.
    return countMap.entries
        .sortedByDescending { it.value }
        .take(10)
        .map { (code, count) ->
            ReportRepository.ThreatEntry(
                code,
                count,
                riskMap[code] ?: RiskLevel.MEDIUM,
                labelMap[code]
            )
        }
}
