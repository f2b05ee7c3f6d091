/*
 * Supplies FeedbackRepository instances through a factory that needs no inputs and is shared as
 * one static instance.
 */
package com.rentaria.elrelix.data.repository;

import javax.inject.Provider;

public final class FeedbackRepository_Factory implements Provider {
  @Override
  public FeedbackRepository get() {
    // Every call builds a new FeedbackRepository, even though the factory itself is shared.
    return newInstance();
  }

  public static FeedbackRepository_Factory create() {
    // The holder class is initialised on first use, so INSTANCE is created lazily and every
    // create() returns that same object.
    return InstanceHolder.instance();
  }

  public static FeedbackRepository newInstance() {
    return new FeedbackRepository();
  }

  public static final class InstanceHolder {
    private static final FeedbackRepository_Factory INSTANCE = new FeedbackRepository_Factory();

    private InstanceHolder() {}

    public static FeedbackRepository_Factory instance() {
      return INSTANCE;
    }
  }
}
