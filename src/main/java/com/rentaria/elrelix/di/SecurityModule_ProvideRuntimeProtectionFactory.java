/*
 * Turns a Provider of Context into RuntimeProtection objects for the dependency graph: each get()
 * resolves the Context, calls SecurityModule.INSTANCE.provideRuntimeProtection and returns the
 * result once it is known to be non-null.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.security.RuntimeProtection;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SecurityModule_ProvideRuntimeProtectionFactory implements Provider<RuntimeProtection> {
  private final Provider<Context> contextProvider;

  public SecurityModule_ProvideRuntimeProtectionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RuntimeProtection get() {
    return provideRuntimeProtection(contextProvider.get());
  }

  /**
   * Does what the constructor does and adds no checks, so a null contextProvider only fails later,
   * when get() dereferences it.
   */
  public static SecurityModule_ProvideRuntimeProtectionFactory create(
      Provider<Context> contextProvider) {
    return new SecurityModule_ProvideRuntimeProtectionFactory(contextProvider);
  }

  /**
   * Static form for callers that already have a Context. The module's result is passed through
   * Preconditions.checkNotNullFromProvides first.
   */
  public static RuntimeProtection provideRuntimeProtection(Context context) {
    RuntimeProtection protection = SecurityModule.INSTANCE.provideRuntimeProtection(context);
    // A null from the module becomes a NullPointerException at this point.
    Preconditions.checkNotNullFromProvides(protection);
    return protection;
  }
}
