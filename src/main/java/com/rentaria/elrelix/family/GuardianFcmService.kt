/*
 * Turns incoming FCM data messages into stored family threat alerts and on-screen notifications,
 * and passes refreshed FCM tokens to the family manager. onMessageReceived checks the message
 * fields and fills in defaults. It then hands the database write to a background coroutine scope
 * and builds the notification straight away, so the notification does not wait for the write.
 * Before posting, the notification code registers the three severity channels and picks one by
 * severity, and alertId's hash serves as both the PendingIntent request code and the notification
 * id. Hilt fills the injected fields before the callbacks run.
 */
package com.rentaria.elrelix.family

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.rentaria.elrelix.MainActivity
import com.rentaria.elrelix.R
import com.rentaria.elrelix.data.ElrelixDatabase
import com.rentaria.elrelix.data.entity.ThreatAlertEntity
import com.rentaria.elrelix.data.repository.UserProfileRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import elrelix.AlertSeverity
import elrelix.ChannelSetupOutline
import elrelix.NotificationChannelOutline
import elrelix.ThreatAlertType

/**
 * FirebaseMessagingService.
 *
 * İki görev:
 *  1) Gelen data-mesajlarını yakalar:
 *       { familyId, fromUid, fromDisplayName, type, severity, headline,
 *         detail, alertId, payloadJson }
 *     ↳ ThreatAlert kaydı oluşturur + bir Android notification gösterir.
 *
 *  2) onNewToken() — yeni bir FCM token üretildiğinde onu
 *     SynapticFamilyManager'a iletir.
 */
@AndroidEntryPoint
class GuardianFcmService : Hilt_GuardianFcmService() {

    @Inject lateinit var db: ElrelixDatabase
    @Inject lateinit var familyManager: SynapticFamilyManager
    @Inject lateinit var profileRepo: UserProfileRepository

