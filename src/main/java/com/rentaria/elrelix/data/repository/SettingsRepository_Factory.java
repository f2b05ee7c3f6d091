/*
 * Creates SettingsRepository instances from a single Context provider, resolving the Context anew
 * on every get().
 */
package com.rentaria.elrelix.data.repository;

import android.content.Context;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public SettingsRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRepository get() {
    // Each call asks the provider for a Context and builds a new SettingsRepository from it.
    return newInstance(contextProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<Context> contextProvider) {
    return new SettingsRepository_Factory(contextProvider);
  }

  public static SettingsRepository newInstance(Context context) {
    return new SettingsRepository(context);
  }
}
