/*
 * Wraps an upstream flow so each collector receives daily reports, converted from stats entities
 * by RecentStatsCollector.
 */
package com.rentaria.elrelix.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentStatsFlow(private val upstream: Flow<Any?>, private val repository: ReportRepository) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(RecentStatsCollector(collector, repository))
    }
}
