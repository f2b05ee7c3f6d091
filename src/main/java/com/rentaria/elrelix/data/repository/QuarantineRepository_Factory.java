/*
 * Assembles a QuarantineRepository from five DAO providers: quarantined items, phishing alerts,
 * blocked calls, allowed senders and protection stats. The factory itself stores only providers.
 * Each get() resolves all five and passes them positionally to the repository constructor.
 * create() and the constructor take the providers in the same order, and newInstance builds the
 * repository directly from already resolved DAOs. A new repository is returned on every get().
 */
package com.rentaria.elrelix.data.repository;

import com.rentaria.elrelix.data.dao.AllowedSenderDao;
import com.rentaria.elrelix.data.dao.BlockedCallDao;
import com.rentaria.elrelix.data.dao.PhishingAlertDao;
import com.rentaria.elrelix.data.dao.ProtectionStatsDao;
import com.rentaria.elrelix.data.dao.QuarantinedItemDao;

import javax.inject.Provider;

public final class QuarantineRepository_Factory implements Provider {
  private final Provider<QuarantinedItemDao> quarantinedItemDaoProvider;

  private final Provider<PhishingAlertDao> phishingAlertDaoProvider;

  private final Provider<BlockedCallDao> blockedCallDaoProvider;

  private final Provider<AllowedSenderDao> allowedSenderDaoProvider;

  private final Provider<ProtectionStatsDao> protectionStatsDaoProvider;

  public QuarantineRepository_Factory(Provider<QuarantinedItemDao> quarantinedItemDaoProvider,
      Provider<PhishingAlertDao> phishingAlertDaoProvider,
      Provider<BlockedCallDao> blockedCallDaoProvider,
      Provider<AllowedSenderDao> allowedSenderDaoProvider,
      Provider<ProtectionStatsDao> protectionStatsDaoProvider) {
    this.quarantinedItemDaoProvider = quarantinedItemDaoProvider;
    this.phishingAlertDaoProvider = phishingAlertDaoProvider;
    this.blockedCallDaoProvider = blockedCallDaoProvider;
    this.allowedSenderDaoProvider = allowedSenderDaoProvider;
    this.protectionStatsDaoProvider = protectionStatsDaoProvider;
  }

  @Override
  public QuarantineRepository get() {
    // The providers are queried left to right, once each per call. Their order must match the
    // QuarantineRepository constructor parameters, because all five are distinct DAO types and the
    // constructor picks them by position.
    return newInstance(quarantinedItemDaoProvider.get(), phishingAlertDaoProvider.get(), blockedCallDaoProvider.get(), allowedSenderDaoProvider.get(), protectionStatsDaoProvider.get());
  }

  public static QuarantineRepository_Factory create(
      Provider<QuarantinedItemDao> quarantinedItemDaoProvider,
      Provider<PhishingAlertDao> phishingAlertDaoProvider,
      Provider<BlockedCallDao> blockedCallDaoProvider,
      Provider<AllowedSenderDao> allowedSenderDaoProvider,
      Provider<ProtectionStatsDao> protectionStatsDaoProvider) {
    // Unlike the no-argument factories in this package, every create() call returns a separate
    // factory rather than a shared singleton.
    return new QuarantineRepository_Factory(quarantinedItemDaoProvider, phishingAlertDaoProvider, blockedCallDaoProvider, allowedSenderDaoProvider, protectionStatsDaoProvider);
  }

  public static QuarantineRepository newInstance(QuarantinedItemDao quarantinedItemDao,
      PhishingAlertDao phishingAlertDao, BlockedCallDao blockedCallDao,
      AllowedSenderDao allowedSenderDao, ProtectionStatsDao protectionStatsDao) {
    // Quarantined items come first and protection stats last; ReportRepository_Factory uses a
    // different order for an overlapping set of DAOs.
    return new QuarantineRepository(quarantinedItemDao, phishingAlertDao, blockedCallDao, allowedSenderDao, protectionStatsDao);
  }
}
