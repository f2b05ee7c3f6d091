/*
 * Builds NumberClassifier objects from four providers: RiskEngine, UserBlocklistManager,
 * PlainLanguageTranslator and ThreatNumberDatabase. get resolves them in that order and forwards
 * them to newInstance, which calls the classifier constructor, so each call gives a new
 * classifier. If riskEngineProvider is itself a RiskEngine_Factory, whose get makes a new engine
 * each time, then every classifier receives its own RiskEngine.
 */
package com.rentaria.elrelix.engine.classifier;

import com.rentaria.elrelix.data.ThreatNumberDatabase;
import com.rentaria.elrelix.data.blocklist.UserBlocklistManager;
import com.rentaria.elrelix.engine.RiskEngine;
import com.rentaria.elrelix.engine.messaging.PlainLanguageTranslator;

import javax.inject.Provider;

public final class NumberClassifier_Factory implements Provider {
  private final Provider<RiskEngine> riskEngineProvider;

  private final Provider<UserBlocklistManager> userBlocklistProvider;

  private final Provider<PlainLanguageTranslator> translatorProvider;

  /**
   * Holds the ThreatNumberDatabase, which the classifier receives as its fourth constructor
   * argument, threatPool.
   */
  private final Provider<ThreatNumberDatabase> threatPoolProvider;

  public NumberClassifier_Factory(Provider<RiskEngine> riskEngineProvider,
      Provider<UserBlocklistManager> userBlocklistProvider,
      Provider<PlainLanguageTranslator> translatorProvider,
      Provider<ThreatNumberDatabase> threatPoolProvider) {
    this.riskEngineProvider = riskEngineProvider;
    this.userBlocklistProvider = userBlocklistProvider;
    this.translatorProvider = translatorProvider;
    this.threatPoolProvider = threatPoolProvider;
  }

  @Override
  public NumberClassifier get() {
    return newInstance(riskEngineProvider.get(), userBlocklistProvider.get(), translatorProvider.get(), threatPoolProvider.get());
  }

  public static NumberClassifier_Factory create(Provider<RiskEngine> riskEngineProvider,
      Provider<UserBlocklistManager> userBlocklistProvider,
      Provider<PlainLanguageTranslator> translatorProvider,
      Provider<ThreatNumberDatabase> threatPoolProvider) {
    return new NumberClassifier_Factory(riskEngineProvider, userBlocklistProvider, translatorProvider, threatPoolProvider);
  }

  public static NumberClassifier newInstance(RiskEngine riskEngine,
      UserBlocklistManager userBlocklist, PlainLanguageTranslator translator,
      ThreatNumberDatabase threatPool) {
    return new NumberClassifier(riskEngine, userBlocklist, translator, threatPool);
  }
}
