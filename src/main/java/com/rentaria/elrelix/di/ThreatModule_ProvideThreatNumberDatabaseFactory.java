/*
 * Builds the ThreatNumberDatabase from two inputs, a Context and a SpamReportDao, each obtained
 * from its own Provider. get() resolves both and forwards them to ThreatModule.INSTANCE through
 * the static provideThreatNumberDatabase, which rejects null. No database is kept between calls.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.data.ThreatNumberDatabase;
import com.rentaria.elrelix.data.dao.SpamReportDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ThreatModule_ProvideThreatNumberDatabaseFactory implements Provider<ThreatNumberDatabase> {
  private final Provider<Context> contextProvider;

  /**
   * Read on every get() alongside the Context. The DAO is an input to the database produced here,
   * not an output of it.
   */
  private final Provider<SpamReportDao> spamReportDaoProvider;

  public ThreatModule_ProvideThreatNumberDatabaseFactory(Provider<Context> contextProvider,
      Provider<SpamReportDao> spamReportDaoProvider) {
    this.contextProvider = contextProvider;
    this.spamReportDaoProvider = spamReportDaoProvider;
  }

  @Override
  public ThreatNumberDatabase get() {
    // contextProvider.get() runs before spamReportDaoProvider.get() because of Java's
    // left-to-right argument evaluation. If the Context lookup throws, the DAO is never requested.
    return provideThreatNumberDatabase(contextProvider.get(), spamReportDaoProvider.get());
  }

  public static ThreatModule_ProvideThreatNumberDatabaseFactory create(
      Provider<Context> contextProvider, Provider<SpamReportDao> spamReportDaoProvider) {
    return new ThreatModule_ProvideThreatNumberDatabaseFactory(contextProvider, spamReportDaoProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ThreatNumberDatabase provideThreatNumberDatabase(Context context,
      SpamReportDao spamReportDao) {
    ThreatNumberDatabase database = ThreatModule.INSTANCE.provideThreatNumberDatabase(context, spamReportDao);
    // A null database raises NullPointerException here instead of reaching the injection site.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
