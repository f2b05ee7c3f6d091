/*
 * Wires the caller-ID components into the app-wide Hilt graph, each built once and shared. The
 * reputation database is built from the spam report DAO and the lookup service from the privacy
 * manager. The intelligence engine is built from those three. The real-time analyzer sits on top
 * of all of them plus the call history DAO. Because every binding here is a singleton, the same
 * privacy manager instance reaches the lookup service, the engine and the analyzer.
 */
package com.rentaria.elrelix.di

import android.content.Context
import com.rentaria.elrelix.data.dao.CallHistoryDao
import com.rentaria.elrelix.data.dao.SpamReportDao
import com.rentaria.elrelix.engine.callerid.CallerReputationDatabase
import com.rentaria.elrelix.engine.callerid.OnlinePhoneLookupService
import com.rentaria.elrelix.engine.callerid.PhoneNumberIntelligenceEngine
import com.rentaria.elrelix.engine.callerid.PrivacyComplianceManager
import com.rentaria.elrelix.engine.callerid.RealTimeCallAnalyzer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Caller ID module providing:
 * - Phone number intelligence engine
 * - Caller reputation database
 * - Real-time call analyzer
 * - Privacy compliance manager
 * - Online lookup services
 */
@Module
@InstallIn(SingletonComponent::class)
object CallerIDModule {
    /**
     * Dagger orders construction by dependency, not by position in this object, so the reputation
     * database, lookup service and privacy manager are built before this engine.
     */
    @Provides
    @Singleton
    fun providePhoneNumberIntelligenceEngine(
        reputationDatabase: CallerReputationDatabase,
        onlineLookupService: OnlinePhoneLookupService,
        privacyManager: PrivacyComplianceManager
    ): PhoneNumberIntelligenceEngine = PhoneNumberIntelligenceEngine(
        reputationDatabase = reputationDatabase,
        onlineLookupService = onlineLookupService,
        privacyManager = privacyManager
    )

    /**
     * Needs only the spam report DAO, which comes from DatabaseModule; ThreatModule hands the same
     * binding to the threat number database and sync manager.
     */
    @Provides
    @Singleton
    fun provideCallerReputationDatabase(
        spamReportDao: SpamReportDao
    ): CallerReputationDatabase = CallerReputationDatabase(
        spamReportDao = spamReportDao
    )

    @Provides
    @Singleton
    fun providePrivacyComplianceManager(
        @ApplicationContext context: Context
    ): PrivacyComplianceManager = PrivacyComplianceManager(context)

    /**
     * Takes the engine and also the reputation database and privacy manager directly; all three
     * are the shared singletons, not fresh copies.
     */
    @Provides
    @Singleton
    fun provideRealTimeCallAnalyzer(
        @ApplicationContext context: Context,
        intelligenceEngine: PhoneNumberIntelligenceEngine,
        reputationDatabase: CallerReputationDatabase,
        privacyManager: PrivacyComplianceManager,
        callHistoryDao: CallHistoryDao
    ): RealTimeCallAnalyzer = RealTimeCallAnalyzer(
        context = context,
        intelligenceEngine = intelligenceEngine,
        reputationDatabase = reputationDatabase,
        privacyManager = privacyManager,
        callHistoryDao = callHistoryDao
    )

    /**
     * Receives the same privacy manager instance that the engine and analyzer get.
     */
    @Provides
    @Singleton
    fun provideOnlinePhoneLookupService(
        @ApplicationContext context: Context,
        privacyManager: PrivacyComplianceManager
    ): OnlinePhoneLookupService = OnlinePhoneLookupService(
        context = context,
        privacyManager = privacyManager
    )
}
