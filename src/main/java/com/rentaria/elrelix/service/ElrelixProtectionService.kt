/*
 * Runs protection as a foreground service whose ongoing notification shows today's blocking counts
 * and a pause/resume button. Callers use start and stop in the companion, which send action
 * intents that onStartCommand routes to startProtection, stopProtection, pauseProtection or
 * resumeProtection. Running, paused and stats state live in companion StateFlows, so the whole
 * process shares them and they can be observed from outside the service. While running, a
 * coroutine on the IO dispatcher reloads today's row from the database every 30 seconds and
 * redraws the notification from those flows. startProtection must run before any update shows,
 * since updateNotification posts nothing while the running flag is false.
 */
package com.rentaria.elrelix.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.rentaria.elrelix.MainActivity
import com.rentaria.elrelix.R
import com.rentaria.elrelix.ElrelixApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Foreground service that keeps all protection modules active
 * Shows persistent notification with protection status
 */
class ElrelixProtectionService : Service() {
    
    /**
     * SupervisorJob keeps one failed child from cancelling the scope. The scope is cancelled only
     * in onDestroy, and after that it launches nothing more.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds the single stats loop so that a new start or a stop can cancel it. It stays null until
     * startProtection first runs.
     */
    private var statsUpdateJob: Job? = null
    
    companion object {
        private const val TAG = "ElrelixProtection"
        const val NOTIFICATION_ID = 1001
        const val CHANNEL_ID = "elrelix_protection"
        const val CHANNEL_NAME = "Koruma Durumu"
        
        const val ACTION_START = "com.rentaria.elrelix.START_PROTECTION"
        const val ACTION_STOP = "com.rentaria.elrelix.STOP_PROTECTION"
        const val ACTION_UPDATE_STATS = "com.rentaria.elrelix.UPDATE_STATS"
        const val ACTION_PAUSE = "com.rentaria.elrelix.PAUSE_PROTECTION"
        const val ACTION_RESUME = "com.rentaria.elrelix.RESUME_PROTECTION"
        
        private const val STATS_UPDATE_INTERVAL = 30_000L // 30 seconds
        
        // Service state flow
        private val _isRunning = MutableStateFlow(false)
        /**
         * This lives in the companion rather than the instance, so the value outlives a destroyed
         * service. For that reason onDestroy and stopProtection reset it to false.
         */
        val isRunning: StateFlow<Boolean> = _isRunning.asStateFlow()
        
        // Pause state
        private val _isPaused = MutableStateFlow(false)
        val isPaused: StateFlow<Boolean> = _isPaused.asStateFlow()
        
        // Current stats for notification
        private val _protectionStats = MutableStateFlow(ProtectionStats())
        /**
         * createNotification reads this. loadStats writes it on each loop tick, and updateStats
         * writes it on demand.
         */
        val protectionStats: StateFlow<ProtectionStats> = _protectionStats.asStateFlow()
        
        /**
         * Starts the protection service, as a foreground service on Android O and later
         */
        fun start(context: Context) {
            val intent = Intent(context, ElrelixProtectionService::class.java).apply {
                action = ACTION_START
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // startForegroundService obliges the service to call startForeground shortly
                // afterwards, and startProtection does so before it starts the loop.
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
        
        /**
         * Stops the protection service
         */
        fun stop(context: Context) {
            val intent = Intent(context, ElrelixProtectionService::class.java).apply {
                action = ACTION_STOP
            }
            // Stopping is sent as a command, so onStartCommand runs stopProtection, which cancels
            // the loop and removes the notification before stopSelf.
            context.startService(intent)
        }
        
        /**
         * Updates the protection stats
         */
        fun updateStats(stats: ProtectionStats) {
            // This only sets the flow and does not redraw the notification. The next loop tick
            // overwrites the value with what loadStats reads from the database.
            _protectionStats.value = stats
        }
    }
    
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }
    
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as START_STICKY delivers on a system restart, starts protection again.
        // An unknown action matches no branch, so nothing is started.
        when (intent?.action) {
            // The inner check separates the two null cases. An intent that exists but carries no
            // action also lands here and is ignored.
            null -> if (intent == null) startProtection()
            ACTION_START -> startProtection()
            ACTION_STOP -> stopProtection()
            ACTION_UPDATE_STATS -> updateNotification()
            ACTION_PAUSE -> pauseProtection()
            ACTION_RESUME -> resumeProtection()
        }
        return START_STICKY
    }
    
    override fun onBind(intent: Intent?): IBinder? = null
    
    /**
     * Starts the protection service
     */
    private fun startProtection() {
        _isRunning.value = true
        _isPaused.value = false
        
        // The notification must be built before the loop starts. Calling startProtection again
        // re-posts it and replaces the loop rather than adding a second one.
        startForeground(NOTIFICATION_ID, createNotification())
        startStatsUpdateLoop()
    }
    
    /**
     * Pauses protection
     */
    private fun pauseProtection() {
        _isPaused.value = true
        // The redraw swaps the icon, texts, colour and button. Pausing only flips the flag and the
        // shown notification, and the stats loop keeps running.
        updateNotification()
    }
    
    /**
     * Resumes protection
     */
    private fun resumeProtection() {
        _isPaused.value = false
        updateNotification()
    }
    
    /**
     * Stops the protection service
     */
    private fun stopProtection() {
        // updateNotification holds the same lock while it checks this flag. A loop tick that takes
        // the lock after this line therefore sees false and posts nothing once the notification is
        // removed.
        synchronized(this) { _isRunning.value = false }
        statsUpdateJob?.cancel()
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }
    
