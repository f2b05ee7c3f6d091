package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.security.AntiTamper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SecurityModule_ProvideAntiTamperFactory implements Provider<AntiTamper> {
  private final Provider<Context> contextProvider;

  public SecurityModule_ProvideAntiTamperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AntiTamper get() {
    return provideAntiTamper(contextProvider.get());
  }

  public static SecurityModule_ProvideAntiTamperFactory create(Provider<Context> contextProvider) {
    return new SecurityModule_ProvideAntiTamperFactory(contextProvider);
  }

  /**
   * A static entry point that takes a Context directly. The result is the module's own reference,
   * passed through Preconditions.checkNotNullFromProvides and returned unchanged.
   */
  public static AntiTamper provideAntiTamper(Context context) {
    AntiTamper tamper = SecurityModule.INSTANCE.provideAntiTamper(context);
    Preconditions.checkNotNullFromProvides(tamper);
    return tamper;
  }
}
