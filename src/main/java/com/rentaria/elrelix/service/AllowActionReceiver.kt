/*
 * Handles the allow broadcast from notifications by reading a package name and a sender from the
 * intent. Each one present is stored as an allowed entry on a background IO coroutine. The
 * matching notification is then cancelled and a toast is shown, all on the calling thread, so the
 * toast appears before the database write finishes.
 */
package com.rentaria.elrelix.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.rentaria.elrelix.ElrelixApplication
import com.rentaria.elrelix.data.entity.AllowedSenderEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Bildirimlerdeki izin verme aksiyonuna basıldığında çalışır.
 *
 * - Uygulama bildiriminde: Paket whitelist'e eklenir
 * - SMS/Arama bildiriminde: Numara whitelist'e eklenir
 */
class AllowActionReceiver : BroadcastReceiver() {

    // BroadcastReceiver içinde kullanılan ayrı coroutine scope
    private val receiverScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )

    override fun onReceive(context: Context?, intent: Intent?) {
        // Null inputs and any action other than the allow action return at once.
        if (intent == null || intent.action != "com.rentaria.elrelix.ALLOW" || context == null) return

        // Paket ismi (uygulama bildirimlerinden)
        val packageName = intent.getStringExtra("package_name")

        // Gönderen (SMS/Arama bildirimlerinden)
        val sender = intent.getStringExtra("sender")

        // Paket bildirimi ise
        if (packageName != null) {
            // Both branches run if the intent carries both extras; the type tag is package or
            // phone.
            addToWhitelist(context, packageName, "package")
            // Bildirimi kapat
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The id must equal the one the notification was posted with; a hash of 100 gives
            // 9100, and Int addition wraps silently on overflow.
            val notificationId = 9000 + packageName.hashCode()
            notificationManager.cancel(notificationId)

            Toast.makeText(context, "$packageName güvenli olarak işaretlendi", Toast.LENGTH_SHORT).show()
        }

        // SMS/Arama bildirimi ise
        if (sender != null) {
            addToWhitelist(context, sender, "phone")
            // Bildirimi kapat
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Same scheme with base 9500, so a hash of 7 gives 9507.
            val notificationId = 9500 + sender.hashCode()
            notificationManager.cancel(notificationId)

            Toast.makeText(context, "$sender güvenli olarak işaretlendi", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns at once; the insert runs later on receiverScope with addedBy set to user and no
     * name.
     */
    private fun addToWhitelist(context: Context, identifier: String, type: String) {
        receiverScope.launch {
            try {
                // If the application is not ElrelixApplication, nothing is written and nothing is
                // reported.
                val application = context.applicationContext as? ElrelixApplication
                if (application != null) {
                    val dao = application.database.allowedSenderDao()
                    dao.insert(
                        AllowedSenderEntity(
                            identifier = identifier,
                            type = type,
                            name = null,
                            addedBy = "user"
                        )
                    )
                }
            } catch (e: Exception) {
                // Failures are only printed, after the toast has already been shown.
                e.printStackTrace()
            }
        }
    }
}
