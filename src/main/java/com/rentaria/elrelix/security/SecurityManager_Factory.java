/*
 * Creates SecurityManager objects from an Android Context provider. get fetches a Context on every
 * call, and newInstance hands it to the constructor. The simple name resolves to this package's
 * SecurityManager, not java.lang.SecurityManager, because a same-package type shadows java.lang.
 */
package com.rentaria.elrelix.security;

import android.content.Context;

import javax.inject.Provider;

public final class SecurityManager_Factory implements Provider<SecurityManager> {
  private final Provider<Context> contextProvider;

  public SecurityManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurityManager get() {
    return newInstance(contextProvider.get());
  }

  public static SecurityManager_Factory create(Provider<Context> contextProvider) {
    return new SecurityManager_Factory(contextProvider);
  }

  public static SecurityManager newInstance(Context context) {
    return new SecurityManager(context);
  }
}
