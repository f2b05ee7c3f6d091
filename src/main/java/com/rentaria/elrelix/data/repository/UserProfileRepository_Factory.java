/*
 * Supplies UserProfileRepository objects built from a Context that is fetched from the stored
 * provider each time get() runs.
 */
package com.rentaria.elrelix.data.repository;

import android.content.Context;

import javax.inject.Provider;

public final class UserProfileRepository_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public UserProfileRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserProfileRepository get() {
    // A fresh UserProfileRepository is constructed on each call, using whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static UserProfileRepository_Factory create(Provider<Context> contextProvider) {
    return new UserProfileRepository_Factory(contextProvider);
  }

  public static UserProfileRepository newInstance(Context context) {
    return new UserProfileRepository(context);
  }
}
