package com.rentaria.elrelix.engine.fusion;

import com.rentaria.elrelix.engine.forensics.AdvancedUrlForensics;
import com.rentaria.elrelix.engine.forensics.TextObfuscationDetector;

import javax.inject.Provider;

public final class ThreatFusionEngine_Factory implements Provider<ThreatFusionEngine> {
  private final Provider<AdvancedUrlForensics> urlForensicsProvider;

  private final Provider<TextObfuscationDetector> textObfuscationProvider;

  public ThreatFusionEngine_Factory(Provider<AdvancedUrlForensics> urlForensicsProvider,
      Provider<TextObfuscationDetector> textObfuscationProvider) {
    this.urlForensicsProvider = urlForensicsProvider;
    this.textObfuscationProvider = textObfuscationProvider;
  }

  @Override
  public ThreatFusionEngine get() {
    // Each call pulls fresh values from both providers, so whether two engines share their
    // forensics objects depends on how those providers are scoped.
    return newInstance(urlForensicsProvider.get(), textObfuscationProvider.get());
  }

  public static ThreatFusionEngine_Factory create(
      Provider<AdvancedUrlForensics> urlForensicsProvider,
      Provider<TextObfuscationDetector> textObfuscationProvider) {
    return new ThreatFusionEngine_Factory(urlForensicsProvider, textObfuscationProvider);
  }

  public static ThreatFusionEngine newInstance(AdvancedUrlForensics urlForensics,
      TextObfuscationDetector textObfuscationDetector) {
    return new ThreatFusionEngine(urlForensics, textObfuscationDetector);
  }
}
