/*
 * Supplies an AppScanner: get() resolves a Context through contextProvider and passes it to the
 * static provideAppScanner, which asks SecurityModule.INSTANCE for the scanner and checks it for
 * null.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.security.AppScanner;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SecurityModule_ProvideAppScannerFactory implements Provider<AppScanner> {
  private final Provider<Context> contextProvider;

  public SecurityModule_ProvideAppScannerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppScanner get() {
    // Each call resolves the Context again, because this class keeps no scanner.
    return provideAppScanner(contextProvider.get());
  }

  public static SecurityModule_ProvideAppScannerFactory create(Provider<Context> contextProvider) {
    return new SecurityModule_ProvideAppScannerFactory(contextProvider);
  }

  public static AppScanner provideAppScanner(Context context) {
    AppScanner scanner = SecurityModule.INSTANCE.provideAppScanner(context);
    // A null scanner from the module throws a NullPointerException here.
    Preconditions.checkNotNullFromProvides(scanner);
    return scanner;
  }
}
