/*
 * Builds RiskEngine objects for dependency injection: get pulls a ThreatFusionEngine from the
 * stored provider on each call and hands it to newInstance, which calls the RiskEngine
 * constructor.
 */
package com.rentaria.elrelix.engine;

import com.rentaria.elrelix.engine.fusion.ThreatFusionEngine;

import javax.inject.Provider;

public final class RiskEngine_Factory implements Provider {
  private final Provider<ThreatFusionEngine> fusionEngineProvider;

  public RiskEngine_Factory(Provider<ThreatFusionEngine> fusionEngineProvider) {
    this.fusionEngineProvider = fusionEngineProvider;
  }

  @Override
  public RiskEngine get() {
    return newInstance(fusionEngineProvider.get());
  }

  public static RiskEngine_Factory create(Provider<ThreatFusionEngine> fusionEngineProvider) {
    return new RiskEngine_Factory(fusionEngineProvider);
  }

  /**
   * Static, so a caller that already holds a ThreatFusionEngine can build a RiskEngine without a
   * provider.
   */
  public static RiskEngine newInstance(ThreatFusionEngine fusionEngine) {
    return new RiskEngine(fusionEngine);
  }
}
