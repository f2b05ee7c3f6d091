/*
 * Supplies a KnownIbanDao that DatabaseModule.INSTANCE derives from an ElrelixDatabase. get() asks
 * the database provider on every call, then runs the static provideKnownIbanDao, which callers
 * holding a database may also use directly. A null DAO from the module raises a
 * NullPointerException there.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.KnownIbanDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideKnownIbanDaoFactory implements Provider<KnownIbanDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideKnownIbanDaoFactory(
      Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public KnownIbanDao get() {
    return provideKnownIbanDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideKnownIbanDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvideKnownIbanDaoFactory(databaseProvider);
  }

  public static KnownIbanDao provideKnownIbanDao(ElrelixDatabase database) {
    KnownIbanDao dao = DatabaseModule.INSTANCE.provideKnownIbanDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
