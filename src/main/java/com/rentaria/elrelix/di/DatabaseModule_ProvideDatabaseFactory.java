package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.data.ElrelixDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provider of ElrelixDatabase, the type every DAO factory here depends on. Each get() looks up
 * the Context again and calls the module again.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements Provider<ElrelixDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ElrelixDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static ElrelixDatabase provideDatabase(Context context) {
    ElrelixDatabase database = DatabaseModule.INSTANCE.provideDatabase(context);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
