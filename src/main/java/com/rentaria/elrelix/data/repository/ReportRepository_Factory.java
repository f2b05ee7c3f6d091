/*
 * Builds a ReportRepository from four DAO providers: protection stats, phishing alerts, blocked
 * calls and quarantined items. Providers are stored at construction, and each get() resolves all
 * four and passes them positionally. A new repository is produced per call, and every create()
 * call makes a distinct factory.
 */
package com.rentaria.elrelix.data.repository;

import com.rentaria.elrelix.data.dao.BlockedCallDao;
import com.rentaria.elrelix.data.dao.PhishingAlertDao;
import com.rentaria.elrelix.data.dao.ProtectionStatsDao;
import com.rentaria.elrelix.data.dao.QuarantinedItemDao;

import javax.inject.Provider;

public final class ReportRepository_Factory implements Provider {
  private final Provider<ProtectionStatsDao> protectionStatsDaoProvider;

  private final Provider<PhishingAlertDao> phishingAlertDaoProvider;

  private final Provider<BlockedCallDao> blockedCallDaoProvider;

  private final Provider<QuarantinedItemDao> quarantinedItemDaoProvider;

  public ReportRepository_Factory(Provider<ProtectionStatsDao> protectionStatsDaoProvider,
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
    // Unlike QuarantineRepository_Factory, protection stats come first and quarantined items last
    // here. Each DAO must stay in the slot that the ReportRepository constructor expects.
    return newInstance(protectionStatsDaoProvider.get(), phishingAlertDaoProvider.get(), blockedCallDaoProvider.get(), quarantinedItemDaoProvider.get());
  }

  public static ReportRepository_Factory create(
      Provider<ProtectionStatsDao> protectionStatsDaoProvider,
      Provider<PhishingAlertDao> phishingAlertDaoProvider,
      Provider<BlockedCallDao> blockedCallDaoProvider,
      Provider<QuarantinedItemDao> quarantinedItemDaoProvider) {
    // Takes the same four providers in the same order as the constructor, with no caching of the
    // resulting factory.
    return new ReportRepository_Factory(protectionStatsDaoProvider, phishingAlertDaoProvider, blockedCallDaoProvider, quarantinedItemDaoProvider);
  }

  public static ReportRepository newInstance(ProtectionStatsDao protectionStatsDao,
      PhishingAlertDao phishingAlertDao, BlockedCallDao blockedCallDao,
      QuarantinedItemDao quarantinedItemDao) {
    // Useful when the DAOs are already resolved. The argument order is the same as in get().
    return new ReportRepository(protectionStatsDao, phishingAlertDao, blockedCallDao, quarantinedItemDao);
  }
}
