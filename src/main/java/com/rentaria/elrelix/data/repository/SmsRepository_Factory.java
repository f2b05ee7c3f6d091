/*
 * Builds SmsRepository instances from three providers: Context, SmsMessageDao and RiskEngine. The
 * providers are held for the factory's lifetime. Each get() resolves all three and passes them in
 * that order to the repository constructor, yielding a new repository per call.
 */
package com.rentaria.elrelix.data.repository;

import android.content.Context;

import com.rentaria.elrelix.data.dao.SmsMessageDao;
import com.rentaria.elrelix.engine.RiskEngine;

import javax.inject.Provider;

public final class SmsRepository_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<SmsMessageDao> smsMessageDaoProvider;

  private final Provider<RiskEngine> riskEngineProvider;

  public SmsRepository_Factory(Provider<Context> contextProvider,
      Provider<SmsMessageDao> smsMessageDaoProvider, Provider<RiskEngine> riskEngineProvider) {
    this.contextProvider = contextProvider;
    this.smsMessageDaoProvider = smsMessageDaoProvider;
    this.riskEngineProvider = riskEngineProvider;
  }

  @Override
  public SmsRepository get() {
    // The three providers are resolved left to right, once each per call, so a provider that
    // creates new objects gives each repository its own Context, DAO and engine.
    return newInstance(contextProvider.get(), smsMessageDaoProvider.get(), riskEngineProvider.get());
  }

  public static SmsRepository_Factory create(Provider<Context> contextProvider,
      Provider<SmsMessageDao> smsMessageDaoProvider, Provider<RiskEngine> riskEngineProvider) {
    // Returns a new factory on every call and shares nothing between factories.
    return new SmsRepository_Factory(contextProvider, smsMessageDaoProvider, riskEngineProvider);
  }

  public static SmsRepository newInstance(Context context, SmsMessageDao smsMessageDao,
      RiskEngine riskEngine) {
    // Takes already resolved dependencies in the same order that get() passes them.
    return new SmsRepository(context, smsMessageDao, riskEngine);
  }
}
