/*
 * Supplies a SettingsRepository: get() resolves a Context through contextProvider and passes it to
 * the static provideSettingsRepository, which gets the repository from RepositoryModule.INSTANCE
 * and checks it for null.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.data.repository.SettingsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideSettingsRepositoryFactory implements Provider<SettingsRepository> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideSettingsRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRepository get() {
    // No repository is stored here, so each call resolves the Context again and calls the module
    // again.
    return provideSettingsRepository(contextProvider.get());
  }

  public static RepositoryModule_ProvideSettingsRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideSettingsRepositoryFactory(contextProvider);
  }

  public static SettingsRepository provideSettingsRepository(Context context) {
    SettingsRepository repository = RepositoryModule.INSTANCE.provideSettingsRepository(context);
    // A null repository from the module ends here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
