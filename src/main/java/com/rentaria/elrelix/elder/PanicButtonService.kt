/*
 * Runs a foreground service that keeps an ongoing, high-priority notification with an "AİLEMİ ARA"
 * action, which sends ACTION_TRIGGER as a broadcast to PanicTriggerReceiver. When the service
 * receives ACTION_TRIGGER, handlePanic runs on a background coroutine. It reads the freshest
 * last-known location, builds a message, saves the alert through ThreatAlertDispatcher, and then
 * swaps the idle notification for an active one under the same id. The notification channel must
 * exist before startForeground is called in onCreate. The service keeps running after a panic, and
 * only ACTION_STOP removes the notification and stops it.
 */
package com.rentaria.elrelix.elder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.rentaria.elrelix.MainActivity
import com.rentaria.elrelix.R
import com.rentaria.elrelix.family.ThreatAlertDispatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import elrelix.PanicTriggerReceiver
import elrelix.ThreatAlertType

/**
 * Tek dokunuşla aileyi bilgilendiren foreground servis.
 *
 * Bildirim shade'inde büyük bir "AİLEMİ ARA" butonu gösterir;
 * tek tap → ACTION_TRIGGER → konum + mesaj + uyarı.
 *
 *  - Konum alınamazsa alert yine de gönderilir, mesajda "Konum alınamadı"
 *    bildirilir.
 *  - Panik sonrası foreground servis **kapanmıyor**; bildirimdeki buton
 *    bir kez daha basılabilir.
 */
@AndroidEntryPoint
class PanicButtonService : Hilt_PanicButtonService() {

    /**
     * Hilt fills this in during super.onCreate(), so it is ready before any onStartCommand call
     * reaches handlePanic.
     */
    @Inject lateinit var dispatcher: ThreatAlertDispatcher

