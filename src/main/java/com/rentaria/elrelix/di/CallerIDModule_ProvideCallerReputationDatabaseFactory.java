/*
 * Supplies a CallerReputationDatabase that CallerIDModule.INSTANCE builds from a SpamReportDao.
 * get() asks the SpamReportDao provider afresh on each call and passes the DAO to the static
 * provideCallerReputationDatabase. That static method also serves callers that already hold a DAO.
 * Neither path keeps the result.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.dao.SpamReportDao;
import com.rentaria.elrelix.engine.callerid.CallerReputationDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CallerIDModule_ProvideCallerReputationDatabaseFactory implements Provider<CallerReputationDatabase> {
  private final Provider<SpamReportDao> spamReportDaoProvider;

  public CallerIDModule_ProvideCallerReputationDatabaseFactory(
      Provider<SpamReportDao> spamReportDaoProvider) {
    this.spamReportDaoProvider = spamReportDaoProvider;
  }

  @Override
  public CallerReputationDatabase get() {
    return provideCallerReputationDatabase(spamReportDaoProvider.get());
  }

  public static CallerIDModule_ProvideCallerReputationDatabaseFactory create(
      Provider<SpamReportDao> spamReportDaoProvider) {
    return new CallerIDModule_ProvideCallerReputationDatabaseFactory(spamReportDaoProvider);
  }

  public static CallerReputationDatabase provideCallerReputationDatabase(
      SpamReportDao spamReportDao) {
    CallerReputationDatabase database = CallerIDModule.INSTANCE.provideCallerReputationDatabase(spamReportDao);
    // A null from the module method stops here with a NullPointerException from Dagger, so callers
    // never receive null.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
