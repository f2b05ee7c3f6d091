/*
 * Supplies a PhishingAlertDao that DatabaseModule.INSTANCE returns for an ElrelixDatabase. The
 * factory stores only the database provider. Every get() resolves it and delegates to the static
 * providePhishingAlertDao, which checks the module's result and throws a NullPointerException on
 * null. Repeated get() calls reach the module each time.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.PhishingAlertDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidePhishingAlertDaoFactory implements Provider<PhishingAlertDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvidePhishingAlertDaoFactory(
      Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PhishingAlertDao get() {
    return providePhishingAlertDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidePhishingAlertDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePhishingAlertDaoFactory(databaseProvider);
  }

  public static PhishingAlertDao providePhishingAlertDao(ElrelixDatabase database) {
    PhishingAlertDao dao = DatabaseModule.INSTANCE.providePhishingAlertDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
