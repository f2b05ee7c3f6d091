/*
 * Builds and posts the app's notifications. It registers six channels in one batch, and each show
 * method then picks a channel, an ID and a MainActivity tap intent for its case. Threat alerts are
 * routed to the threats, calls or SMS channel by source and bundled under one group, whose summary
 * is re-posted after each alert. IDs are either fixed constants, so a new post replaces the old
 * one, or a content hash plus a base, so identical alerts collapse into one. Risk levels map to an
 * emoji and a color through two exhaustive lookups.
 */
package com.rentaria.elrelix.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.toColorInt
import com.rentaria.elrelix.MainActivity
import com.rentaria.elrelix.R
import com.rentaria.elrelix.engine.RiskLevel
import elrelix.ChannelSettings
import elrelix.ChannelSetup
import elrelix.NotificationChannels

/**
 * Creates the app's notification channels and shows threat, trusted caller,
 * VPN status and daily summary notifications.
 */
object NotificationHelper {

    /**
     * These are the channel IDs used when posting. On API 26 and later, a notification posted to
     * an ID with no registered channel is not shown, so the channels must be created before any
     * show method runs.
     */
    private const val CHANNEL_THREATS = "elrelix_threats"
    private const val CHANNEL_VPN = "elrelix_vpn"
    private const val CHANNEL_CALLS = "elrelix_calls"
    private const val CHANNEL_SMS = "elrelix_sms"
    private const val CHANNEL_TRUSTED = "elrelix_trusted"
    private const val CHANNEL_SUMMARY = "elrelix_summary"

    private const val GROUP_THREATS = "com.rentaria.elrelix.THREATS"

    /**
     * A fixed ID makes each post replace the previous one. The base values offset the hash-derived
     * IDs for threats and trusted callers, and clearNotificationsInRange takes a base as its
     * starting point.
     */
    private const val ID_VPN = 100
    private const val ID_BASE_THREAT = 1000
    private const val ID_BASE_CALL = 5000
    private const val ID_BASE_SMS = 6000
    private const val ID_BASE_TRUSTED = 7000
    private const val ID_SUMMARY = 999

    fun createNotificationChannels(context: Context) {
        // Notification channels exist only from API 26, so older devices return before any channel
        // is built.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val manager = context.getSystemService(NotificationManager::class.java)

        // Each channel is created and configured through the shared channel helpers
        ChannelSetup.begin()
        val threatChannel = NotificationChannels.createThreatsChannel()
        ChannelSettings.applyDefaults(threatChannel)
        ChannelSettings.applyVisibility(threatChannel)
        // The vibration pattern alternates off and on in milliseconds: start at once, buzz 250,
        // pause 100, buzz 250.
        threatChannel.vibrationPattern = longArrayOf(0L, 250L, 100L, 250L)
        NotificationChannels.applyRedLight(threatChannel)
        ChannelSettings.setLockscreen(threatChannel)
        NotificationChannels.enableBadge(threatChannel)
        NotificationChannels.enableBypassDnd(threatChannel)

        ChannelSetup.begin()
        val callsChannel = NotificationChannels.createCallsChannel()
        NotificationChannels.describeSuspiciousCalls(callsChannel)
        ChannelSettings.applyVisibility(callsChannel)
        NotificationChannels.applyYellowLight(callsChannel)
        ChannelSettings.setLockscreen(callsChannel)
        NotificationChannels.enableBadge(callsChannel)

        ChannelSetup.begin()
        val smsChannel = NotificationChannels.createSmsChannel()
        NotificationChannels.describeSuspiciousSms(smsChannel)
        ChannelSettings.applyVisibility(smsChannel)
        NotificationChannels.applyBlueLight(smsChannel)
        ChannelSettings.setLockscreen(smsChannel)
        NotificationChannels.enableBadge(smsChannel)

        ChannelSetup.begin()
        val vpnChannel = NotificationChannels.createVpnChannel()
        NotificationChannels.describeVpnChannel(vpnChannel)
        NotificationChannels.disableVibration(vpnChannel)
        ChannelSetup.finish(vpnChannel)

        ChannelSetup.begin()
        val trustedChannel = NotificationChannels.createTrustedCallersChannel()
        NotificationChannels.describeCallerIdDisplay(trustedChannel)
        NotificationChannels.disableVibration(trustedChannel)
        NotificationChannels.applyGreenLight(trustedChannel)
        ChannelSettings.setLockscreen(trustedChannel)
        ChannelSetup.finish(trustedChannel)

        ChannelSetup.begin()
        val summaryChannel = NotificationChannels.createSummaryChannel()
        NotificationChannels.describeDailySummary(summaryChannel)
        NotificationChannels.disableVibration(summaryChannel)
        ChannelSetup.finish(summaryChannel)

        // All six channels are registered in one call. On a repeat call, the system updates only
        // the name and description of channels that already exist and keeps the user's other
        // settings.
        manager!!.createNotificationChannels(listOf(
            threatChannel, callsChannel, smsChannel,
            vpnChannel, trustedChannel, summaryChannel
        ))
    }

