/*
 * Supplies a FamilyMemberDao that DatabaseModule.INSTANCE obtains from an ElrelixDatabase. get()
 * resolves the database provider on each call and forwards the database to the static
 * provideFamilyMemberDao. No DAO or database is kept between calls.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.FamilyMemberDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideFamilyMemberDaoFactory implements Provider<FamilyMemberDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideFamilyMemberDaoFactory(
      Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FamilyMemberDao get() {
    return provideFamilyMemberDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideFamilyMemberDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvideFamilyMemberDaoFactory(databaseProvider);
  }

  /**
   * Static entry for callers that already hold a ElrelixDatabase.
   */
  public static FamilyMemberDao provideFamilyMemberDao(ElrelixDatabase database) {
    FamilyMemberDao dao = DatabaseModule.INSTANCE.provideFamilyMemberDao(database);
    // Dagger's check throws a NullPointerException when the module returns null, so callers of
    // either path never see a null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
