/*
 * Supplies a BlockedNumberDao that DatabaseModule.INSTANCE returns for an ElrelixDatabase. The
 * constructor only keeps the database provider. Each get() resolves that provider and calls the
 * static provideBlockedNumberDao, which other code can also call with a database it already holds.
 * A null DAO from the module ends in a NullPointerException rather than being returned.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.BlockedNumberDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideBlockedNumberDaoFactory implements Provider<BlockedNumberDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideBlockedNumberDaoFactory(
      Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BlockedNumberDao get() {
    return provideBlockedNumberDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideBlockedNumberDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvideBlockedNumberDaoFactory(databaseProvider);
  }

  public static BlockedNumberDao provideBlockedNumberDao(ElrelixDatabase database) {
    BlockedNumberDao dao = DatabaseModule.INSTANCE.provideBlockedNumberDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
