/*
 * Exposes ThreatSyncManager from Hilt's SingletonComponent to classes Hilt cannot inject directly.
 */
package com.rentaria.elrelix.sync

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ThreatSyncEntryPoint {
    /**
     * Fetched through EntryPointAccessors.fromApplication using the application context.
     */
    fun threatSyncManager(): ThreatSyncManager
}
