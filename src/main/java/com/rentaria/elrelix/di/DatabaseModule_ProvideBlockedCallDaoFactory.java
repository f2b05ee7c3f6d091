/*
 * Supplies the BlockedCallDao that DatabaseModule.INSTANCE takes from an ElrelixDatabase. get()
 * asks the database provider on every call and forwards the database to the static
 * provideBlockedCallDao, which turns a null DAO into a NullPointerException. Nothing is cached
 * here, so whether DAOs share one database depends on the supplied provider.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.BlockedCallDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideBlockedCallDaoFactory implements Provider<BlockedCallDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideBlockedCallDaoFactory(
      Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BlockedCallDao get() {
    return provideBlockedCallDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideBlockedCallDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvideBlockedCallDaoFactory(databaseProvider);
  }

  /**
   * Usable directly with a ElrelixDatabase.
   */
  public static BlockedCallDao provideBlockedCallDao(ElrelixDatabase database) {
    BlockedCallDao dao = DatabaseModule.INSTANCE.provideBlockedCallDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
