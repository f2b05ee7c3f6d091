/*
 * Supplies GroqAIService objects for dependency injection by holding providers for the Android
 * Context and the PremiumRepository. Each get call resolves both providers and passes the results
 * to newInstance, which runs the GroqAIService constructor, so every call yields a new service.
 */
package com.rentaria.elrelix.engine.ai;

import android.content.Context;

import com.rentaria.elrelix.data.premium.PremiumRepository;

import javax.inject.Provider;

public final class GroqAIService_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  public GroqAIService_Factory(Provider<Context> contextProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
  }

  @Override
  public GroqAIService get() {
    // Arguments follow the constructor's order: the context first, then the repository.
    return newInstance(contextProvider.get(), premiumRepositoryProvider.get());
  }

  public static GroqAIService_Factory create(Provider<Context> contextProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    return new GroqAIService_Factory(contextProvider, premiumRepositoryProvider);
  }

  public static GroqAIService newInstance(Context context, PremiumRepository premiumRepository) {
    return new GroqAIService(context, premiumRepository);
  }
}
