/*
 * Provides the device and app security checks as singletons built from the application context,
 * then combines seven of them into SecurityGuardian. Because each check is scoped, the guardian
 * holds the same instances that any other class injecting a single check would receive. AppScanner
 * is provided on its own and is not one of the guardian's inputs.
 */
package com.rentaria.elrelix.di

import android.content.Context
import com.rentaria.elrelix.security.AntiTamper
import com.rentaria.elrelix.security.AppScanner
import com.rentaria.elrelix.security.EmulatorDetector
import com.rentaria.elrelix.security.IntegrityChecker
import com.rentaria.elrelix.security.NetworkSecurityManager
import com.rentaria.elrelix.security.RootDetector
import com.rentaria.elrelix.security.RuntimeProtection
import com.rentaria.elrelix.security.SecureStorageManager
import com.rentaria.elrelix.security.SecurityGuardian
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SecurityModule {

    /**
     * Each single-check provider takes only the application context, so none depends on another
     * and Dagger may build them in any order.
     */
    @Provides
    @Singleton
    fun provideRootDetector(@ApplicationContext context: Context): RootDetector =
        RootDetector(context)

    @Provides
    @Singleton
    fun provideIntegrityChecker(@ApplicationContext context: Context): IntegrityChecker =
        IntegrityChecker(context)

    @Provides
    @Singleton
    fun provideAntiTamper(@ApplicationContext context: Context): AntiTamper =
        AntiTamper(context)

    @Provides
    @Singleton
    fun provideEmulatorDetector(@ApplicationContext context: Context): EmulatorDetector =
        EmulatorDetector(context)

    @Provides
    @Singleton
    fun provideRuntimeProtection(@ApplicationContext context: Context): RuntimeProtection =
        RuntimeProtection(context)

    @Provides
    @Singleton
    fun provideNetworkSecurityManager(@ApplicationContext context: Context): NetworkSecurityManager =
        NetworkSecurityManager(context)

    @Provides
    @Singleton
    fun provideAppScanner(@ApplicationContext context: Context): AppScanner =
        AppScanner(context)

    /**
     * Also handed to the guardian, so the guardian and direct injectors share this storage manager
     * instance.
     */
    @Provides
    @Singleton
    fun provideSecureStorageManager(@ApplicationContext context: Context): SecureStorageManager =
        SecureStorageManager(context)

    /**
     * Dagger builds all seven checks before this runs; arguments are positional, so their order
     * must match the SecurityGuardian constructor.
     */
    @Provides
    @Singleton
    fun provideSecurityGuardian(
        rootDetector: RootDetector,
        integrityChecker: IntegrityChecker,
        antiTamper: AntiTamper,
        emulatorDetector: EmulatorDetector,
        runtimeProtection: RuntimeProtection,
        networkSecurityManager: NetworkSecurityManager,
        secureStorageManager: SecureStorageManager
    ): SecurityGuardian = SecurityGuardian(
        rootDetector, integrityChecker, antiTamper, emulatorDetector,
        runtimeProtection, networkSecurityManager, secureStorageManager
    )
}
