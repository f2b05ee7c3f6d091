/*
 * Supplies the CallHistoryDao that the RealTimeCallAnalyzer factory in this package consumes,
 * taking it from DatabaseModule.INSTANCE for an ElrelixDatabase. get() resolves the database
 * provider and delegates to the static provideCallHistoryDao. That method checks the module's
 * result and throws a NullPointerException if it is null.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.CallHistoryDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provider of CallHistoryDao from ElrelixDatabase. get() keeps no result, so repeated calls
 * repeat the module call.
 */
public final class DatabaseModule_ProvideCallHistoryDaoFactory implements Provider<CallHistoryDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideCallHistoryDaoFactory(
      Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CallHistoryDao get() {
    // An exception from the database provider surfaces here, before the module runs.
    return provideCallHistoryDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideCallHistoryDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCallHistoryDaoFactory(databaseProvider);
  }

  public static CallHistoryDao provideCallHistoryDao(ElrelixDatabase database) {
    CallHistoryDao dao = DatabaseModule.INSTANCE.provideCallHistoryDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
