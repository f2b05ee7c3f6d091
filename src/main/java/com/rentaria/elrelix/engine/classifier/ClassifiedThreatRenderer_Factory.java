/*
 * Makes ClassifiedThreatRenderer objects, which need no dependencies; create returns one shared
 * factory held by InstanceHolder, while get still builds a new renderer on every call.
 */
package com.rentaria.elrelix.engine.classifier;

import javax.inject.Provider;

public final class ClassifiedThreatRenderer_Factory implements Provider {
  @Override
  public ClassifiedThreatRenderer get() {
    return newInstance();
  }

  public static ClassifiedThreatRenderer_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ClassifiedThreatRenderer newInstance() {
    return new ClassifiedThreatRenderer();
  }

  /**
   * Under JVM class loading rules, INSTANCE is set only when InstanceHolder is first used, on the
   * first getInstance call.
   */
  public static final class InstanceHolder {
    private static final ClassifiedThreatRenderer_Factory INSTANCE = new ClassifiedThreatRenderer_Factory();

    private InstanceHolder() {}

    public static ClassifiedThreatRenderer_Factory getInstance() {
      return INSTANCE;
    }
  }
}
