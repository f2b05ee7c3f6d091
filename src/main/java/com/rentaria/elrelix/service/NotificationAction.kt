package com.rentaria.elrelix.service

import android.app.PendingIntent

/**
 * Quick action button for interactive notifications.
 */
data class NotificationAction(
    val iconResId: Int,
    val label: String,
    val pendingIntent: PendingIntent
)
