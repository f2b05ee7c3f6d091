/*
 * Creates AppScanner objects from a Context provider. get reads the provider on each call, and
 * newInstance passes the Context to the constructor. create returns a new factory per call rather
 * than a shared one.
 */
package com.rentaria.elrelix.security;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds security.AppScanner, the app's one AppScanner class.
 */
public final class AppScanner_Factory implements Provider<AppScanner> {
  private final Provider<Context> contextProvider;

  public AppScanner_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppScanner get() {
    return newInstance(contextProvider.get());
  }

  public static AppScanner_Factory create(Provider<Context> contextProvider) {
    return new AppScanner_Factory(contextProvider);
  }

  public static AppScanner newInstance(Context context) {
    return new AppScanner(context);
  }
}
