/*
 * Supplies an IntegrityChecker: get() resolves a Context through contextProvider and passes it to
 * the static provideIntegrityChecker, which asks SecurityModule.INSTANCE for the checker.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.security.IntegrityChecker;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SecurityModule_ProvideIntegrityCheckerFactory implements Provider<IntegrityChecker> {
  /**
   * The Context is requested from this provider on every get(), never when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public SecurityModule_ProvideIntegrityCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntegrityChecker get() {
    // No checker is cached, so repeated calls call the module again each time.
    return provideIntegrityChecker(contextProvider.get());
  }

  public static SecurityModule_ProvideIntegrityCheckerFactory create(
      Provider<Context> contextProvider) {
    // Every call returns a new factory around the given provider.
    return new SecurityModule_ProvideIntegrityCheckerFactory(contextProvider);
  }

  /**
   * Callable without a factory instance. Whatever the module returns goes through
   * Preconditions.checkNotNullFromProvides and comes back as the same reference.
   */
  public static IntegrityChecker provideIntegrityChecker(Context context) {
    IntegrityChecker checker = SecurityModule.INSTANCE.provideIntegrityChecker(context);
    Preconditions.checkNotNullFromProvides(checker);
    return checker;
  }
}