    /**
     * SupervisorJob keeps one failing panic coroutine from cancelling the scope, so later taps
     * still run. Dispatchers.Default keeps location reads and saving off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        // On API 26 and above, the channel has to exist before startForeground posts a
        // notification on it.
        ensureChannel()
        startForeground(NOTIF_ID, buildIdleNotification())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // When the system restarts a sticky service, the intent is null and no branch matches. The
        // service then only shows the idle notification and never fires a panic by itself.
        when (intent?.action) {
            ACTION_TRIGGER -> handlePanic()
            ACTION_STOP -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
            // ACTION_START — sadece servis başlatma noktasıdır, startForeground zaten yapıldı.
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // This cancels any panic coroutine still in flight, so an alert that has not been saved
        // yet is dropped.
        scope.cancel()
        super.onDestroy()
    }

    // ─── Panik işlemi ───────────────────────────────────────────────────────

    private fun handlePanic() {
        // Each tap launches its own coroutine, so quick repeated taps run at the same time and
        // each saves a separate alert.
        scope.launch {
            val location = readLastKnownLocation()
            // "%.5f" rounds to five decimals, so 41.0082376 becomes 41.00824. It uses the default
            // locale, so the decimal separator can be a comma.
            val locationLine = if (location != null) {
                "Yaklaşık konum: " +
                    "%.5f".format(location.latitude) + ", " +
                    "%.5f".format(location.longitude)
            } else {
                "Konum alınamadı"
            }

            val body = buildString {
                append("Aile üyeniz panik butonuna bastı. ")
                append("Lütfen hemen kendisine ulaşın. ")
                append(locationLine)
            }

            // The payload carries full-precision coordinates as JSON, or "{}" when no fix
            // exists; only the body text is rounded to five decimals.
            dispatcher.saveAlert(
                type = ThreatAlertType.PANIC_BUTTON_PRESSED,
                headline = "PANİK BUTONU AKTİF",
                detail = body,
                payloadJson = if (location != null) {
                    """{"lat":${location.latitude},"lng":${location.longitude}}"""
                } else "{}",
                severity = null,
            )

            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Reusing NOTIF_ID replaces the idle notification in place. This runs only after
            // saveAlert returns.
            nm.notify(NOTIF_ID, buildActiveNotification())
        }
    }

    /**
     * Birden fazla provider fallback ile son bilinen konumu toplar.
     * GPS > Network > Passive sıralamasıyla en güncel olanı seçer.
     */
    private fun readLastKnownLocation(): Location? = try {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The result is chosen by fix time, not by list order. On equal times, maxByOrNull keeps
        // the first match, so GPS wins a tie.
        val candidates = listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER,
        )
        candidates.mapNotNull {
            // A SecurityException skips only that provider, and providers with no cached fix drop
            // out. For example, a GPS fix at time 1000 and a network fix at time 2000 return the
            // network fix.
            try { lm.getLastKnownLocation(it) } catch (e: SecurityException) { null }
        }.maxByOrNull { it.time }
    } catch (e: Exception) {
        // Any other failure also gives null, which the message reports as "Konum alınamadı".
        null
    }

    // ─── Bildirim sağlama ───────────────────────────────────────────────────

    private fun ensureChannel() {
        // Channels exist only from API 26. On older versions, the builder's priority decides how
        // the notification is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only once, and a channel that already exists keeps its settings
        // on later calls.
        if (nm.getNotificationChannel(CHANNEL_ID) == null) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Panik Butonu",
                NotificationManager.IMPORTANCE_HIGH,
            )
            channel.enableVibration(true)
            channel.setShowBadge(false)
            nm.createNotificationChannel(channel)
        }
    }

    private fun buildIdleNotification(): Notification {
        val openPending = PendingIntent.getActivity(
            this, 0,
            Intent(this, MainActivity::class.java).apply {
                // These flags clear any existing task, so MainActivity starts fresh with the
                // destination extra.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("destination", "elder_home")
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // setOngoing keeps the user from swiping the notification away while the service runs.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_shield_warning)
            .setContentTitle("🛡️ Aile Kalkanı aktif")
            .setContentText("Acil durumda büyük \"AİLEMİ ARA\" butonuna basın.")
            .setStyle(NotificationCompat.BigTextStyle().bigText(
                "Sahte savcı, sahte banka, sahte aile gibi durumlarla karşılaşırsanız büyük kırmızı butona basarak ailenize anında haber verin."
            ))
            .setContentIntent(openPending)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .addAction(R.drawable.ic_shield_warning, "🆘 AİLEMİ ARA", triggerPending())
            .build()
    }

    // Shade'in içindeki "AİLEMİ ARA" butonu — PanicTriggerReceiver'a broadcast.
    private fun triggerPending(): PendingIntent = PendingIntent.getBroadcast(
        this, 1,
        Intent(this, PanicTriggerReceiver::class.java)
            .setAction(ACTION_TRIGGER),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )

    /**
     * This notification has no content intent, but it keeps the trigger action so panic can be
     * pressed again.
     */
    private fun buildActiveNotification(): Notification =
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_shield_warning)
            .setContentTitle("🆘 PANİK BUTONU AKTİFLEŞTİ")
            .setContentText("Aileniz haberdar edildi — bekleyiniz.")
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setColorized(true)
            .addAction(R.drawable.ic_shield_warning, "🆘 AİLEMİ ARA", triggerPending())
            .build()

    companion object {
        // No branch handles ACTION_START, so starting the service with it only runs onCreate.
        const val ACTION_START = "com.rentaria.elrelix.elder.PANIC_START"
        const val ACTION_STOP = "com.rentaria.elrelix.elder.PANIC_STOP"
        const val ACTION_TRIGGER = "com.rentaria.elrelix.elder.PANIC_TRIGGER"

        const val CHANNEL_ID = "elrelix_panic_button"
        // The same id is shared by startForeground and the later notify so that they replace each
        // other.
        const val NOTIF_ID = 91_000
    }
}
