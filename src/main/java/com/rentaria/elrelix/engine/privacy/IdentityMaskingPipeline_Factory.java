/*
 * Supplies IdentityMaskingPipeline objects through the Provider interface. The factory itself is
 * one shared instance from a lazily initialised holder, but get never reuses a pipeline and builds
 * a new one per call.
 */
package com.rentaria.elrelix.engine.privacy;

import javax.inject.Provider;

public final class IdentityMaskingPipeline_Factory implements Provider<IdentityMaskingPipeline> {
  @Override
  public IdentityMaskingPipeline get() {
    return newInstance();
  }

  public static IdentityMaskingPipeline_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdentityMaskingPipeline newInstance() {
    return new IdentityMaskingPipeline();
  }

  private static final class InstanceHolder {
    private static final IdentityMaskingPipeline_Factory INSTANCE = new IdentityMaskingPipeline_Factory();
  }
}
