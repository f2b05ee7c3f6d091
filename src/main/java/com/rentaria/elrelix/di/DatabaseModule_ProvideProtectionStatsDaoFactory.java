/*
 * Supplies a ProtectionStatsDao that DatabaseModule.INSTANCE builds from an ElrelixDatabase. get()
 * resolves the database provider on every call and forwards the database to the static
 * provideProtectionStatsDao. Neither path keeps the DAO, so any sharing depends on the database
 * provider and the module.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.ProtectionStatsDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideProtectionStatsDaoFactory implements Provider<ProtectionStatsDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideProtectionStatsDaoFactory(
      Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProtectionStatsDao get() {
    return provideProtectionStatsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideProtectionStatsDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvideProtectionStatsDaoFactory(databaseProvider);
  }

  /**
   * Callable directly with a ElrelixDatabase.
   */
  public static ProtectionStatsDao provideProtectionStatsDao(ElrelixDatabase database) {
    ProtectionStatsDao dao = DatabaseModule.INSTANCE.provideProtectionStatsDao(database);
    // A null DAO from the module fails here with a NullPointerException instead of reaching
    // callers.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
