/*
 * Supplies a PrivacyComplianceManager that CallerIDModule.INSTANCE builds from a Context. get()
 * takes the Context from its provider on each call and forwards it to the static
 * providePrivacyComplianceManager, which rejects a null result with a NullPointerException. No
 * manager is kept here, so whether callers share one instance depends on the module or on whoever
 * holds this provider.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.engine.callerid.PrivacyComplianceManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CallerIDModule_ProvidePrivacyComplianceManagerFactory implements Provider<PrivacyComplianceManager> {
  private final Provider<Context> contextProvider;

  public CallerIDModule_ProvidePrivacyComplianceManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrivacyComplianceManager get() {
    return providePrivacyComplianceManager(contextProvider.get());
  }

  public static CallerIDModule_ProvidePrivacyComplianceManagerFactory create(
      Provider<Context> contextProvider) {
    return new CallerIDModule_ProvidePrivacyComplianceManagerFactory(contextProvider);
  }

  public static PrivacyComplianceManager providePrivacyComplianceManager(Context context) {
    PrivacyComplianceManager manager = CallerIDModule.INSTANCE.providePrivacyComplianceManager(context);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
