/*
 * Builds PhoneNumberIntelligenceEngine objects from three providers: the CallerReputationDatabase,
 * the OnlinePhoneLookupService and the PrivacyComplianceManager. get resolves them in that order
 * and forwards them to newInstance, which invokes the engine constructor, so a new engine results
 * from every call. The three constructor parameters have distinct types, so a swapped argument
 * fails to compile instead of passing the wrong object.
 */
package com.rentaria.elrelix.engine.callerid;

import javax.inject.Provider;

public final class PhoneNumberIntelligenceEngine_Factory implements Provider {
  private final Provider<CallerReputationDatabase> reputationDatabaseProvider;

  private final Provider<OnlinePhoneLookupService> onlineLookupServiceProvider;

  /**
   * PrivacyComplianceManager is also a dependency of OnlinePhoneLookupService_Factory, so the
   * engine and its lookup service get the same manager or separate ones depending on the providers
   * bound.
   */
  private final Provider<PrivacyComplianceManager> privacyManagerProvider;

  public PhoneNumberIntelligenceEngine_Factory(
      Provider<CallerReputationDatabase> reputationDatabaseProvider,
      Provider<OnlinePhoneLookupService> onlineLookupServiceProvider,
      Provider<PrivacyComplianceManager> privacyManagerProvider) {
    this.reputationDatabaseProvider = reputationDatabaseProvider;
    this.onlineLookupServiceProvider = onlineLookupServiceProvider;
    this.privacyManagerProvider = privacyManagerProvider;
  }

  @Override
  public PhoneNumberIntelligenceEngine get() {
    return newInstance(reputationDatabaseProvider.get(), onlineLookupServiceProvider.get(), privacyManagerProvider.get());
  }

  public static PhoneNumberIntelligenceEngine_Factory create(
      Provider<CallerReputationDatabase> reputationDatabaseProvider,
      Provider<OnlinePhoneLookupService> onlineLookupServiceProvider,
      Provider<PrivacyComplianceManager> privacyManagerProvider) {
    return new PhoneNumberIntelligenceEngine_Factory(reputationDatabaseProvider, onlineLookupServiceProvider, privacyManagerProvider);
  }

  public static PhoneNumberIntelligenceEngine newInstance(
      CallerReputationDatabase reputationDatabase, OnlinePhoneLookupService onlineLookupService,
      PrivacyComplianceManager privacyManager) {
    return new PhoneNumberIntelligenceEngine(reputationDatabase, onlineLookupService, privacyManager);
  }
}
