/*
 * Supplies SecureStorageManager objects by resolving a Context through the stored Provider and
 * passing it to SecurityModule.INSTANCE. The static method does the work, so callers with or
 * without a Provider follow the same null-checked path.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.security.SecureStorageManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SecurityModule_ProvideSecureStorageManagerFactory implements Provider<SecureStorageManager> {
  private final Provider<Context> contextProvider;

  public SecurityModule_ProvideSecureStorageManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureStorageManager get() {
    // The Context is fetched on each call and nothing is memoised, so each get() repeats the
    // module call.
    return provideSecureStorageManager(contextProvider.get());
  }

  public static SecurityModule_ProvideSecureStorageManagerFactory create(
      Provider<Context> contextProvider) {
    return new SecurityModule_ProvideSecureStorageManagerFactory(contextProvider);
  }

  /**
   * Takes a ready Context instead of a Provider. The module's result passes
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SecureStorageManager provideSecureStorageManager(Context context) {
    SecureStorageManager manager = SecurityModule.INSTANCE.provideSecureStorageManager(context);
    // Throws NullPointerException rather than returning null.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
