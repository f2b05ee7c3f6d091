/*
 * Supplies a ThreatSyncManager built from a Context, a ThreatNumberDatabase, an
 * OnlineThreatFetcher and a SpamReportDao. Each input comes from its own Provider. get() resolves
 * all four in parameter order and passes them through the static provideThreatSyncManager to
 * ThreatModule.INSTANCE, which must not return null.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.data.OnlineThreatFetcher;
import com.rentaria.elrelix.data.ThreatNumberDatabase;
import com.rentaria.elrelix.data.dao.SpamReportDao;
import com.rentaria.elrelix.sync.ThreatSyncManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ThreatModule_ProvideThreatSyncManagerFactory implements Provider<ThreatSyncManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ThreatNumberDatabase> threatDatabaseProvider;

  private final Provider<OnlineThreatFetcher> onlineFetcherProvider;

  /**
   * The SpamReportDao goes to the sync manager directly and is also a constructor input of
   * ThreatNumberDatabase. Whether both receive the same instance depends on how the Providers are
   * bound.
   */
  private final Provider<SpamReportDao> spamReportDaoProvider;

  public ThreatModule_ProvideThreatSyncManagerFactory(Provider<Context> contextProvider,
      Provider<ThreatNumberDatabase> threatDatabaseProvider,
      Provider<OnlineThreatFetcher> onlineFetcherProvider,
      Provider<SpamReportDao> spamReportDaoProvider) {
    this.contextProvider = contextProvider;
    this.threatDatabaseProvider = threatDatabaseProvider;
    this.onlineFetcherProvider = onlineFetcherProvider;
    this.spamReportDaoProvider = spamReportDaoProvider;
  }

  @Override
  public ThreatSyncManager get() {
    // The evaluation order is context, database, fetcher, DAO. An exception from any get() stops
    // the later ones, and no manager is created.
    return provideThreatSyncManager(contextProvider.get(), threatDatabaseProvider.get(), onlineFetcherProvider.get(), spamReportDaoProvider.get());
  }

  /**
   * Mirrors the constructor, taking the same four Providers in the same order.
   */
  public static ThreatModule_ProvideThreatSyncManagerFactory create(
      Provider<Context> contextProvider, Provider<ThreatNumberDatabase> threatDatabaseProvider,
      Provider<OnlineThreatFetcher> onlineFetcherProvider,
      Provider<SpamReportDao> spamReportDaoProvider) {
    return new ThreatModule_ProvideThreatSyncManagerFactory(contextProvider, threatDatabaseProvider, onlineFetcherProvider, spamReportDaoProvider);
  }

  /**
   * The module's result passes Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ThreatSyncManager provideThreatSyncManager(Context context,
      ThreatNumberDatabase threatDatabase, OnlineThreatFetcher onlineFetcher, SpamReportDao spamReportDao) {
    ThreatSyncManager manager = ThreatModule.INSTANCE.provideThreatSyncManager(context, threatDatabase, onlineFetcher, spamReportDao);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
