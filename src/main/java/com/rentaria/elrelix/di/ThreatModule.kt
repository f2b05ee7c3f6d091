/*
 * Builds the threat number database, the online threat fetcher and the sync manager that combines
 * them, all as singletons. The sync manager receives the same database and fetcher instances as
 * any other injector. It also takes the spam report DAO, which the database takes too.
 */
package com.rentaria.elrelix.di

import android.content.Context
import com.rentaria.elrelix.data.OnlineThreatFetcher
import com.rentaria.elrelix.data.ThreatNumberDatabase
import com.rentaria.elrelix.data.dao.SpamReportDao
import com.rentaria.elrelix.sync.ThreatSyncManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ThreatModule {

    @Provides
    @Singleton
    fun provideThreatNumberDatabase(
        @ApplicationContext context: Context,
        spamReportDao: SpamReportDao
    ): ThreatNumberDatabase = ThreatNumberDatabase(context, spamReportDao)

    @Provides
    @Singleton
    fun provideOnlineThreatFetcher(
        @ApplicationContext context: Context
    ): OnlineThreatFetcher = OnlineThreatFetcher(context)

    /**
     * Depends on both providers above; Dagger builds them first regardless of declaration order.
     */
    @Provides
    @Singleton
    fun provideThreatSyncManager(
        @ApplicationContext context: Context,
        threatDatabase: ThreatNumberDatabase,
        onlineFetcher: OnlineThreatFetcher,
        spamReportDao: SpamReportDao
    ): ThreatSyncManager = ThreatSyncManager(context, threatDatabase, onlineFetcher, spamReportDao)
}
