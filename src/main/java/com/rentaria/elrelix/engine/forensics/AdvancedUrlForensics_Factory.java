/*
 * Supplies AdvancedUrlForensics objects through the javax.inject Provider interface: create always
 * returns one shared factory kept in a holder class, while each get builds a new instance.
 */
package com.rentaria.elrelix.engine.forensics;

import javax.inject.Provider;

public final class AdvancedUrlForensics_Factory implements Provider<AdvancedUrlForensics> {
  @Override
  public AdvancedUrlForensics get() {
    return newInstance();
  }

  public static AdvancedUrlForensics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvancedUrlForensics newInstance() {
    return new AdvancedUrlForensics();
  }

  private static final class InstanceHolder {
    private static final AdvancedUrlForensics_Factory INSTANCE = new AdvancedUrlForensics_Factory();
  }
}
