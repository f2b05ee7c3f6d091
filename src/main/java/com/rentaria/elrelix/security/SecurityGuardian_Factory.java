/*
 * Builds SecurityGuardian objects from seven dependency providers: RootDetector, IntegrityChecker,
 * AntiTamper, EmulatorDetector, RuntimeProtection, NetworkSecurityManager and
 * SecureStorageManager. The constructor only stores the providers. get resolves all seven and
 * hands them to newInstance, which passes them to the SecurityGuardian constructor in the same
 * order.
 */
package com.rentaria.elrelix.security;

import javax.inject.Provider;

public final class SecurityGuardian_Factory implements Provider<SecurityGuardian> {
  private final Provider<RootDetector> rootDetectorProvider;

  private final Provider<IntegrityChecker> integrityCheckerProvider;

  private final Provider<AntiTamper> antiTamperProvider;

  private final Provider<EmulatorDetector> emulatorDetectorProvider;

  private final Provider<RuntimeProtection> runtimeProtectionProvider;

  private final Provider<NetworkSecurityManager> networkSecurityManagerProvider;

  private final Provider<SecureStorageManager> secureStorageManagerProvider;

  /**
   * Every parameter has a distinct type, so passing them in the wrong order in get, create or
   * newInstance fails to compile rather than wiring the wrong dependency.
   */
  public SecurityGuardian_Factory(Provider<RootDetector> rootDetectorProvider,
      Provider<IntegrityChecker> integrityCheckerProvider, Provider<AntiTamper> antiTamperProvider,
      Provider<EmulatorDetector> emulatorDetectorProvider,
      Provider<RuntimeProtection> runtimeProtectionProvider,
      Provider<NetworkSecurityManager> networkSecurityManagerProvider,
      Provider<SecureStorageManager> secureStorageManagerProvider) {
    this.rootDetectorProvider = rootDetectorProvider;
    this.integrityCheckerProvider = integrityCheckerProvider;
    this.antiTamperProvider = antiTamperProvider;
    this.emulatorDetectorProvider = emulatorDetectorProvider;
    this.runtimeProtectionProvider = runtimeProtectionProvider;
    this.networkSecurityManagerProvider = networkSecurityManagerProvider;
    this.secureStorageManagerProvider = secureStorageManagerProvider;
  }

  @Override
  public SecurityGuardian get() {
    // The providers are queried left to right, RootDetector first and SecureStorageManager last,
    // so any side effects of building them run in that order. Each get call queries all seven
    // again.
    return newInstance(rootDetectorProvider.get(), integrityCheckerProvider.get(), antiTamperProvider.get(), emulatorDetectorProvider.get(), runtimeProtectionProvider.get(), networkSecurityManagerProvider.get(), secureStorageManagerProvider.get());
  }

  public static SecurityGuardian_Factory create(Provider<RootDetector> rootDetectorProvider,
      Provider<IntegrityChecker> integrityCheckerProvider,
      Provider<AntiTamper> antiTamperProvider, Provider<EmulatorDetector> emulatorDetectorProvider,
      Provider<RuntimeProtection> runtimeProtectionProvider,
      Provider<NetworkSecurityManager> networkSecurityManagerProvider,
      Provider<SecureStorageManager> secureStorageManagerProvider) {
    // A new factory is made each time, since each one is tied to the provider set it was given.
    return new SecurityGuardian_Factory(rootDetectorProvider, integrityCheckerProvider, antiTamperProvider, emulatorDetectorProvider, runtimeProtectionProvider, networkSecurityManagerProvider, secureStorageManagerProvider);
  }

  public static SecurityGuardian newInstance(RootDetector rootDetector,
      IntegrityChecker integrityChecker, AntiTamper antiTamper, EmulatorDetector emulatorDetector,
      RuntimeProtection runtimeProtection, NetworkSecurityManager networkSecurityManager,
      SecureStorageManager secureStorageManager) {
    // Bypasses the providers, so a caller that already holds the seven objects can build a
    // guardian directly.
    return new SecurityGuardian(rootDetector, integrityChecker, antiTamper, emulatorDetector, runtimeProtection, networkSecurityManager, secureStorageManager);
  }
}
