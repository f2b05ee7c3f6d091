/*
 * Supplies a ReportRepository built from four DAOs: protection stats, phishing alerts, blocked
 * calls and quarantined items. get() resolves each through its stored provider and passes them to
 * the static provideReportRepository, which asks RepositoryModule.INSTANCE for the repository and
 * checks it for null. Here protection stats comes first, which differs from the quarantine
 * factory's order, and no AllowedSenderDao is involved.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.dao.BlockedCallDao;
import com.rentaria.elrelix.data.dao.PhishingAlertDao;
import com.rentaria.elrelix.data.dao.ProtectionStatsDao;
import com.rentaria.elrelix.data.dao.QuarantinedItemDao;
import com.rentaria.elrelix.data.repository.ReportRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideReportRepositoryFactory implements Provider<ReportRepository> {
  /**
   * The field order matches the constructor, create() and the module call, with protection stats
   * first.
   */
  private final Provider<ProtectionStatsDao> protectionStatsDaoProvider;

  private final Provider<PhishingAlertDao> phishingAlertDaoProvider;

  private final Provider<BlockedCallDao> blockedCallDaoProvider;

  private final Provider<QuarantinedItemDao> quarantinedItemDaoProvider;

  public RepositoryModule_ProvideReportRepositoryFactory(
      Provider<ProtectionStatsDao> protectionStatsDaoProvider,
      Provider<PhishingAlertDao> phishingAlertDaoProvider,
      Provider<BlockedCallDao> blockedCallDaoProvider,
      Provider<QuarantinedItemDao> quarantinedItemDaoProvider) {
    this.protectionStatsDaoProvider = protectionStatsDaoProvider;
    this.phishingAlertDaoProvider = phishingAlertDaoProvider;
    this.blockedCallDaoProvider = blockedCallDaoProvider;
    this.quarantinedItemDaoProvider = quarantinedItemDaoProvider;
  }

  @Override
  public ReportRepository get() {
    // The four DAOs are resolved left to right. A provider that throws stops the later ones from
    // being asked and keeps the module from being called.
    return provideReportRepository(protectionStatsDaoProvider.get(), phishingAlertDaoProvider.get(), blockedCallDaoProvider.get(), quarantinedItemDaoProvider.get());
  }

  public static RepositoryModule_ProvideReportRepositoryFactory create(
      Provider<ProtectionStatsDao> protectionStatsDaoProvider,
      Provider<PhishingAlertDao> phishingAlertDaoProvider,
      Provider<BlockedCallDao> blockedCallDaoProvider,
      Provider<QuarantinedItemDao> quarantinedItemDaoProvider) {
    // Because the four provider types differ, a swapped argument here fails to compile.
    return new RepositoryModule_ProvideReportRepositoryFactory(protectionStatsDaoProvider, phishingAlertDaoProvider, blockedCallDaoProvider, quarantinedItemDaoProvider);
  }

  /**
   * The parameter order matches get() and the module method. It lets a caller that already holds
   * all four DAOs skip the providers.
   */
  public static ReportRepository provideReportRepository(ProtectionStatsDao protectionStatsDao,
      PhishingAlertDao phishingAlertDao, BlockedCallDao blockedCallDao,
      QuarantinedItemDao quarantinedItemDao) {
    // The repository returned is the module's own reference after Preconditions.checkNotNullFromProvides.
    ReportRepository repository = RepositoryModule.INSTANCE.provideReportRepository(protectionStatsDao, phishingAlertDao, blockedCallDao, quarantinedItemDao);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