    /**
     * Creates notification channel
     */
    private fun createNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                setShowBadge(false)
                enableLights(true)
                lightColor = 0xFF6366F1.toInt()
                enableVibration(false)
                description = "Elrelix koruma modüllerinin durum bildirimi"
            }
            
            val manager = getSystemService(NotificationManager::class.java)
            manager!!.createNotificationChannel(channel)
        }
    }
    
    /**
     * Creates the protection notification
     */
    private fun createNotification(): Notification {
        // Both values are read once, so every text, icon and action in one notification agrees on
        // the same state.
        val stats = _protectionStats.value
        val isPausedState = _isPaused.value
        
        // Main intent
        val mainIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Tapping the body opens MainActivity in a fresh task. FLAG_IMMUTABLE stops the sender
        // from altering the target intent.
        val mainPendingIntent = PendingIntent.getActivity(
            this, 0, mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        
        // Pause/Resume action
        val toggleIntent = Intent(this, ElrelixProtectionService::class.java).apply {
            // The button sends the opposite of the current state: ACTION_RESUME while paused,
            // ACTION_PAUSE otherwise. Request code 1 keeps this PendingIntent apart from the
            // activity one, which uses code 0.
            action = if (isPausedState) ACTION_RESUME else ACTION_PAUSE
        }
        val togglePendingIntent = PendingIntent.getService(
            this, 1, toggleIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        
        val statusText = if (isPausedState) {
            "⏸️ Koruma Duraklatıldı"
        } else {
            "🛡️ Elrelix Aktif"
        }
        
        // The collapsed line sums only three counters. With 3 calls blocked, 2 notifications
        // blocked and 1 SMS quarantined it shows 6, and URL counts appear nowhere in the
        // notification.
        val detailText = if (isPausedState) {
            "Korumayı devam ettirmek için dokunun"
        } else {
            "Bugün ${stats.callsBlocked + stats.notificationsBlocked + stats.smsQuarantined} tehdit engellendi"
        }
        
        // Detailed stats for expanded view
        val detailedStats = if (isPausedState) {
            "⏸️ Koruma duraklatıldı\n\nCihazınız şu anda korunmuyor.\nKorumayı devam ettirmek için \"Devam Et\" butonuna dokunun."
        } else {
            """
            |📞 Aramalar: ${stats.callsBlocked} engellendi / ${stats.callsScreened} tarandı
            |🔔 Bildirimler: ${stats.notificationsBlocked} engellendi / ${stats.notificationsScanned} tarandı
            |💬 SMS: ${stats.smsQuarantined} karantinada / ${stats.smsScanned} tarandı
            |
            |🛡️ Tüm koruma modülleri aktif
            """.trimMargin()
        }
        
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(if (isPausedState) R.drawable.ic_shield_off else R.drawable.ic_shield)
            .setContentTitle(statusText)
            .setContentText(detailText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(detailedStats))
            .setOngoing(true)
            .setShowWhen(false)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(mainPendingIntent)
            .addAction(
                if (isPausedState) R.drawable.ic_play else R.drawable.ic_pause,
                if (isPausedState) "Devam Et" else "Duraklat",
                togglePendingIntent
            )
            .setColor(if (isPausedState) 0xFFFF9800.toInt() else 0xFF00838F.toInt())
            .build()
    }
    
    /**
     * Updates the notification with current stats
     */
    private fun updateNotification() {
        synchronized(this) {
            // Nothing is posted while the service is not running, so ACTION_UPDATE_STATS, pause or
            // resume arriving before a start only change state.
            if (_isRunning.value) {
                val notificationManager = getSystemService(NotificationManager::class.java)
                notificationManager!!.notify(NOTIFICATION_ID, createNotification())
            }
        }
    }
    
    /**
     * Starts loop to periodically update stats from database
     */
    private fun startStatsUpdateLoop() {
        // Cancelling first keeps repeated starts from leaving two loops running against the same
        // notification.
        statsUpdateJob?.cancel()
        statsUpdateJob = serviceScope.launch {
            // Stats load at once on start and then every 30 seconds. delay is also where
            // cancellation takes effect between ticks.
            while (isActive) {
                loadStats()
                updateNotification()
                delay(STATS_UPDATE_INTERVAL)
            }
        }
    }
    
    /**
     * Loads current stats from database
     */
    private suspend fun loadStats() {
        try {
            // If the application object is not an ElrelixApplication, the method returns and the
            // previous stats stay.
            val elrelixApp = applicationContext as? ElrelixApplication ?: return
            
            val repository = elrelixApp.database.protectionStatsDao()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // The lookup key is the current day as yyyy-MM-dd in the device's default time zone,
            // so the counts start over when that day changes.
            val today = dateFormat.format(Date())
            val stats = repository.getStatsForDate(today)
            
            // With no row for today, every counter falls back to 0, so the notification shows
            // zeros rather than the previous day's numbers.
            _protectionStats.value = ProtectionStats(
                notificationsScanned = stats?.notificationsScanned ?: 0,
                notificationsBlocked = stats?.notificationsBlocked ?: 0,
                callsScreened = stats?.callsScreened ?: 0,
                callsBlocked = stats?.callsBlocked ?: 0,
                smsScanned = stats?.smsScanned ?: 0,
                smsQuarantined = stats?.smsQuarantined ?: 0,
                urlsAnalyzed = stats?.urlsAnalyzed ?: 0,
                urlsBlocked = stats?.urlsBlocked ?: 0
            )
        } catch (_: Exception) {
            // Silently fail for notification updates
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        statsUpdateJob?.cancel()
        serviceScope.cancel()
        // The flag is reset after cancelling because it lives in the companion. Without this,
        // observers would still read true after the service is gone.
        _isRunning.value = false
    }
}
