/*
 * Supplies the RealTimeCallAnalyzer, which CallerIDModule.INSTANCE builds from a Context, a
 * PhoneNumberIntelligenceEngine, a CallerReputationDatabase, a PrivacyComplianceManager and a
 * CallHistoryDao. The constructor and create only store the five providers. get() resolves them
 * all on each call and passes them to the static provideRealTimeCallAnalyzer, which checks the
 * module's result for null. The engine's own factory also takes a CallerReputationDatabase and a
 * PrivacyComplianceManager, so whether the analyzer and its engine share those objects depends on
 * the providers given to both factories.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.data.dao.CallHistoryDao;
import com.rentaria.elrelix.engine.callerid.CallerReputationDatabase;
import com.rentaria.elrelix.engine.callerid.PhoneNumberIntelligenceEngine;
import com.rentaria.elrelix.engine.callerid.PrivacyComplianceManager;
import com.rentaria.elrelix.engine.callerid.RealTimeCallAnalyzer;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CallerIDModule_ProvideRealTimeCallAnalyzerFactory implements Provider<RealTimeCallAnalyzer> {
  private final Provider<Context> contextProvider;

  private final Provider<PhoneNumberIntelligenceEngine> intelligenceEngineProvider;

  private final Provider<CallerReputationDatabase> reputationDatabaseProvider;

  private final Provider<PrivacyComplianceManager> privacyManagerProvider;

  private final Provider<CallHistoryDao> callHistoryDaoProvider;

  public CallerIDModule_ProvideRealTimeCallAnalyzerFactory(Provider<Context> contextProvider,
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
    // Arguments are resolved in parameter order, with the Context first and the CallHistoryDao
    // last. A failing provider aborts the call before the module is reached, and no analyzer is
    // kept between calls.
    return provideRealTimeCallAnalyzer(contextProvider.get(), intelligenceEngineProvider.get(), reputationDatabaseProvider.get(), privacyManagerProvider.get(), callHistoryDaoProvider.get());
  }

  public static CallerIDModule_ProvideRealTimeCallAnalyzerFactory create(
      Provider<Context> contextProvider,
      Provider<PhoneNumberIntelligenceEngine> intelligenceEngineProvider,
      Provider<CallerReputationDatabase> reputationDatabaseProvider,
      Provider<PrivacyComplianceManager> privacyManagerProvider,
      Provider<CallHistoryDao> callHistoryDaoProvider) {
    return new CallerIDModule_ProvideRealTimeCallAnalyzerFactory(contextProvider, intelligenceEngineProvider, reputationDatabaseProvider, privacyManagerProvider, callHistoryDaoProvider);
  }

  public static RealTimeCallAnalyzer provideRealTimeCallAnalyzer(Context context,
      PhoneNumberIntelligenceEngine intelligenceEngine,
      CallerReputationDatabase reputationDatabase, PrivacyComplianceManager privacyManager,
      CallHistoryDao callHistoryDao) {
    RealTimeCallAnalyzer analyzer = CallerIDModule.INSTANCE.provideRealTimeCallAnalyzer(context, intelligenceEngine, reputationDatabase, privacyManager, callHistoryDao);
    // A null analyzer from the module becomes a NullPointerException here rather than reaching
    // callers of either get() or this static method.
    Preconditions.checkNotNullFromProvides(analyzer);
    return analyzer;
  }
}
