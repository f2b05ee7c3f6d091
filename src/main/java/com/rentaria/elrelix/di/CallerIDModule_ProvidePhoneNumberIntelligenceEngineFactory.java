/*
 * Supplies the PhoneNumberIntelligenceEngine, which CallerIDModule.INSTANCE assembles from a
 * CallerReputationDatabase, an OnlinePhoneLookupService and a PrivacyComplianceManager. The three
 * fields hold providers, not instances, and get() resolves all of them on every call before
 * handing them to the static providePhoneNumberIntelligenceEngine. That static method checks the
 * module's result, so a module that returns null fails with a NullPointerException instead of
 * passing null on.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.engine.callerid.CallerReputationDatabase;
import com.rentaria.elrelix.engine.callerid.OnlinePhoneLookupService;
import com.rentaria.elrelix.engine.callerid.PhoneNumberIntelligenceEngine;
import com.rentaria.elrelix.engine.callerid.PrivacyComplianceManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CallerIDModule_ProvidePhoneNumberIntelligenceEngineFactory implements Provider<PhoneNumberIntelligenceEngine> {
  private final Provider<CallerReputationDatabase> reputationDatabaseProvider;

  private final Provider<OnlinePhoneLookupService> onlineLookupServiceProvider;

  private final Provider<PrivacyComplianceManager> privacyManagerProvider;

  public CallerIDModule_ProvidePhoneNumberIntelligenceEngineFactory(
      Provider<CallerReputationDatabase> reputationDatabaseProvider,
      Provider<OnlinePhoneLookupService> onlineLookupServiceProvider,
      Provider<PrivacyComplianceManager> privacyManagerProvider) {
    this.reputationDatabaseProvider = reputationDatabaseProvider;
    this.onlineLookupServiceProvider = onlineLookupServiceProvider;
    this.privacyManagerProvider = privacyManagerProvider;
  }

  @Override
  public PhoneNumberIntelligenceEngine get() {
    // Arguments are resolved left to right: the reputation database, then the lookup service, then
    // the privacy manager. An exception from any provider stops the call before the module is
    // reached.
    return providePhoneNumberIntelligenceEngine(reputationDatabaseProvider.get(), onlineLookupServiceProvider.get(), privacyManagerProvider.get());
  }

  public static CallerIDModule_ProvidePhoneNumberIntelligenceEngineFactory create(
      Provider<CallerReputationDatabase> reputationDatabaseProvider,
      Provider<OnlinePhoneLookupService> onlineLookupServiceProvider,
      Provider<PrivacyComplianceManager> privacyManagerProvider) {
    return new CallerIDModule_ProvidePhoneNumberIntelligenceEngineFactory(reputationDatabaseProvider, onlineLookupServiceProvider, privacyManagerProvider);
  }

  /**
   * Callers that already hold the three dependencies can call this directly without any providers,
   * and they still get the same null check.
   */
  public static PhoneNumberIntelligenceEngine providePhoneNumberIntelligenceEngine(
      CallerReputationDatabase reputationDatabase, OnlinePhoneLookupService onlineLookupService,
      PrivacyComplianceManager privacyManager) {
    PhoneNumberIntelligenceEngine engine = CallerIDModule.INSTANCE.providePhoneNumberIntelligenceEngine(reputationDatabase, onlineLookupService, privacyManager);
    Preconditions.checkNotNullFromProvides(engine);
    return engine;
  }
}
