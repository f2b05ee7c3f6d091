/*
 * Builds the data repositories as singletons from the DAOs, the application context and a few
 * engine and Firebase helpers. Several DAO bindings are shared. The quarantine and report
 * repositories both take the stats, phishing alert, blocked call and quarantined item DAOs, and
 * the quarantine one adds the allowed sender DAO. RiskEngine and FirebaseQuotaGuard are not
 * provided here and must be bindable elsewhere in the singleton component.
 */
package com.rentaria.elrelix.di

import android.content.Context
import com.rentaria.elrelix.data.dao.AllowedSenderDao
import com.rentaria.elrelix.data.dao.BlockedCallDao
import com.rentaria.elrelix.data.dao.PhishingAlertDao
import com.rentaria.elrelix.data.dao.ProtectionStatsDao
import com.rentaria.elrelix.data.dao.QuarantinedItemDao
import com.rentaria.elrelix.data.dao.SmsMessageDao
import com.rentaria.elrelix.data.repository.AuthRepository
import com.rentaria.elrelix.data.repository.QuarantineRepository
import com.rentaria.elrelix.data.repository.ReportRepository
import com.rentaria.elrelix.data.repository.SettingsRepository
import com.rentaria.elrelix.data.repository.SmsRepository
import com.rentaria.elrelix.engine.RiskEngine
import com.rentaria.elrelix.firebase.FirebaseQuotaGuard
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun provideSmsRepository(
        @ApplicationContext context: Context,
        smsMessageDao: SmsMessageDao,
        riskEngine: RiskEngine
    ): SmsRepository = SmsRepository(context, smsMessageDao, riskEngine)

    /**
     * Arguments are passed by position, so their order here must match the constructor's parameter
     * order.
     */
    @Provides
    @Singleton
    fun provideQuarantineRepository(
        quarantinedItemDao: QuarantinedItemDao,
        phishingAlertDao: PhishingAlertDao,
        blockedCallDao: BlockedCallDao,
        allowedSenderDao: AllowedSenderDao,
        protectionStatsDao: ProtectionStatsDao
    ): QuarantineRepository = QuarantineRepository(
        quarantinedItemDao, phishingAlertDao, blockedCallDao,
        allowedSenderDao, protectionStatsDao
    )

    /**
     * Takes the quota guard from the graph rather than creating one.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(
        @ApplicationContext context: Context,
        quotaGuard: FirebaseQuotaGuard
    ): AuthRepository = AuthRepository(context, quotaGuard)

    /**
     * Takes the same four DAO types as the quarantine repository but in a different order, so the
     * positional order must follow this constructor's signature.
     */
    @Provides
    @Singleton
    fun provideReportRepository(
        protectionStatsDao: ProtectionStatsDao,
        phishingAlertDao: PhishingAlertDao,
        blockedCallDao: BlockedCallDao,
        quarantinedItemDao: QuarantinedItemDao
    ): ReportRepository = ReportRepository(
        protectionStatsDao, phishingAlertDao, blockedCallDao, quarantinedItemDao
    )

    @Provides
    @Singleton
    fun provideSettingsRepository(
        @ApplicationContext context: Context
    ): SettingsRepository = SettingsRepository(context)
}
