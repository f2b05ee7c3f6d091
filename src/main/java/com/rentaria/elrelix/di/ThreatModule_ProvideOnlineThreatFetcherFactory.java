/*
 * Provides an OnlineThreatFetcher for injection by resolving a Context from the held Provider and
 * passing it to ThreatModule.INSTANCE. A null result is turned into an exception.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.data.OnlineThreatFetcher;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ThreatModule_ProvideOnlineThreatFetcherFactory implements Provider<OnlineThreatFetcher> {
  private final Provider<Context> contextProvider;

  public ThreatModule_ProvideOnlineThreatFetcherFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnlineThreatFetcher get() {
    // The Context is looked up on each call, so the factory can be created before any Context
    // exists, and each call repeats the module call.
    return provideOnlineThreatFetcher(contextProvider.get());
  }

  public static ThreatModule_ProvideOnlineThreatFetcherFactory create(
      Provider<Context> contextProvider) {
    return new ThreatModule_ProvideOnlineThreatFetcherFactory(contextProvider);
  }

  /**
   * Static form for callers that already hold a Context. The fetcher passes
   * Preconditions.checkNotNullFromProvides first.
   */
  public static OnlineThreatFetcher provideOnlineThreatFetcher(Context context) {
    OnlineThreatFetcher fetcher = ThreatModule.INSTANCE.provideOnlineThreatFetcher(context);
    Preconditions.checkNotNullFromProvides(fetcher);
    return fetcher;
  }
}
