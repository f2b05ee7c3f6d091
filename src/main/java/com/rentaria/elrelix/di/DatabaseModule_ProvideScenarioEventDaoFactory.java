/*
 * Supplies a ScenarioEventDao that DatabaseModule.INSTANCE takes from an ElrelixDatabase. get()
 * asks the database provider on each call and forwards the database to the static
 * provideScenarioEventDao, keeping nothing between calls.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.ScenarioEventDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideScenarioEventDaoFactory implements Provider<ScenarioEventDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideScenarioEventDaoFactory(
      Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ScenarioEventDao get() {
    return provideScenarioEventDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideScenarioEventDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvideScenarioEventDaoFactory(databaseProvider);
  }

  /**
   * Usable directly with a ElrelixDatabase, bypassing any Provider.
   */
  public static ScenarioEventDao provideScenarioEventDao(ElrelixDatabase database) {
    ScenarioEventDao dao = DatabaseModule.INSTANCE.provideScenarioEventDao(database);
    // Throws a NullPointerException if the module returned null, so a null DAO never reaches
    // either caller path.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
