/*
 * Assembles a SecurityGuardian from seven collaborators, each arriving through its own Provider.
 * get() resolves all seven and hands them, in a fixed order, to the static
 * provideSecurityGuardian. That method calls SecurityModule.INSTANCE and rejects a null result.
 * Callers that already hold the seven objects can call provideSecurityGuardian directly and skip
 * the Providers. Nothing is cached here, so each get() resolves every collaborator again and
 * repeats the module call.
 */
package com.rentaria.elrelix.di;

import com.rentaria.elrelix.security.AntiTamper;
import com.rentaria.elrelix.security.EmulatorDetector;
import com.rentaria.elrelix.security.IntegrityChecker;
import com.rentaria.elrelix.security.NetworkSecurityManager;
import com.rentaria.elrelix.security.RootDetector;
import com.rentaria.elrelix.security.RuntimeProtection;
import com.rentaria.elrelix.security.SecureStorageManager;
import com.rentaria.elrelix.security.SecurityGuardian;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SecurityModule_ProvideSecurityGuardianFactory implements Provider<SecurityGuardian> {
  /**
   * There are seven Provider fields, one for each parameter of provideSecurityGuardian. Each is
   * fixed at construction and read on every get().
   */
  private final Provider<RootDetector> rootDetectorProvider;

  private final Provider<IntegrityChecker> integrityCheckerProvider;

  private final Provider<AntiTamper> antiTamperProvider;

  private final Provider<EmulatorDetector> emulatorDetectorProvider;

  private final Provider<RuntimeProtection> runtimeProtectionProvider;

  private final Provider<NetworkSecurityManager> networkSecurityManagerProvider;

  private final Provider<SecureStorageManager> secureStorageManagerProvider;

  /**
   * The seven parameters all have different element types, so swapping two of them in a call would
   * fail to compile instead of silently miswiring the guardian.
   */
  public SecurityModule_ProvideSecurityGuardianFactory(Provider<RootDetector> rootDetectorProvider,
      Provider<IntegrityChecker> integrityCheckerProvider,
      Provider<AntiTamper> antiTamperProvider,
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
    // Java evaluates arguments left to right, so rootDetectorProvider.get() runs first and
    // secureStorageManagerProvider.get() last. If any of them throws, the later ones are never
    // called and no guardian is built.
    return provideSecurityGuardian(rootDetectorProvider.get(), integrityCheckerProvider.get(), antiTamperProvider.get(), emulatorDetectorProvider.get(), runtimeProtectionProvider.get(), networkSecurityManagerProvider.get(), secureStorageManagerProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor, taking the same seven Providers in the
   * same order.
   */
  public static SecurityModule_ProvideSecurityGuardianFactory create(
      Provider<RootDetector> rootDetectorProvider,
      Provider<IntegrityChecker> integrityCheckerProvider,
      Provider<AntiTamper> antiTamperProvider,
      Provider<EmulatorDetector> emulatorDetectorProvider,
      Provider<RuntimeProtection> runtimeProtectionProvider,
      Provider<NetworkSecurityManager> networkSecurityManagerProvider,
      Provider<SecureStorageManager> secureStorageManagerProvider) {
    return new SecurityModule_ProvideSecurityGuardianFactory(rootDetectorProvider, integrityCheckerProvider, antiTamperProvider, emulatorDetectorProvider, runtimeProtectionProvider, networkSecurityManagerProvider, secureStorageManagerProvider);
  }

  /**
   * Usable without Providers when all seven collaborators are already built. The guardian passes
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SecurityGuardian provideSecurityGuardian(RootDetector rootDetector,
      IntegrityChecker integrityChecker, AntiTamper antiTamper,
      EmulatorDetector emulatorDetector, RuntimeProtection runtimeProtection,
      NetworkSecurityManager networkSecurityManager,
      SecureStorageManager secureStorageManager) {
    // The seven arguments are forwarded unchanged. This method null-checks only the returned
    // guardian, not its inputs.
    SecurityGuardian guardian = SecurityModule.INSTANCE.provideSecurityGuardian(rootDetector, integrityChecker, antiTamper, emulatorDetector, runtimeProtection, networkSecurityManager, secureStorageManager);
    Preconditions.checkNotNullFromProvides(guardian);
    return guardian;
  }
}
