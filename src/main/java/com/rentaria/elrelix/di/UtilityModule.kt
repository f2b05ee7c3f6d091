/*
 * Provides analytics and backup managers as app-wide singletons, each built from the application
 * context only.
 */
package com.rentaria.elrelix.di

import android.content.Context
import com.rentaria.elrelix.analytics.AnalyticsManager
import com.rentaria.elrelix.util.BackupManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UtilityModule {

    /**
     * The application context keeps these long-lived singletons from holding on to an activity.
     */
    @Provides
    @Singleton
    fun provideAnalyticsManager(
        @ApplicationContext context: Context
    ): AnalyticsManager = AnalyticsManager(context)

    @Provides
    @Singleton
    fun provideBackupManager(
        @ApplicationContext context: Context
    ): BackupManager = BackupManager(context)
}
