package com.rentaria.elrelix.service

import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.core.content.ContextCompat
import com.rentaria.elrelix.ElrelixApplication
import com.rentaria.elrelix.data.repository.SettingsRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Reads the protection switches and today's stats for the app start and boot paths, and restarts
 * the VPN after a reboot.
 */
object ServiceManager {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Reads which modules are switched on and logs them as a service_state_refreshed event.
     */
    fun refreshServiceStates(context: Context) {
        val appContext = context.applicationContext
        scope.launch {
            try {
                val settings = SettingsRepository(appContext).protectionSettings.first()
                val states = ServiceStates(
                    notificationProtection = settings.notificationProtection,
                    callScreening = settings.callScreening,
                    smsProtection = settings.smsProtection,
                    vpnShield = settings.vpnShield
                )
                (appContext as? ElrelixApplication)?.logAnalyticsEvent(
                    "service_state_refreshed", AnalyticsEvent.ServiceStateRefreshed(states).toMap()
                )
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Loads today's counters from the database into the protection service's notification stats.
     */
    fun loadProtectionStats(context: Context) {
        val app = context.applicationContext as? ElrelixApplication ?: return
        scope.launch {
            try {
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                val entity = app.database.protectionStatsDao().getStatsForDate(today) ?: return@launch
                ElrelixProtectionService.updateStats(
                    ProtectionStats(
                        notificationsScanned = entity.notificationsScanned,
                        notificationsBlocked = entity.notificationsBlocked,
                        callsScreened = entity.callsScreened,
                        callsBlocked = entity.callsBlocked,
                        smsScanned = entity.smsScanned,
                        smsQuarantined = entity.smsQuarantined,
                        urlsAnalyzed = entity.urlsAnalyzed,
                        urlsBlocked = entity.urlsBlocked,
                        date = today
                    )
                )
            } catch (_: Exception) {
            }
        }
    }

    /**
     * True when the user left the VPN shield on and the VPN permission still stands, so the VPN
     * can be started again without asking.
     */
    suspend fun shouldRestartVpn(context: Context): Boolean {
        val vpnShield = SettingsRepository(context.applicationContext).protectionSettings.first().vpnShield
        return vpnShield && VpnService.prepare(context) == null
    }

    fun startVpnService(context: Context) {
        val intent = Intent(context, ElrelixVpnService::class.java).apply {
            action = ElrelixVpnService.ACTION_START
        }
        // From a boot receiver the service must be started as a foreground service on O and later.
        ContextCompat.startForegroundService(context, intent)
    }
}
