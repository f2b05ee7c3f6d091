package com.rentaria.elrelix.domain.usecase

import com.rentaria.elrelix.util.BackupManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected singleton constructed with a BackupManager; the class has no body or members.
 */
@Singleton
class RestoreDataUseCase @Inject constructor(
    backupManager: BackupManager
)
