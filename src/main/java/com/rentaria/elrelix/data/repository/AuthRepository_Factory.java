/*
 * Builds AuthRepository instances from a Context provider and a FirebaseQuotaGuard provider. Each
 * get() pulls fresh values from both providers.
 */
package com.rentaria.elrelix.data.repository;

import android.content.Context;

import com.rentaria.elrelix.firebase.FirebaseQuotaGuard;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseQuotaGuard> quotaGuardProvider;

  public AuthRepository_Factory(Provider<Context> contextProvider,
      Provider<FirebaseQuotaGuard> quotaGuardProvider) {
    this.contextProvider = contextProvider;
    this.quotaGuardProvider = quotaGuardProvider;
  }

  @Override
  public AuthRepository get() {
    // Each call constructs a new AuthRepository, so repeated get() calls never return the same
    // object from this factory itself.
    return newInstance(contextProvider.get(), quotaGuardProvider.get());
  }

  public static AuthRepository_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseQuotaGuard> quotaGuardProvider) {
    return new AuthRepository_Factory(contextProvider, quotaGuardProvider);
  }

  /**
   * Lets callers that already hold a Context and quota guard skip the providers entirely.
   */
  public static AuthRepository newInstance(Context context, FirebaseQuotaGuard quotaGuard) {
    return new AuthRepository(context, quotaGuard);
  }
}
