/*
 * Serves VideoTrainingRepository instances through a no-input factory whose one shared instance
 * sits in a lazily initialised holder class.
 */
package com.rentaria.elrelix.data.repository;

import javax.inject.Provider;

public final class VideoTrainingRepository_Factory implements Provider {
  @Override
  public VideoTrainingRepository get() {
    // The shared factory does not cache its product; each get() returns a newly constructed
    // repository.
    return newInstance();
  }

  public static VideoTrainingRepository_Factory create() {
    // Always returns the holder's single INSTANCE, which is created the first time the holder
    // class is used.
    return InstanceHolder.instance();
  }

  public static VideoTrainingRepository newInstance() {
    return new VideoTrainingRepository();
  }

  public static final class InstanceHolder {
    private static final VideoTrainingRepository_Factory INSTANCE = new VideoTrainingRepository_Factory();

    private InstanceHolder() {}

    public static VideoTrainingRepository_Factory instance() {
      return INSTANCE;
    }
  }
}
