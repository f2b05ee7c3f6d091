package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.SpamReportDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideSpamReportDaoFactory implements Provider<SpamReportDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideSpamReportDaoFactory(Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SpamReportDao get() {
    return provideSpamReportDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideSpamReportDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSpamReportDaoFactory(databaseProvider);
  }

  /**
   * This is static, so a caller that already holds a database can get the DAO without a factory.
   * The module's result goes through Preconditions.checkNotNullFromProvides and is returned as is.
   */
  public static SpamReportDao provideSpamReportDao(ElrelixDatabase database) {
    SpamReportDao dao = DatabaseModule.INSTANCE.provideSpamReportDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
