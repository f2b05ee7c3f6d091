/*
 * Supplies a ThreatSignatureDao: get() resolves the database through the stored provider, then the
 * static provideThreatSignatureDao gets the DAO from DatabaseModule.INSTANCE and checks it for
 * null before returning it.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.ThreatSignatureDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideThreatSignatureDaoFactory implements Provider<ThreatSignatureDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideThreatSignatureDaoFactory(
      Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ThreatSignatureDao get() {
    // Nothing is cached here, so every get() asks databaseProvider again and calls the module
    // again.
    return provideThreatSignatureDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideThreatSignatureDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvideThreatSignatureDaoFactory(databaseProvider);
  }

  public static ThreatSignatureDao provideThreatSignatureDao(ElrelixDatabase database) {
    ThreatSignatureDao dao = DatabaseModule.INSTANCE.provideThreatSignatureDao(database);
    // The module's return value must not be null, or this throws a NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
