/*
 * Supplies an EmulatorDetector: get() resolves a Context through the stored provider, then the
 * static provideEmulatorDetector gets the detector from SecurityModule.INSTANCE and checks it for
 * null before returning it.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.security.EmulatorDetector;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SecurityModule_ProvideEmulatorDetectorFactory implements Provider<EmulatorDetector> {
  private final Provider<Context> contextProvider;

  public SecurityModule_ProvideEmulatorDetectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EmulatorDetector get() {
    // No detector is kept between calls, so each call goes back to contextProvider and to the
    // module.
    return provideEmulatorDetector(contextProvider.get());
  }

  public static SecurityModule_ProvideEmulatorDetectorFactory create(
      Provider<Context> contextProvider) {
    return new SecurityModule_ProvideEmulatorDetectorFactory(contextProvider);
  }

  public static EmulatorDetector provideEmulatorDetector(Context context) {
    EmulatorDetector detector = SecurityModule.INSTANCE.provideEmulatorDetector(context);
    // If the module returns null, this throws a NullPointerException instead of returning null.
    Preconditions.checkNotNullFromProvides(detector);
    return detector;
  }
}
