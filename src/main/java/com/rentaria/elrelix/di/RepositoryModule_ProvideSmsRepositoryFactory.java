/*
 * Supplies an SmsRepository built from a Context, an SmsMessageDao and a RiskEngine. get()
 * resolves all three through their providers, and the static provideSmsRepository hands them to
 * RepositoryModule.INSTANCE and checks the result for null. The argument order is Context, DAO,
 * engine, and it is the same in the constructor, create() and the module call.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.data.dao.SmsMessageDao;
import com.rentaria.elrelix.data.repository.SmsRepository;
import com.rentaria.elrelix.engine.RiskEngine;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideSmsRepositoryFactory implements Provider<SmsRepository> {
  /**
   * The three providers are kept unresolved until get(), so building the factory requests none of
   * them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SmsMessageDao> smsMessageDaoProvider;

  private final Provider<RiskEngine> riskEngineProvider;

  public RepositoryModule_ProvideSmsRepositoryFactory(Provider<Context> contextProvider,
      Provider<SmsMessageDao> smsMessageDaoProvider, Provider<RiskEngine> riskEngineProvider) {
    this.contextProvider = contextProvider;
    this.smsMessageDaoProvider = smsMessageDaoProvider;
    this.riskEngineProvider = riskEngineProvider;
  }

  @Override
  public SmsRepository get() {
    // Java evaluates the arguments left to right, so the Context is resolved first and the risk
    // engine last. If a provider throws, the later ones and the module are not reached.
    return provideSmsRepository(contextProvider.get(), smsMessageDaoProvider.get(), riskEngineProvider.get());
  }

  public static RepositoryModule_ProvideSmsRepositoryFactory create(Provider<Context> contextProvider,
      Provider<SmsMessageDao> smsMessageDaoProvider, Provider<RiskEngine> riskEngineProvider) {
    return new RepositoryModule_ProvideSmsRepositoryFactory(contextProvider, smsMessageDaoProvider, riskEngineProvider);
  }

  public static SmsRepository provideSmsRepository(Context context, SmsMessageDao smsMessageDao,
      RiskEngine riskEngine) {
    // The repository is built only from the three values passed in, in parameter order.
    SmsRepository repository = RepositoryModule.INSTANCE.provideSmsRepository(context, smsMessageDao, riskEngine);
    // If the module returns null, this throws a NullPointerException.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
