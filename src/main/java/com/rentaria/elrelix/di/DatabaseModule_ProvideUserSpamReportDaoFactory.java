/*
 * Supplies a UserSpamReportDao: get() resolves a database through the stored provider and
 * delegates to the static provideUserSpamReportDao, which gets the DAO from
 * DatabaseModule.INSTANCE and checks it.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.UserSpamReportDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideUserSpamReportDaoFactory implements Provider<UserSpamReportDao> {
  /**
   * This is the only dependency; it is resolved at get() time, not when the factory is built.
   */
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideUserSpamReportDaoFactory(
      Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserSpamReportDao get() {
    // Each call asks databaseProvider again, because this class keeps no DAO between calls.
    return provideUserSpamReportDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideUserSpamReportDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    // Every call returns a new factory that wraps the given provider.
    return new DatabaseModule_ProvideUserSpamReportDaoFactory(databaseProvider);
  }

  /**
   * The database is taken directly, not through databaseProvider. The DAO is the module's own
   * reference after Preconditions.checkNotNullFromProvides, with nothing wrapped around it here.
   */
  public static UserSpamReportDao provideUserSpamReportDao(ElrelixDatabase database) {
    UserSpamReportDao dao = DatabaseModule.INSTANCE.provideUserSpamReportDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
