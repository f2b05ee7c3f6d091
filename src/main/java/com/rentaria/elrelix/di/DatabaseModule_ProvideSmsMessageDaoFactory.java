/*
 * Supplies an SmsMessageDao on request: get() takes a database from the stored provider and passes
 * it to the static provideSmsMessageDao, which asks DatabaseModule.INSTANCE for the DAO and checks
 * the result before handing it back.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.dao.SmsMessageDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideSmsMessageDaoFactory implements Provider<SmsMessageDao> {
  private final Provider<ElrelixDatabase> databaseProvider;

  public DatabaseModule_ProvideSmsMessageDaoFactory(Provider<ElrelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SmsMessageDao get() {
    // No DAO is kept between calls, so each get() asks databaseProvider for a database again.
    return provideSmsMessageDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideSmsMessageDaoFactory create(
      Provider<ElrelixDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSmsMessageDaoFactory(databaseProvider);
  }

  public static SmsMessageDao provideSmsMessageDao(ElrelixDatabase database) {
    SmsMessageDao dao = DatabaseModule.INSTANCE.provideSmsMessageDao(database);
    // If the module returns null, this throws a NullPointerException, so a null DAO never reaches
    // the caller.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
