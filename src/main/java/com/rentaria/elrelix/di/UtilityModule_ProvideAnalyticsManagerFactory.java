/*
 * Yields AnalyticsManager objects by resolving a Context from the stored Provider and calling
 * UtilityModule.INSTANCE. It fails with an exception if the module returns null.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.analytics.AnalyticsManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UtilityModule_ProvideAnalyticsManagerFactory implements Provider<AnalyticsManager> {
  private final Provider<Context> contextProvider;

  public UtilityModule_ProvideAnalyticsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Each call fetches a Context from the Provider and repeats the module call. This class stores
    // no manager.
    return provideAnalyticsManager(contextProvider.get());
  }

  public static UtilityModule_ProvideAnalyticsManagerFactory create(
      Provider<Context> contextProvider) {
    return new UtilityModule_ProvideAnalyticsManagerFactory(contextProvider);
  }

  /**
   * Callable directly with a Context. The result goes through Preconditions.checkNotNullFromProvides first.
   */
  public static AnalyticsManager provideAnalyticsManager(Context context) {
    AnalyticsManager manager = UtilityModule.INSTANCE.provideAnalyticsManager(context);
    // A null from the module surfaces as a NullPointerException.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
