/*
 * Supplies DeepLinkAnalyzer objects through the Provider interface; create hands back one lazily
 * built shared factory, and each get builds a new analyzer.
 */
package com.rentaria.elrelix.engine.link;

import javax.inject.Provider;

public final class DeepLinkAnalyzer_Factory implements Provider<DeepLinkAnalyzer> {
  @Override
  public DeepLinkAnalyzer get() {
    return newInstance();
  }

  public static DeepLinkAnalyzer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkAnalyzer newInstance() {
    return new DeepLinkAnalyzer();
  }

  private static final class InstanceHolder {
    private static final DeepLinkAnalyzer_Factory INSTANCE = new DeepLinkAnalyzer_Factory();
  }
}
