/*
 * Assembles RealTimeCallAnalyzer objects from five providers: Context,
 * PhoneNumberIntelligenceEngine, CallerReputationDatabase, PrivacyComplianceManager and
 * CallHistoryDao. get resolves all five in that fixed order and passes them to newInstance, which
 * calls the analyzer constructor, so each call returns a new analyzer. The reputation database and
 * privacy manager are also parameters of the intelligence engine's factory, so whether the
 * analyzer and its engine share those objects depends on the providers supplied.
 */
package com.rentaria.elrelix.engine.callerid;

import android.content.Context;

import com.rentaria.elrelix.data.dao.CallHistoryDao;

import javax.inject.Provider;

public final class RealTimeCallAnalyzer_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<PhoneNumberIntelligenceEngine> intelligenceEngineProvider;

  private final Provider<CallerReputationDatabase> reputationDatabaseProvider;

  private final Provider<PrivacyComplianceManager> privacyManagerProvider;

  private final Provider<CallHistoryDao> callHistoryDaoProvider;

  public RealTimeCallAnalyzer_Factory(Provider<Context> contextProvider,
      Provider<PhoneNumberIntelligenceEngine> intelligenceEngineProvider,
      Provider<CallerReputationDatabase> reputationDatabaseProvider,
      Provider<PrivacyComplianceManager> privacyManagerProvider,
      Provider<CallHistoryDao> callHistoryDaoProvider) {
    this.contextProvider = contextProvider;
    this.intelligenceEngineProvider = intelligenceEngineProvider;
    this.reputationDatabaseProvider = reputationDatabaseProvider;
    this.privacyManagerProvider = privacyManagerProvider;
    this.callHistoryDaoProvider = callHistoryDaoProvider;
  }

  @Override
  public RealTimeCallAnalyzer get() {
    // Every get triggers all five provider lookups, including any object building those providers
    // do, before the analyzer itself is created.
    return newInstance(contextProvider.get(), intelligenceEngineProvider.get(), reputationDatabaseProvider.get(), privacyManagerProvider.get(), callHistoryDaoProvider.get());
  }

  public static RealTimeCallAnalyzer_Factory create(Provider<Context> contextProvider,
      Provider<PhoneNumberIntelligenceEngine> intelligenceEngineProvider,
      Provider<CallerReputationDatabase> reputationDatabaseProvider,
      Provider<PrivacyComplianceManager> privacyManagerProvider,
      Provider<CallHistoryDao> callHistoryDaoProvider) {
    return new RealTimeCallAnalyzer_Factory(contextProvider, intelligenceEngineProvider, reputationDatabaseProvider, privacyManagerProvider, callHistoryDaoProvider);
  }

  /**
   * The parameter order here must match the analyzer constructor.
   */
  public static RealTimeCallAnalyzer newInstance(Context context,
      PhoneNumberIntelligenceEngine intelligenceEngine,
      CallerReputationDatabase reputationDatabase, PrivacyComplianceManager privacyManager,
      CallHistoryDao callHistoryDao) {
    return new RealTimeCallAnalyzer(context, intelligenceEngine, reputationDatabase, privacyManager, callHistoryDao);
  }
}
