/*
 * Creates BackupManager objects for the graph: get() takes a Context from the held Provider and
 * goes through the static provideBackupManager, which calls UtilityModule.INSTANCE and rejects
 * null.
 */
package com.rentaria.elrelix.di;

import android.content.Context;

import com.rentaria.elrelix.util.BackupManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UtilityModule_ProvideBackupManagerFactory implements Provider<BackupManager> {
  private final Provider<Context> contextProvider;

  public UtilityModule_ProvideBackupManagerFactory(Provider<Context> contextProvider) {
    // Only stores the Provider. No Context is requested until get() runs.
    this.contextProvider = contextProvider;
  }

  @Override
  public BackupManager get() {
    return provideBackupManager(contextProvider.get());
  }

  public static UtilityModule_ProvideBackupManagerFactory create(
      Provider<Context> contextProvider) {
    return new UtilityModule_ProvideBackupManagerFactory(contextProvider);
  }

  /**
   * Static form for callers holding a Context. The result passes Preconditions.checkNotNullFromProvides before
   * return.
   */
  public static BackupManager provideBackupManager(Context context) {
    BackupManager manager = UtilityModule.INSTANCE.provideBackupManager(context);
    // Throws NullPointerException when the module returns null, so callers on this path never
    // receive a null manager.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
