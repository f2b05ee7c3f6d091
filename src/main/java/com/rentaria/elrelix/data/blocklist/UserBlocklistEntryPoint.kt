package com.rentaria.elrelix.data.blocklist

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Lets code that Hilt cannot inject (the call alert's receiver) reach this from the application
 * component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface UserBlocklistEntryPoint {
    fun userBlocklistManager(): UserBlocklistManager
}
