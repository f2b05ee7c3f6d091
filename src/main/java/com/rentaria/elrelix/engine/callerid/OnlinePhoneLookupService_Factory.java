/*
 * Supplies OnlinePhoneLookupService objects from two providers, one for the Android Context and
 * one for the PrivacyComplianceManager. get resolves both in that order and passes them to
 * newInstance, which calls the constructor, so each call gives a new lookup service.
 */
package com.rentaria.elrelix.engine.callerid;

import android.content.Context;

import javax.inject.Provider;

public final class OnlinePhoneLookupService_Factory implements Provider {
  private final Provider<Context> contextProvider;

  /**
   * This provider is resolved on each get, so whoever supplies it decides whether the manager is
   * shared or rebuilt.
   */
  private final Provider<PrivacyComplianceManager> privacyManagerProvider;

  public OnlinePhoneLookupService_Factory(Provider<Context> contextProvider,
      Provider<PrivacyComplianceManager> privacyManagerProvider) {
    this.contextProvider = contextProvider;
    this.privacyManagerProvider = privacyManagerProvider;
  }

  @Override
  public OnlinePhoneLookupService get() {
    return newInstance(contextProvider.get(), privacyManagerProvider.get());
  }

  public static OnlinePhoneLookupService_Factory create(Provider<Context> contextProvider,
      Provider<PrivacyComplianceManager> privacyManagerProvider) {
    return new OnlinePhoneLookupService_Factory(contextProvider, privacyManagerProvider);
  }

  public static OnlinePhoneLookupService newInstance(Context context,
      PrivacyComplianceManager privacyManager) {
    return new OnlinePhoneLookupService(context, privacyManager);
  }
}
