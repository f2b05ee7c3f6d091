/*
 * Supplies a RemoteActionDao that DatabaseModule.INSTANCE obtains from an ElrelixDatabase. get()
 * resolves the database provider every time and passes the database to the static
 * provideRemoteActionDao, which can also be called directly with a database. The module's result
 * is checked there, so a null DAO becomes a NullPointerException. Nothing is cached between calls.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.RemoteActionDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideRemoteActionDaoFactory implements Provider<RemoteActionDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideRemoteActionDaoFactory(
      Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RemoteActionDao get() {
    return provideRemoteActionDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideRemoteActionDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvideRemoteActionDaoFactory(databaseProvider);
  }

  public static RemoteActionDao provideRemoteActionDao(ElrelixDatabase database) {
    RemoteActionDao dao = DatabaseModule.INSTANCE.provideRemoteActionDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
