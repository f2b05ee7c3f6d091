/*
 * Supplies a QuarantinedItemDao that DatabaseModule.INSTANCE returns for an ElrelixDatabase.
 * create and the constructor only keep the database provider, so nothing is resolved until get().
 * get() asks that provider on each call and hands the database to the static
 * provideQuarantinedItemDao. That method throws a NullPointerException if the module returns null.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.QuarantinedItemDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideQuarantinedItemDaoFactory implements Provider<QuarantinedItemDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideQuarantinedItemDaoFactory(
      Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public QuarantinedItemDao get() {
    return provideQuarantinedItemDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideQuarantinedItemDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvideQuarantinedItemDaoFactory(databaseProvider);
  }

  public static QuarantinedItemDao provideQuarantinedItemDao(ElrelixDatabase database) {
    QuarantinedItemDao dao = DatabaseModule.INSTANCE.provideQuarantinedItemDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