    /**
     * Runs on the IO dispatcher with a SupervisorJob, so a failing database write or token update
     * does not cancel other coroutines launched here.
     */
    private val scope = kotlinx.coroutines.CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )

    override fun onMessageReceived(msg: RemoteMessage) {
        super.onMessageReceived(msg)
        val data = msg.data
        // Only alertId and type are required. A message missing either one is dropped with no
        // record and no notification.
        val alertId = data["alertId"] ?: return
        val typeStr = data["type"] ?: return
        // A missing severity falls back to WARNING's name. An unparseable one, for example
        // "URGENT", falls back below to the type's own severity instead.
        val severityStr = data["severity"] ?: AlertSeverity.WARNING.name
        val headline = data["headline"] ?: "Aile uyarısı"
        val detail = data["detail"] ?: ""
        val fromUid = data["fromUid"] ?: ""
        val fromDisplayName = data["fromDisplayName"] ?: "Aile üyesi"
        // When the message has no familyId, the local profile's family is read synchronously. If
        // that is also null, the message is ignored.
        val familyId = data["familyId"]
            ?: runBlocking { profileRepo.current().familyId }
            ?: return

        // A type name that is not a ThreatAlertType constant makes valueOf throw; the throw is
        // caught here and ends processing.
        val type = runCatching { ThreatAlertType.valueOf(typeStr) }.getOrNull() ?: return
        val severity = runCatching { AlertSeverity.valueOf(severityStr) }
            .getOrDefault(type.severity)

        // Room'a yaz
        scope.launch {
            // This block runs at the same time as the notification code below, so the notification
            // may appear before the row is stored.
            val dao = db.threatAlertDao()
            // Alıcı uid'si yalnızca kendi profilimiz bir aileye bağlıysa yazılır
            val ownFamilyId = profileRepo.current().familyId
            // toUids holds the signed-in user's uid only when the user's own profile has a family.
            // With no family, or with no signed-in user, it is an empty string. A missing
            // payloadJson is stored as an empty JSON object.
            dao.upsert(
                ThreatAlertEntity(
                    alertId = alertId,
                    familyId = familyId,
                    fromUid = fromUid,
                    fromDisplayName = fromDisplayName,
                    toUids = if (ownFamilyId != null) FirebaseAuth.getInstance().currentUser?.uid.orEmpty() else "",
                    type = type,
                    severity = severity,
                    headline = headline,
                    detail = detail,
                    payloadJson = data["payloadJson"] ?: "{}",
                    "INCOMING",
                    System.currentTimeMillis()
                )
            )
        }

        showAlertNotification(alertId, type, severity, headline, detail, fromDisplayName)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is passed on in the background, so the callback returns without waiting for
        // the family manager.
        scope.launch { familyManager.updateFcmToken(token) }
    }

    // ─── Notification gösterimi ────────────────────────────────────────────

    private fun ensureChannels() {
        // Notification channels exist only from Android 8.0 (API 26). On older versions, the
        // priority and sound set on the builder apply instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        ChannelSetupOutline.prepare()
        // Creating a channel whose id already exists does not change its sound or vibration, so
        // those settings take effect only the first time each channel is created.
        nm.createNotificationChannel(
            NotificationChannelOutline.newCriticalChannel().apply {
                NotificationChannelOutline.describeCriticalChannel(this)
                NotificationChannelOutline.enableChannelVibration(this)
                NotificationChannelOutline.configureCriticalExtras(this)
                NotificationChannelOutline.setChannelSound(
                    this,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                )
            }
        )
        ChannelSetupOutline.prepare()
        nm.createNotificationChannel(
            NotificationChannelOutline.newWarningChannel().apply {
                NotificationChannelOutline.describeWarningChannel(this)
                NotificationChannelOutline.enableChannelVibration(this)
            }
        )
        ChannelSetupOutline.prepare()
        nm.createNotificationChannel(
            NotificationChannelOutline.newInfoChannel().apply {
                NotificationChannelOutline.describeInfoChannel(this)
            }
        )
    }

    private fun showAlertNotification(
        alertId: String,
        type: ThreatAlertType,
        severity: AlertSeverity,
        headline: String,
        detail: String,
        fromDisplayName: String
    ) {
        ensureChannels()
        // The when has no else branch, so the compiler requires a channel for every AlertSeverity
        // value.
        val channelId = when (severity) {
            AlertSeverity.CRITICAL -> CHANNEL_CRITICAL
            AlertSeverity.WARNING  -> CHANNEL_WARNING
            AlertSeverity.INFO     -> CHANNEL_INFO
        }

        // Tap → MainActivity'deki guardian_dashboard route'u açar
        val tapIntent = Intent(this, MainActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK replaces any existing task of the app, so
            // MainActivity starts fresh with the destination and alertId extras.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("destination", "guardian_dashboard")
            putExtra("alertId", alertId)
        }
        // Using the alertId hash as the request code keeps pending intents for different alerts
        // apart. FLAG_UPDATE_CURRENT refreshes the extras when the same alert arrives again, and
        // FLAG_IMMUTABLE is required for pending intents from Android 12.
        val tapPending = PendingIntent.getActivity(
            this,
            alertId.hashCode(),
            tapIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE
        )

        // Priority only affects devices below Android 8.0. On newer devices, the channel's
        // importance decides instead.
        val notifPriority = if (severity == AlertSeverity.CRITICAL) {
            NotificationCompat.PRIORITY_MAX
        } else {
            NotificationCompat.PRIORITY_HIGH
        }
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_shield_warning)
            .setContentTitle("${type.defaultIcon} $headline")
            .setContentText("$fromDisplayName • $detail")
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText("$fromDisplayName için:\n\n$detail")
                    .setBigContentTitle("${type.defaultIcon} $headline")
            )
            .setPriority(notifPriority)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setAutoCancel(true)
            .setContentIntent(tapPending)
            .setColorized(true)

        // Critical alerts add an alarm sound and a vibration pattern of 0 ms delay, then three 500
        // ms pulses separated by 200 ms pauses. They also add a full-screen intent that opens the
        // same dashboard target as a tap.
        if (severity == AlertSeverity.CRITICAL) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
            builder.setVibrate(longArrayOf(0, 500, 200, 500, 200, 500))
            builder.setFullScreenIntent(tapPending, true)
        }

        val notification = builder.build()

        // Adding NOTIF_ID_BASE wraps on Int overflow, so a hash near Int.MAX_VALUE gives a
        // negative id. That id is still the same for each alertId.
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Aynı alertId için tekrarlı çağrı halinde güncellemek için hashCode
        nm.notify(NOTIF_ID_BASE + alertId.hashCode(), notification)
    }

    /**
     * Holds the channel ids chosen by severity and the offset added to every alert's notification
     * id.
     */
    companion object {
        const val CHANNEL_CRITICAL = "elrelix_family_critical"
        const val CHANNEL_WARNING  = "elrelix_family_warning"
        const val CHANNEL_INFO     = "elrelix_family_info"
        private const val NOTIF_ID_BASE = 40000
    }
}
