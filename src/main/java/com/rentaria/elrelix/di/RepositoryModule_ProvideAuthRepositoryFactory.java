/*
 * Supplies an AuthRepository built from a Context and a FirebaseQuotaGuard. get() resolves both
 * through their providers and passes them to the static provideAuthRepository, which asks
 * RepositoryModule.INSTANCE for the repository and rejects null.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.data.repository.AuthRepository;
import com.rentaria.elrelix.firebase.FirebaseQuotaGuard;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Provider<AuthRepository> {
  private final Provider<Context> contextProvider;

  /**
   * This is resolved in the same get() call as the Context and is passed to the module together
   * with it.
   */
  private final Provider<FirebaseQuotaGuard> quotaGuardProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(Provider<Context> contextProvider,
      Provider<FirebaseQuotaGuard> quotaGuardProvider) {
    this.contextProvider = contextProvider;
    this.quotaGuardProvider = quotaGuardProvider;
  }

  @Override
  public AuthRepository get() {
    // Java evaluates the arguments left to right, so the Context is resolved before the quota
    // guard, and the module is not called if either provider throws.
    return provideAuthRepository(contextProvider.get(), quotaGuardProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(
      Provider<Context> contextProvider, Provider<FirebaseQuotaGuard> quotaGuardProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(contextProvider, quotaGuardProvider);
  }

  public static AuthRepository provideAuthRepository(Context context, FirebaseQuotaGuard quotaGuard) {
    // A null repository from the module fails on the next line with a NullPointerException.
    AuthRepository repository = RepositoryModule.INSTANCE.provideAuthRepository(context, quotaGuard);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
