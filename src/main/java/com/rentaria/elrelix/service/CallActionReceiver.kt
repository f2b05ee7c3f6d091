/*
 * Handles notification actions that mark a phone number as allowed or blocked. onReceive reads the
 * number from the "phone_number" extra and starts the store write on a background coroutine. It
 * then cancels the notification whose id is the number's hash plus 8000 and shows a toast right
 * away. The toast appears before the write completes and is shown even if the write fails.
 */
package com.rentaria.elrelix.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.rentaria.elrelix.ElrelixApplication
import com.rentaria.elrelix.data.blocklist.UserBlocklistEntryPoint
import com.rentaria.elrelix.data.entity.AllowedSenderEntity
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CallActionReceiver : BroadcastReceiver() {
    /**
     * Shared by both actions. SupervisorJob keeps one failed launch from cancelling the scope, so
     * later broadcasts handled by this instance can still launch.
     */
    private val receiverScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        // If the extra is missing, neither action does anything.
        val phoneNumber = intent.getStringExtra("phone_number") ?: return

        // Any other action is ignored once the number has been read.
        when (intent.action) {
            "com.rentaria.elrelix.ALLOW_NUMBER" -> {
                allowNumber(context, phoneNumber)
                // Bildirimi kapat
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // This id must match the one the notification was posted with. For example, a
                // number whose hashCode is 100 cancels id 8100.
                notificationManager.cancel(phoneNumber.hashCode() + 8000)
                Toast.makeText(context, "$phoneNumber güvenli olarak işaretlendi", Toast.LENGTH_SHORT).show()
            }
            "com.rentaria.elrelix.BLOCK_NUMBER" -> {
                blockNumber(context, phoneNumber)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(phoneNumber.hashCode() + 8000)
                Toast.makeText(context, "$phoneNumber engellendi", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun allowNumber(context: Context, phoneNumber: String) {
        receiverScope.launch {
            try {
                // If the application is not ElrelixApplication, nothing is stored and no error is
                // reported.
                val app = context.applicationContext as? ElrelixApplication ?: return@launch
                val dao = app.database.allowedSenderDao()
                dao.insert(AllowedSenderEntity(phoneNumber, "phone", null, addedBy = "user"))
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    private fun blockNumber(context: Context, phoneNumber: String) {
        receiverScope.launch {
            try {
                // Blocking goes through the blocklist manager from the Hilt entry point, not the
                // database directly. Any exception is only printed.
                EntryPointAccessors.fromApplication(context, UserBlocklistEntryPoint::class.java).userBlocklistManager()
                    .addBlockedNumber(phoneNumber, reason = "Kullanıcı tarafından engellendi", source = "Kullanıcı")
            } catch (e: Exception) { e.printStackTrace() }
        }
    }
}
