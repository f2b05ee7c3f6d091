/*
 * Supplies a NetworkSecurityManager to the dependency graph by taking a Context from the held
 * Provider, handing it to SecurityModule.INSTANCE and rejecting a null result. get() and the
 * static provideNetworkSecurityManager share this one path. The class keeps no instance of its
 * own, so every get() repeats the module call.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.security.NetworkSecurityManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SecurityModule_ProvideNetworkSecurityManagerFactory implements Provider<NetworkSecurityManager> {
  private final Provider<Context> contextProvider;

  public SecurityModule_ProvideNetworkSecurityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkSecurityManager get() {
    // The Context is fetched at call time, not at construction, so two get() calls mean two
    // Context lookups and two module calls.
    return provideNetworkSecurityManager(contextProvider.get());
  }

  public static SecurityModule_ProvideNetworkSecurityManagerFactory create(
      Provider<Context> contextProvider) {
    return new SecurityModule_ProvideNetworkSecurityManagerFactory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context skip the Provider. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static NetworkSecurityManager provideNetworkSecurityManager(Context context) {
    NetworkSecurityManager manager = SecurityModule.INSTANCE.provideNetworkSecurityManager(context);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
