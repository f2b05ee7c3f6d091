/*
 * Turns each emitted list of protection stats entities into daily reports via the repository and
 * emits that list downstream; a non-list value fails the cast.
 */
package com.rentaria.elrelix.data.repository

import com.rentaria.elrelix.data.entity.ProtectionStatsEntity
import kotlinx.coroutines.flow.FlowCollector

class RecentStatsCollector(private val downstream: FlowCollector<Any?>, private val repository: ReportRepository) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val stats = value as List<*>
        downstream.emit(stats.map { repository.createDailyReport(it as ProtectionStatsEntity) })
    }
}
