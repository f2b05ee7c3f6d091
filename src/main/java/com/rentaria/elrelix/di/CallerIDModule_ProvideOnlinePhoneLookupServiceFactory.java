/*
 * Supplies an OnlinePhoneLookupService that CallerIDModule.INSTANCE builds from a Context and a
 * PrivacyComplianceManager. create and the constructor only store the two providers, so nothing is
 * resolved until get() runs. get() then resolves both providers on every call and hands them to
 * the static provideOnlinePhoneLookupService.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.engine.callerid.OnlinePhoneLookupService;
import com.rentaria.elrelix.engine.callerid.PrivacyComplianceManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CallerIDModule_ProvideOnlinePhoneLookupServiceFactory implements Provider<OnlinePhoneLookupService> {
  private final Provider<Context> contextProvider;

  private final Provider<PrivacyComplianceManager> privacyManagerProvider;

  public CallerIDModule_ProvideOnlinePhoneLookupServiceFactory(Provider<Context> contextProvider,
      Provider<PrivacyComplianceManager> privacyManagerProvider) {
    this.contextProvider = contextProvider;
    this.privacyManagerProvider = privacyManagerProvider;
  }

  @Override
  public OnlinePhoneLookupService get() {
    // Java evaluates the arguments left to right, so the Context provider is asked before the
    // privacy manager provider. No service is kept here, so each call reaches the module again.
    return provideOnlinePhoneLookupService(contextProvider.get(), privacyManagerProvider.get());
  }

  public static CallerIDModule_ProvideOnlinePhoneLookupServiceFactory create(
      Provider<Context> contextProvider, Provider<PrivacyComplianceManager> privacyManagerProvider) {
    return new CallerIDModule_ProvideOnlinePhoneLookupServiceFactory(contextProvider, privacyManagerProvider);
  }

  public static OnlinePhoneLookupService provideOnlinePhoneLookupService(Context context,
      PrivacyComplianceManager privacyManager) {
    OnlinePhoneLookupService service = CallerIDModule.INSTANCE.provideOnlinePhoneLookupService(context, privacyManager);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
