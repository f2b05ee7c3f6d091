/*
 * Supplies a UserProfileRepository: get() resolves a Context through contextProvider and passes it
 * to the static provideUserProfileRepository, which gets the repository from FamilyModule.INSTANCE
 * and checks it for null.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.data.repository.UserProfileRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FamilyModule_ProvideUserProfileRepositoryFactory implements Provider<UserProfileRepository> {
  private final Provider<Context> contextProvider;

  public FamilyModule_ProvideUserProfileRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserProfileRepository get() {
    // The Context is resolved again on each call, and no repository is kept between calls.
    return provideUserProfileRepository(contextProvider.get());
  }

  public static FamilyModule_ProvideUserProfileRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new FamilyModule_ProvideUserProfileRepositoryFactory(contextProvider);
  }

  public static UserProfileRepository provideUserProfileRepository(Context context) {
    UserProfileRepository repository = FamilyModule.INSTANCE.provideUserProfileRepository(context);
    // If the module returns null, this throws a NullPointerException before any caller sees it.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