    fun showThreatNotification(
        context: Context,
        title: String,
        message: String,
        expandedMessage: String,
        riskLevel: RiskLevel,
        source: String,
        actions: List<NotificationAction> = emptyList()
    ) {
        // Any source other than "call" or "sms", including an unknown value, falls back to the
        // threats channel.
        val channelId = when (source) {
            "call" -> CHANNEL_CALLS
            "sms" -> CHANNEL_SMS
            else -> CHANNEL_THREATS
        }

        // The ID is derived from the text, so a later alert with the same title and message
        // replaces the earlier one instead of stacking. For example, title "a" with message "b"
        // hashes "ab" to 3105, giving ID 4105.
        val notificationId = (title + message).hashCode() + ID_BASE_THREAT

        val emoji = getRiskEmoji(riskLevel)
        val color = getRiskColor(riskLevel)

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_shield_warning)
            .setContentTitle("$emoji $title")
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(expandedMessage))
            .setColor(color)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setGroup(GROUP_THREATS)
            .setContentIntent(createMainActivityIntent(context, "quarantine"))

        // Actions are added in list order, and an empty list adds no buttons.
        for (action in actions) {
            builder.addAction(action.iconResId, action.label, action.pendingIntent)
        }

        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
        // The group summary is re-posted after every threat alert, so alerts sharing GROUP_THREATS
        // stay bundled even when they were posted on the calls or SMS channel.
        showGroupSummaryNotification(context)
    }

    private fun showGroupSummaryNotification(context: Context) {
        val summaryNotification = NotificationCompat.Builder(context, CHANNEL_THREATS)
            .setSmallIcon(R.drawable.ic_shield_warning)
            .setContentTitle("Elrelix Güvenlik")
            .setContentText("Yeni tehdit uyarıları")
            .setGroup(GROUP_THREATS)
            .setGroupSummary(true)
            .setAutoCancel(true)
            .build()

        // The summary always uses ID_BASE_THREAT, so repeated calls update one summary rather than
        // adding new ones.
        NotificationManagerCompat.from(context).notify(ID_BASE_THREAT, summaryNotification)
    }

    fun showTrustedCallerNotification(
        context: Context,
        phoneNumber: String,
        institutionName: String
    ) {
        // The ID is keyed on the number, so a repeat call from the same number replaces its
        // earlier notice.
        val notificationId = phoneNumber.hashCode() + ID_BASE_TRUSTED

        // setTimeoutAfter dismisses this notice by itself 30 seconds after posting.
        val notification = NotificationCompat.Builder(context, CHANNEL_TRUSTED)
            .setSmallIcon(R.drawable.ic_verified)
            .setContentTitle("✓ Doğrulanmış Arayan")
            .setContentText("$institutionName sizi arıyor")
            .setStyle(NotificationCompat.BigTextStyle().bigText("""
                |$phoneNumber numarası $institutionName kurumuna ait resmi numaradır.
                |
                |✓ Güvenle cevaplayabilirsiniz.
            """.trimMargin()))
            .setColor("#4CAF50".toColorInt())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setTimeoutAfter(30_000)
            .setContentIntent(createMainActivityIntent(context, "home"))
            .build()

        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }

    /**
     * Builds the VPN status notification and returns it without posting it, so the caller decides
     * how and when it is shown.
     */
    fun showVpnStatusNotification(
        context: Context,
        isActive: Boolean,
        threatsBlocked: Int = 0
    ): Notification {
        val stopIntent = Intent(context, ElrelixVpnService::class.java).apply {
            action = "com.rentaria.elrelix.VPN_STOP"
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent for the
        // stop action. FLAG_IMMUTABLE stops the receiver of that intent from altering it.
        val stopPending = PendingIntent.getService(
            context, 0, stopIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val title = when {
            isActive -> "\uD83D\uDEE1\uFE0F VPN Koruma Aktif"
            else -> "VPN Kapalı"
        }
        // Active with 3 blocked gives "Bugün 3 tehdit engellendi", and active with 0 gives the
        // general protection line. When inactive, the count is ignored.
        val text = when {
            isActive && threatsBlocked > 0 ->
                "Bugün $threatsBlocked tehdit engellendi"
            isActive -> "Phishing ve zararlı sitelere karşı koruma sağlanıyor"
            else -> "VPN koruması devre dışı"
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_VPN)
            .setSmallIcon(R.drawable.ic_vpn_shield)
            .setContentTitle(title)
            .setContentText(text)
            .setColor(
                if (isActive) "#4CAF50".toColorInt()
                else Color.GRAY
            )
            .setOngoing(isActive)
            .setContentIntent(createMainActivityIntent(context, "security_center"))

        // The stop button is attached only while the VPN is active. In the same way,
        // setOngoing(isActive) keeps the active notification from being swiped away.
        if (isActive) {
            builder.addAction(R.drawable.ic_stop, "Durdur", stopPending)
        }

        return builder.build()
    }

    /**
     * This when has no else branch and must cover every RiskLevel, so a new level fails to compile
     * until it is mapped here and in getRiskColor.
     */
    private fun getRiskEmoji(riskLevel: RiskLevel): String = when (riskLevel) {
        RiskLevel.CRITICAL -> "\uD83D\uDEA8"
        RiskLevel.HIGH -> "\u26A0\uFE0F"
        RiskLevel.MEDIUM -> "\u26A1"
        RiskLevel.LOW -> "\u2139\uFE0F"
        RiskLevel.SAFE -> "\u2713"
    }

    private fun getRiskColor(riskLevel: RiskLevel): Int = when (riskLevel) {
        RiskLevel.CRITICAL -> "#D32F2F".toColorInt()
        RiskLevel.HIGH -> "#F57C00".toColorInt()
        RiskLevel.MEDIUM -> "#FBC02D".toColorInt()
        RiskLevel.LOW -> "#1976D2".toColorInt()
        RiskLevel.SAFE -> "#388E3C".toColorInt()
    }

    private fun createMainActivityIntent(context: Context, destination: String): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // makes MainActivity the only activity in that task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("destination", destination)
        }
        // PendingIntent treats intents that differ only in extras as equal, so the destination's
        // hash serves as the request code to keep each destination separate. FLAG_UPDATE_CURRENT
        // then refreshes the extras whenever the same destination is reused.
        return PendingIntent.getActivity(
            context, destination.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun clearAllNotifications(context: Context) {
        // Removes every notification this app has posted, on all channels and IDs.
        NotificationManagerCompat.from(context).cancelAll()
    }

    fun clearNotificationsInRange(context: Context, baseId: Int, count: Int) {
        val manager = NotificationManagerCompat.from(context)
        // Cancels IDs baseId through baseId + count − 1. For example, base 5000 with count 3
        // cancels 5000, 5001 and 5002, and a count of zero or less cancels nothing.
        for (i in 0 until count) {
            manager.cancel(baseId + i)
        }
    }

    fun showDailySummaryNotification(context: Context, stats: ProtectionStats) {
        val summaryText = buildString {
            append("Toplam ${stats.getTotalScanned()} öğe tarandı")
            // The blocked-threat part is appended only when it is nonzero, so a day with no blocks
            // reads just "Toplam N öğe tarandı".
            if (stats.getTotalThreatsBlocked() > 0) {
                append(" • ${stats.getTotalThreatsBlocked()} tehdit engellendi")
            }
        }

        val detailedText = buildString {
            // Each line ends in a newline, including the last, so the expanded text carries a
            // trailing line break.
            append("\uD83D\uDCF1 Bildirimler: ${stats.notificationsScanned} tarandı, ${stats.notificationsBlocked} engellendi").append('\n')
            append("\uD83D\uDCDE Aramalar: ${stats.callsScreened} tarandı, ${stats.callsBlocked} engellendi").append('\n')
            append("\uD83D\uDCAC SMS: ${stats.smsScanned} tarandı, ${stats.smsQuarantined} karantinaya alındı").append('\n')
            append("\uD83D\uDD17 URL'ler: ${stats.urlsAnalyzed} analiz edildi, ${stats.urlsBlocked} engellendi").append('\n')
        }

        val notification = NotificationCompat.Builder(context, CHANNEL_SUMMARY)
            .setSmallIcon(R.drawable.ic_shield_check)
            .setContentTitle("\uD83D\uDCCA Günlük Koruma Özeti")
            .setContentText(summaryText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(detailedText))
            .setColor("#2196F3".toColorInt())
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)
            .setContentIntent(createMainActivityIntent(context, "home"))
            .build()

        // The fixed ID means each day's summary replaces the previous one instead of piling up.
        NotificationManagerCompat.from(context).notify(ID_SUMMARY, notification)
    }
}
