/*
 * Creates CallerReputationDatabase objects from a SpamReportDao provider. create wraps the
 * provider in a factory, and get resolves the DAO on every call and passes it to newInstance,
 * which builds a new database object.
 */
package com.rentaria.elrelix.engine.callerid;

import com.rentaria.elrelix.data.dao.SpamReportDao;

import javax.inject.Provider;

public final class CallerReputationDatabase_Factory implements Provider {
  private final Provider<SpamReportDao> spamReportDaoProvider;

  public CallerReputationDatabase_Factory(Provider<SpamReportDao> spamReportDaoProvider) {
    this.spamReportDaoProvider = spamReportDaoProvider;
  }

  @Override
  public CallerReputationDatabase get() {
    return newInstance(spamReportDaoProvider.get());
  }

  public static CallerReputationDatabase_Factory create(
      Provider<SpamReportDao> spamReportDaoProvider) {
    return new CallerReputationDatabase_Factory(spamReportDaoProvider);
  }

  /**
   * Can be called directly when a DAO is already at hand.
   */
  public static CallerReputationDatabase newInstance(SpamReportDao spamReportDao) {
    return new CallerReputationDatabase(spamReportDao);
  }
}
