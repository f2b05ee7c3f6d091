/*
 * Exposes the app database and its DAOs to Hilt. Only the database binding is scoped to the
 * singleton component, so getInstance runs at most once per component. Every DAO provider is
 * unscoped and calls the matching accessor on the database again each time something injects that
 * DAO. Other modules consume these bindings, for example the spam report DAO in the caller-ID and
 * threat modules.
 */
package com.rentaria.elrelix.di

import android.content.Context
import com.rentaria.elrelix.data.ElrelixDatabase
import com.rentaria.elrelix.data.dao.AllowedSenderDao
import com.rentaria.elrelix.data.dao.BlockedCallDao
import com.rentaria.elrelix.data.dao.BlockedNumberDao
import com.rentaria.elrelix.data.dao.CallHistoryDao
import com.rentaria.elrelix.data.dao.FamilyMemberDao
import com.rentaria.elrelix.data.dao.KnownIbanDao
import com.rentaria.elrelix.data.dao.PhishingAlertDao
import com.rentaria.elrelix.data.dao.ProtectionStatsDao
import com.rentaria.elrelix.data.dao.QuarantinedItemDao
import com.rentaria.elrelix.data.dao.RemoteActionDao
import com.rentaria.elrelix.data.dao.ScenarioEventDao
import com.rentaria.elrelix.data.dao.SmsMessageDao
import com.rentaria.elrelix.data.dao.SpamReportDao
import com.rentaria.elrelix.data.dao.ThreatAlertDao
import com.rentaria.elrelix.data.dao.ThreatSignatureDao
import com.rentaria.elrelix.data.dao.UserSpamReportDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): ElrelixDatabase =
        ElrelixDatabase.getInstance(context)

    /**
     * No scope annotation, so each injection site gets whatever smsMessageDao() returns at that
     * moment; SmsRepository asks only once because it is itself a singleton.
     */
    @Provides
    fun provideSmsMessageDao(database: ElrelixDatabase): SmsMessageDao =
        database.smsMessageDao()

    @Provides
    fun provideQuarantinedItemDao(database: ElrelixDatabase): QuarantinedItemDao =
        database.quarantinedItemDao()

    @Provides
    fun provideProtectionStatsDao(database: ElrelixDatabase): ProtectionStatsDao =
        database.protectionStatsDao()

    /**
     * Injected into both QuarantineRepository and ReportRepository, each getting its own call to
     * this provider.
     */
    @Provides
    fun provideBlockedCallDao(database: ElrelixDatabase): BlockedCallDao =
        database.blockedCallDao()

    @Provides
    fun provideAllowedSenderDao(database: ElrelixDatabase): AllowedSenderDao =
        database.allowedSenderDao()

    @Provides
    fun providePhishingAlertDao(database: ElrelixDatabase): PhishingAlertDao =
        database.phishingAlertDao()

    @Provides
    fun provideThreatAlertDao(database: ElrelixDatabase): ThreatAlertDao =
        database.threatAlertDao()

    /**
     * Feeds RealTimeCallAnalyzer in the caller-ID module.
     */
    @Provides
    fun provideCallHistoryDao(database: ElrelixDatabase): CallHistoryDao =
        database.callHistoryDao()

    @Provides
    fun provideThreatSignatureDao(database: ElrelixDatabase): ThreatSignatureDao =
        database.threatSignatureDao()

    @Provides
    fun provideKnownIbanDao(database: ElrelixDatabase): KnownIbanDao =
        database.knownIbanDao()

    @Provides
    fun provideBlockedNumberDao(database: ElrelixDatabase): BlockedNumberDao =
        database.blockedNumberDao()

    @Provides
    fun provideUserSpamReportDao(database: ElrelixDatabase): UserSpamReportDao =
        database.userSpamReportDao()

    /**
     * Shared binding for CallerReputationDatabase, ThreatNumberDatabase and ThreatSyncManager, so
     * all three work through DAOs of the same database.
     */
    @Provides
    fun provideSpamReportDao(database: ElrelixDatabase): SpamReportDao =
        database.spamReportDao()

    @Provides
    fun provideScenarioEventDao(database: ElrelixDatabase): ScenarioEventDao =
        database.scenarioEventDao()

    @Provides
    fun provideFamilyMemberDao(database: ElrelixDatabase): FamilyMemberDao =
        database.familyMemberDao()

    /**
     * Follows the same pattern as the other DAO providers; a new DAO needs both a provider here
     * and a matching accessor on ElrelixDatabase.
     */
    @Provides
    fun provideRemoteActionDao(database: ElrelixDatabase): RemoteActionDao =
        database.remoteActionDao()
}
