/*
 * Supplies a QuarantineRepository built from five DAOs. Each DAO has its own provider, stored in a
 * field. get() resolves all five and passes them to the static provideQuarantineRepository, which
 * asks RepositoryModule.INSTANCE for the repository and checks the result for null. The order is
 * quarantined items, phishing alerts, blocked calls, allowed senders, then protection stats, and
 * it is the same in the constructor, create() and the module call.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.data.dao.AllowedSenderDao;
import com.rentaria.elrelix.data.dao.BlockedCallDao;
import com.rentaria.elrelix.data.dao.PhishingAlertDao;
import com.rentaria.elrelix.data.dao.ProtectionStatsDao;
import com.rentaria.elrelix.data.dao.QuarantinedItemDao;
import com.rentaria.elrelix.data.repository.QuarantineRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideQuarantineRepositoryFactory implements Provider<QuarantineRepository> {
  /**
   * Each of the five providers is resolved only inside get(), so building the factory touches no
   * DAO.
   */
  private final Provider<QuarantinedItemDao> quarantinedItemDaoProvider;

  private final Provider<PhishingAlertDao> phishingAlertDaoProvider;

  private final Provider<BlockedCallDao> blockedCallDaoProvider;

  private final Provider<AllowedSenderDao> allowedSenderDaoProvider;

  private final Provider<ProtectionStatsDao> protectionStatsDaoProvider;

  public RepositoryModule_ProvideQuarantineRepositoryFactory(
      Provider<QuarantinedItemDao> quarantinedItemDaoProvider,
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
    // The five DAO types all differ, so swapping two arguments fails to compile instead of wiring
    // the wrong DAO. They are resolved left to right, and if one provider throws, the DAOs after
    // it are never requested.
    return provideQuarantineRepository(quarantinedItemDaoProvider.get(), phishingAlertDaoProvider.get(), blockedCallDaoProvider.get(), allowedSenderDaoProvider.get(), protectionStatsDaoProvider.get());
  }

  public static RepositoryModule_ProvideQuarantineRepositoryFactory create(
      Provider<QuarantinedItemDao> quarantinedItemDaoProvider,
      Provider<PhishingAlertDao> phishingAlertDaoProvider,
      Provider<BlockedCallDao> blockedCallDaoProvider,
      Provider<AllowedSenderDao> allowedSenderDaoProvider,
      Provider<ProtectionStatsDao> protectionStatsDaoProvider) {
    // This builds a new factory on every call. The parameter order matches the constructor
    // exactly.
    return new RepositoryModule_ProvideQuarantineRepositoryFactory(quarantinedItemDaoProvider, phishingAlertDaoProvider, blockedCallDaoProvider, allowedSenderDaoProvider, protectionStatsDaoProvider);
  }

  public static QuarantineRepository provideQuarantineRepository(
      QuarantinedItemDao quarantinedItemDao, PhishingAlertDao phishingAlertDao,
      BlockedCallDao blockedCallDao, AllowedSenderDao allowedSenderDao,
      ProtectionStatsDao protectionStatsDao) {
    // The DAOs are passed in the same order as this method's parameters. The module alone decides
    // how they are combined.
    QuarantineRepository repository = RepositoryModule.INSTANCE.provideQuarantineRepository(quarantinedItemDao, phishingAlertDao, blockedCallDao, allowedSenderDao, protectionStatsDao);
    // If the module returns null, this throws a NullPointerException.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
