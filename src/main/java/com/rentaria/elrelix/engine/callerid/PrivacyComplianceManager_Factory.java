/*
 * Creates PrivacyComplianceManager objects from an Android Context provider: get resolves the
 * Context on every call and newInstance passes it to the constructor, so each call returns a new
 * manager.
 */
package com.rentaria.elrelix.engine.callerid;

import android.content.Context;

import javax.inject.Provider;

public final class PrivacyComplianceManager_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public PrivacyComplianceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrivacyComplianceManager get() {
    return newInstance(contextProvider.get());
  }

  public static PrivacyComplianceManager_Factory create(Provider<Context> contextProvider) {
    return new PrivacyComplianceManager_Factory(contextProvider);
  }

  public static PrivacyComplianceManager newInstance(Context context) {
    return new PrivacyComplianceManager(context);
  }
}
