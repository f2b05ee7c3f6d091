package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.AllowedSenderDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provider of AllowedSenderDao taken from ElrelixDatabase. The database provider is asked on
 * every get(), so sharing one database depends on how that provider is supplied.
 */
public final class DatabaseModule_ProvideAllowedSenderDaoFactory implements Provider<AllowedSenderDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideAllowedSenderDaoFactory(
      Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AllowedSenderDao get() {
    return provideAllowedSenderDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideAllowedSenderDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAllowedSenderDaoFactory(databaseProvider);
  }

  public static AllowedSenderDao provideAllowedSenderDao(ElrelixDatabase database) {
    AllowedSenderDao dao = DatabaseModule.INSTANCE.provideAllowedSenderDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
