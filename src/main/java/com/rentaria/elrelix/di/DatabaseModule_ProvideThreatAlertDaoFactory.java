/*
 * Supplies a ThreatAlertDao: get() resolves a database through databaseProvider and passes it to
 * the static provideThreatAlertDao, which asks DatabaseModule.INSTANCE for the DAO and checks that
 * it is not null.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.ThreatAlertDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideThreatAlertDaoFactory implements Provider<ThreatAlertDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideThreatAlertDaoFactory(Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ThreatAlertDao get() {
    // This class holds no DAO between calls, so each call goes back to databaseProvider.
    return provideThreatAlertDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideThreatAlertDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvideThreatAlertDaoFactory(databaseProvider);
  }

  public static ThreatAlertDao provideThreatAlertDao(ElrelixDatabase database) {
    ThreatAlertDao dao = DatabaseModule.INSTANCE.provideThreatAlertDao(database);
    // A null DAO from the module ends here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
