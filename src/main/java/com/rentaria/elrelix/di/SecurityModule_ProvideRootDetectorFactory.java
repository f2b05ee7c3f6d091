/*
 * Builds a RootDetector for injection: get() fetches a Context from the stored Provider and routes
 * it through the static provideRootDetector, which asks SecurityModule.INSTANCE for the detector
 * and fails fast on null.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.security.RootDetector;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SecurityModule_ProvideRootDetectorFactory implements Provider<RootDetector> {
  private final Provider<Context> contextProvider;

  public SecurityModule_ProvideRootDetectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RootDetector get() {
    // The Context is resolved here rather than in the constructor, so create() can run before any
    // Context is available.
    return provideRootDetector(contextProvider.get());
  }

  public static SecurityModule_ProvideRootDetectorFactory create(
      Provider<Context> contextProvider) {
    return new SecurityModule_ProvideRootDetectorFactory(contextProvider);
  }

  /**
   * Callable directly with a Context. The detector passes
   * Preconditions.checkNotNullFromProvides before it is handed back.
   */
  public static RootDetector provideRootDetector(Context context) {
    RootDetector detector = SecurityModule.INSTANCE.provideRootDetector(context);
    Preconditions.checkNotNullFromProvides(detector);
    return detector;
  }
}
