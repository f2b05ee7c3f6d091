package com.rentaria.elrelix.util

import android.content.Context

/**
 * Provided once per application by UtilityModule with the application context. No caller uses a
 * member yet.
 */
class BackupManager(private val context: Context)
