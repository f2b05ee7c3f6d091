package com.rentaria.elrelix.data.repository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Lets the SMS inbox screen, which no view model serves, reach this from the application component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SmsRepositoryEntryPoint {
    fun smsRepository(): SmsRepository
}
