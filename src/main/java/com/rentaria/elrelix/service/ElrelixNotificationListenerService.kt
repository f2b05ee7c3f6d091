/*
 * Screens posted notifications for scams and screens incoming calls through the dialer's own call
 * notification. Each posted notification is handed to a coroutine on an IO scope. Dialer
 * notifications go to call screening. All others, unless excluded or trusted, go to text analysis:
 * the scenario state machine, the IBAN watcher, then the risk engine. HIGH and CRITICAL results
 * remove the original notification, post a warning and store it in quarantine, while MEDIUM only
 * warns. Both paths add to the daily protection counters in the app's Room database. The channel
 * is created in onCreate before any alert can post, and onDestroy cancels the scope, which stops
 * any analyses still running.
 */
package com.rentaria.elrelix.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import com.rentaria.elrelix.MainActivity
import com.rentaria.elrelix.R
import com.rentaria.elrelix.ElrelixApplication
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity
import com.rentaria.elrelix.data.premium.FeatureGate
import com.rentaria.elrelix.data.repository.QuarantineRepository
import com.rentaria.elrelix.data.repository.UserProfileRepository
import com.rentaria.elrelix.engine.QuarantineItemType
import com.rentaria.elrelix.engine.RiskEngine
import com.rentaria.elrelix.engine.RiskLevel
import com.rentaria.elrelix.engine.RiskResult
import com.rentaria.elrelix.engine.TrustedAppDatabase
import com.rentaria.elrelix.engine.classifier.ClassifiedThreat
import com.rentaria.elrelix.engine.classifier.NumberClassifier
import com.rentaria.elrelix.engine.classifier.ThreatTier
import com.rentaria.elrelix.engine.messaging.PlainLanguageTranslator
import com.rentaria.elrelix.family.ThreatAlertDispatcher
import com.rentaria.elrelix.kid.KidModeGate
import com.rentaria.elrelix.scenario.ScenarioStateMachine
import dagger.hilt.android.AndroidEntryPoint
import java.security.MessageDigest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import elrelix.AgeProfile
import elrelix.FeatureRequirement

/**
 * Hilt injects the lateinit fields below during super.onCreate(), so no field may be read before
 * onCreate has run.
 */
@AndroidEntryPoint
class ElrelixNotificationListenerService : Hilt_ElrelixNotificationListenerService() {

    companion object {
        /**
         * One channel is shared by the call alerts and the warning alerts, and
         * createNotificationChannel registers it under this id.
         */
        private const val CHANNEL_ID = "elrelix_alerts"
        private const val CHANNEL_NAME = "Elrelix Güvenlik Uyarıları"
        /**
         * A warning's id is this base plus the source package's hash, so a new warning from the
         * same package replaces the previous one instead of stacking.
         */
        private const val WARNING_NOTIFICATION_ID = 9000
        // The call alert's id is 8000 + the number's hash, the id CallActionReceiver cancels.
        private const val CALL_NOTIFICATION_ID = 8000

        /**
         * Notifications from these packages are dropped without analysis. The dialer check in
         * onNotificationPosted runs first, so a package in both sets would still be screened as a
         * call.
         */
        private val EXCLUDED_PACKAGES = setOf(
            "com.rentaria.elrelix",
            "android",
            "com.android.systemui",
            "com.google.android.gms",
            "com.android.providers.downloads"
        )

        // Telefon arama uygulamaları — gelen çağrı bildirimlerini intercept etmek için
        private val DIALER_PACKAGES = setOf(
            "com.google.android.dialer",
            "com.android.dialer",
            "com.android.incallui",
            "com.android.server.telecom",
            "com.samsung.android.dialer",
            "com.samsung.android.incallui",
            "com.miui.dialer",
            "com.oneplus.dialer",
            "com.coloros.dialer",
            "com.oppo.dialer",
            "com.transsion.phonemaster",
            "com.hihonor.contacts"
        )

        /**
         * This matches an optional '+', a digit, six or more digits or separators, then a digit,
         * so any match is at least 8 characters. For example, "+90 (532) 111-22-33" matches in
         * full and is stripped to "+905321112233"; the '+' is kept.
         */
        private val PHONE_IN_TEXT = Regex("(\\+?\\d[\\d\\s\\-().]{6,}\\d)")
    }

    @Inject lateinit var riskEngine: RiskEngine
    @Inject lateinit var translator: PlainLanguageTranslator
    @Inject lateinit var threatAlertDispatcher: ThreatAlertDispatcher
    @Inject lateinit var scenarioStateMachine: ScenarioStateMachine
    @Inject lateinit var profileRepo: UserProfileRepository
    @Inject lateinit var ibanWatcher: com.rentaria.elrelix.elder.IbanWatcher
    @Inject lateinit var featureGate: FeatureGate
    @Inject lateinit var numberClassifier: NumberClassifier
    @Inject lateinit var kidModeGate: KidModeGate
    @Inject lateinit var quarantineRepository: QuarantineRepository

    /**
     * SupervisorJob keeps one failed analysis from cancelling the others. Each launch also catches
     * its own exceptions, so nothing escapes to the scope.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onCreate() {
        super.onCreate()
        // This runs after super.onCreate(), so injection is finished and the channel exists before
        // the first notify call.
        createNotificationChannel()
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy() stops analyses still in flight; they end at their
        // next suspension point.
        serviceScope.cancel()
        super.onDestroy()
    }

    /**
     * The system calls this on the main thread, so only cheap set lookups happen here and the
     * database and engine work is launched onto the IO scope.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        sbn ?: return

        // Telefon arama bildirimleri — always analyzed
        if (sbn.packageName in DIALER_PACKAGES) {
            serviceScope.launch {
                try {
                    analyzeIncomingCall(sbn)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Dialer notifications return here, so they skip the excluded-package and trusted-app
            // checks entirely.
            return
        }

        if (sbn.packageName in EXCLUDED_PACKAGES) return
        // Trusted packages are dropped before a coroutine starts, so they are neither scanned nor
        // counted in the stats.
        if (TrustedAppDatabase.isTrustedPackage(sbn.packageName)) return

        serviceScope.launch {
            try {
                analyzeAndProcessNotification(sbn)
            } catch (e: Exception) {
                // Log exception but don't crash
                e.printStackTrace()
            }
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        // Kaldırılan bildirimler işlenmez
    }

    /**
     * Exceptions thrown by the risk engine or the quarantine steps are not caught here; they reach
     * the catch around the launch in onNotificationPosted.
     */
    private suspend fun analyzeAndProcessNotification(sbn: StatusBarNotification) {
        val extras = sbn.notification.extras
        val title  = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
        val text   = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
        val bigText = extras.getCharSequence(Notification.EXTRA_BIG_TEXT)?.toString() ?: ""

        // Missing extras count as "", so a notification with none of the three fields gives "  ".
        // That is blank, so the method returns and nothing is counted.
        val fullText = "$title $text $bigText"
        if (fullText.isBlank()) return

        // LOG ENGINE — Feed notification into scenario state machine
        try {
            val profile = profileRepo.current()
            if (profile.ageProfile.scenarioEngineEnabled) {
                // The sender key is SHA-256 of "package|title", trimmed and lowercased, hex
                // encoded to 64 characters and cut to 32. The same app and title therefore give
                // the same key whatever their case.
                val senderHash = MessageDigest.getInstance("SHA-256")
                    .digest((sbn.packageName + "|" + title).trim().lowercase().toByteArray())
                    .let { bytes -> bytes.joinToString("") { "%02x".format(it) } }
                    .take(32)

                val events = scenarioStateMachine.evaluateEvent(
                    senderKey = senderHash,
                    source = "notification",
                    content = fullText,
                    scenarioEngineEnabled = profile.ageProfile.scenarioEngineEnabled,
                    timestampMillis = System.currentTimeMillis()
                )
                // Every event the state machine returns is dispatched, and an empty list
                // dispatches nothing.
                events.forEach { e -> threatAlertDispatcher.dispatchScenarioAlert(e) }
            }

            // IBAN watcher (free tier) — detect IBAN in incoming messages
            ibanWatcher.checkSenderIban(fullText, title.take(40))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Risk engine analysis
        val result = riskEngine.analyzeNotification(title, text, sbn.packageName)

        // Update protection stats
        updateProtectionStats(scanned = true, blocked = result.isRisky)

        // Notification actions based on risk level
        when (result.riskLevel) {
            // cancelNotification(sbn.key) removes the original from the shade before the warning
            // is posted, so the user sees only the warning.
            RiskLevel.CRITICAL -> {
                // Bildirimi engelle + acil uyarı göster
                cancelNotification(sbn.key)
                showWarningNotification(sbn.packageName, title, result, shouldBlock = true)
                recordToQuarantine(sbn, result)
            }
            // HIGH is handled the same way as CRITICAL. The warning shows "Engellendi" because
            // shouldBlock is true.
            RiskLevel.HIGH -> {
                // Bildirimi engelle + uyarı göster
                cancelNotification(sbn.key)
                showWarningNotification(sbn.packageName, title, result, shouldBlock = true)
                recordToQuarantine(sbn, result)
            }
            // MEDIUM leaves the original notification in place and is not written to quarantine.
            RiskLevel.MEDIUM -> {
                // Uyarı göster ama engelleme
                showWarningNotification(sbn.packageName, title, result, shouldBlock = false)
            }
            else -> { /* LOW/SAFE — engelleme yapma */ }
        }
    }

    /**
     * Only the title and text are read here. A number that appears only in the big text is not
     * found.
     */
    private suspend fun analyzeIncomingCall(sbn: StatusBarNotification) {
        val extras = sbn.notification.extras
        val title  = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
        val text   = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
        val combined = "$title $text"

        // Try to extract a phone number from the combined text fields
        val phoneNumber = PHONE_IN_TEXT.find(combined)?.value
            ?.replace(Regex("[\\s\\-().]"), "")
            ?: return   // No number visible (private/unknown)

        // The separators are stripped before this check, so a match made mostly of separators
        // fails it. For example, "1------4" becomes "14", which is 2 characters and is ignored.
        if (phoneNumber.length < 6) return

        val isPremium = featureGate.hasTier(FeatureRequirement.REALTIME_CALL_SMS)

        // Premium: full classifyAndEnforce
        // Free: classify only
        val classified = if (isPremium) {
            numberClassifier.classifyAndEnforce(phoneNumber)
        } else {
            numberClassifier.classify(phoneNumber)
        }
        // Every screened call is counted; it counts as blocked when classifyAndEnforce blocked it.
        val blocked = isPremium && classified.tier.shouldAutoBlock
        // A free-tier call is never counted as blocked, even when its tier would auto-block.
        updateProtectionStats(scanned = true, blocked = blocked, call = true)

        // Classifier tiers are mapped to risk levels for the kid mode report and the call log. Any
        // other tier, including SAFE, is reported as LOW.
        val risk = when (classified.tier) {
            com.rentaria.elrelix.engine.classifier.ThreatTier.RED_BLOCK   -> com.rentaria.elrelix.engine.RiskLevel.CRITICAL
            com.rentaria.elrelix.engine.classifier.ThreatTier.RED_WARN    -> com.rentaria.elrelix.engine.RiskLevel.HIGH
            com.rentaria.elrelix.engine.classifier.ThreatTier.YELLOW_SUSPECT -> com.rentaria.elrelix.engine.RiskLevel.MEDIUM
            else -> com.rentaria.elrelix.engine.RiskLevel.LOW
        }

        // Kid mode and scenario failures are caught here, so the alert and the call log below
        // still run.
        try {
            val profile = profileRepo.current()

            // CHILD KID MODE — report calls from senders not on the allow list
            if (profile.ageProfile == AgeProfile.CHILD) {
                // The allow-list lookup uses the stripped number, including any leading '+'. A
                // blank number is treated as not allowed.
                val isTrusted = if (profile.ageProfile != AgeProfile.CHILD) true
                                else if (phoneNumber.isBlank()) false
                                else kidModeGate.database.allowedSenderDao().isAllowed(phoneNumber)

                if (!isTrusted) {
                    // A blank title is sent as null, so kid mode gets no display name rather than
                    // an empty one.
                    val displayName = title.ifBlank { null }
                    kidModeGate.notifySuspiciousCall(phoneNumber, displayName, risk)
                }
            }

            // LOG ENGINE — Feed call metadata into scenario state machine
            if (profile.ageProfile.scenarioEngineEnabled) {
                // The call key hashes only the number, so the same number gives the same key on
                // every call, separate from the package and title keys used for notifications.
                val senderHash = MessageDigest.getInstance("SHA-256")
                    .digest(phoneNumber.trim().lowercase().toByteArray())
                    .let { bytes -> bytes.joinToString("") { "%02x".format(it) } }
                    .take(32)

                // The number is appended to the event content so the state machine sees it even
                // when the title and text do not show it.
                val eventContent = "$title $text $phoneNumber"
                val events = scenarioStateMachine.evaluateEvent(
                    senderKey = senderHash,
                    source = "call_metadata",
                    content = eventContent,
                    scenarioEngineEnabled = profile.ageProfile.scenarioEngineEnabled,
                    timestampMillis = System.currentTimeMillis()
                )
                events.forEach { e -> threatAlertDispatcher.dispatchScenarioAlert(e) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Show alert notification for non-safe results, and log the call as blocked or warned
        if (classified.tier != ThreatTier.SAFE) {
            showCallThreatNotification(phoneNumber, classified, isPremium)
            // A RiskResult is built here with no reason codes, confidence 1f and the number as
            // content. The status is "Engellendi" only when enforcement ran, so a free-tier
            // RED_BLOCK call is logged as "Uyarıldı".
            quarantineRepository.recordBlockedCall(phoneNumber, title.ifBlank { null },
                RiskResult(risk, emptyList(), 1f, originalContent = phoneNumber), if (blocked) "Engellendi" else "Uyarıldı")
        }
    }

    private fun showCallThreatNotification(
        phoneNumber: String,
        classified: ClassifiedThreat,
        isPremium: Boolean = true
    ) {
        val emoji = when (classified.tier) {
            ThreatTier.RED_BLOCK       -> "🚫"
            ThreatTier.RED_WARN        -> "🚨"
            ThreatTier.YELLOW_SUSPECT  -> "⚠️"
            else                       -> "ℹ️"
        }
        // Color.parseColor throws on a malformed hex string, and red is used in that case.
        val colorInt = try { Color.parseColor(classified.tier.colorHex) } catch (_: Exception) { Color.RED }

        val intent = Intent(this, MainActivity::class.java).apply {
            // NEW_TASK is required to start an activity from a service context. CLEAR_TASK makes
            // MainActivity start fresh on the security_center destination.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("destination", "security_center")
        }
        // The number's hash as request code gives each number its own PendingIntent.
        // UPDATE_CURRENT refreshes the extras, and IMMUTABLE sets the mutability that newer
        // Android versions require.
        val openPi = PendingIntent.getActivity(
            this, phoneNumber.hashCode(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Free tier: append upsell to body text
        val freeTierNote = if (!isPremium && classified.tier.shouldAutoBlock) {
            "\n\n⭐ Premium ile bu numara otomatik engellenir. Yükseltmek için dokun."
        } else ""

        // For example, the title reads "🚫 +905321112233 — " followed by the tier's Turkish display
        // name.
        val callAlertTitle = "$emoji $phoneNumber — ${classified.tier.displayTr}"
        val callAlertShort = classified.primaryReason
        val callAlertBody  = "${classified.primaryReason}\n\n👉 ${classified.recommendedAction}$freeTierNote"

        // Colorized, PRIORITY_MAX and CATEGORY_CALL make the alert stand out. On Android O and
        // later the channel's importance governs, and the priority setting applies only below O.
        val notif = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_shield_warning)
            .setContentTitle(callAlertTitle)
            .setContentText(callAlertShort)
            .setStyle(NotificationCompat.BigTextStyle().bigText(callAlertBody))
            .setColor(colorInt)
            .setAutoCancel(true)
            .setColorized(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setContentIntent(openPi)
            .addAction(R.drawable.ic_check, "Güvenli İşaretle", createCallActionPendingIntent("com.rentaria.elrelix.ALLOW_NUMBER", phoneNumber))
            .addAction(R.drawable.ic_stop, "Engelle", createCallActionPendingIntent("com.rentaria.elrelix.BLOCK_NUMBER", phoneNumber))
            .build()

        val mgr = getSystemService(NotificationManager::class.java)
        mgr!!.notify(CALL_NOTIFICATION_ID + phoneNumber.hashCode(), notif)
    }

    private fun showWarningNotification(
        packageName: String,
        originalTitle: String,
        analysisResult: com.rentaria.elrelix.engine.RiskResult,
        shouldBlock: Boolean = true
    ) {
        // The translator builds the headline, one-liner, detail, advice and severity from the risk
        // result, using the original title as the sender name.
        val message = translator.translate(
            analysisResult,
            PlainLanguageTranslator.TranslationContext(
                senderName = originalTitle,
                sourcePackage = packageName
            )
        )

        // Open app intent
        val openAppIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("destination", "quarantine")
        }

        // Request code 0 means every warning shares one PendingIntent. This works because its
        // extras never change.
        val openAppPendingIntent = PendingIntent.getActivity(
            this,
            0,
            openAppIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The when must cover every Severity because it is used as a value. Adding a severity
        // without a branch here fails to compile.
        val severityEmoji = when (message.severity) {
            PlainLanguageTranslator.Severity.CRITICAL -> "🚨"
            PlainLanguageTranslator.Severity.DANGER   -> "⚠️"
            PlainLanguageTranslator.Severity.WARN     -> "⚡"
            PlainLanguageTranslator.Severity.INFO     -> "ℹ️"
        }

        // Only MEDIUM passes shouldBlock = false, so it is the only case labelled "Dikkat".
        val actionText = if (!shouldBlock) "Dikkat" else "Engellendi"

        val alertTitle   = "$severityEmoji ${message.headline} — $actionText"
        val alertShort   = message.oneLiner
        val alertDetail  = "${message.detail}\n\n💡 ${message.advice}"

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_shield_warning)
            .setContentTitle(alertTitle)
            .setContentText(alertShort)
            .setStyle(NotificationCompat.BigTextStyle().bigText(alertDetail))
            .setAutoCancel(true)
            .setContentIntent(openAppPendingIntent)
            .addAction(R.drawable.ic_check, "Güvenli İşaretle", createAllowPendingIntent(packageName))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager!!.notify(WARNING_NOTIFICATION_ID + packageName.hashCode(), notification)
    }

    /**
     * The "Güvenli İşaretle" action sends ALLOW with the package name to AllowActionReceiver. The
     * package hash as request code keeps each package's PendingIntent separate, so UPDATE_CURRENT
     * does not overwrite another package's extra.
     */
    private fun createAllowPendingIntent(packageName: String): PendingIntent {
        val intent = Intent(this, AllowActionReceiver::class.java).apply {
            action = "com.rentaria.elrelix.ALLOW"
            putExtra("package_name", packageName)
        }
        return PendingIntent.getBroadcast(
            this,
            packageName.hashCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * The call alert's actions for CallActionReceiver. The two actions differ by action, and the
     * number's hash as request code keeps each number's extra its own.
     */
    private fun createCallActionPendingIntent(action: String, phoneNumber: String): PendingIntent {
        val intent = Intent(this, CallActionReceiver::class.java).apply {
            // this.action is needed because inside apply the bare name would refer to the function
            // parameter, not the Intent's action.
            this.action = action
            putExtra("phone_number", phoneNumber)
        }
        return PendingIntent.getBroadcast(
            this,
            phoneNumber.hashCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createNotificationChannel() {
        // Channels exist only on API 26 and later. Below that, the builder's priority alone sets
        // how the alert is shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(true)
            channel.lightColor = Color.RED
            val notificationManager = getSystemService(NotificationManager::class.java)
            // Registering an id that already exists keeps the user's settings, so repeating this
            // on every onCreate is harmless.
            notificationManager!!.createNotificationChannel(channel)
        }
    }

    /**
     * If the application context is not an ElrelixApplication, nothing is stored and no error is
     * raised.
     */
    private suspend fun recordToQuarantine(
        sbn: StatusBarNotification,
        result: com.rentaria.elrelix.engine.RiskResult
    ) {
        try {
            // Room veritabanı üzerinden karantina kaydı (Application üzerinden)
            val application = applicationContext as? ElrelixApplication
            application?.let { app ->
                val quarantineDao = app.database.quarantinedItemDao()
                val extras = sbn.notification.extras
                val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
                val text  = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""

                // The content stores only the title and text, without the big text, separated by a
                // newline. For example, reason codes A and B are stored as "A,B", and details are
                // stored as "key=value" pairs joined by ';'.
                val item = QuarantinedItemEntity(
                    type            = QuarantineItemType.NOTIFICATION,
                    content         = "$title\n$text",
                    sender          = null,
                    packageName     = sbn.packageName,
                    riskLevel       = result.riskLevel,
                    reasonCodes     = result.reasonCodes.joinToString(",") { code -> code.name },
                    confidence      = result.confidence,
                    details         = result.details.entries.joinToString(";") { e -> "${e.key}=${e.value}" }
                )

                quarantineDao.insert(item)
            }
        } catch (e: Exception) {
            // A failed insert is only printed, so the warning already posted stays visible even
            // without a quarantine record.
            e.printStackTrace()
        }
    }

    /**
     * The counters are keyed by the device's local date in yyyy-MM-dd form, so the day rolls over
     * at local midnight. The call flag picks between the call and notification counters for both
     * increments.
     */
    private suspend fun updateProtectionStats(scanned: Boolean, blocked: Boolean, call: Boolean = false) {
        try {
            val application = applicationContext as? ElrelixApplication
            application?.let { app ->
                val statsDao = app.database.protectionStatsDao()
                val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                    .format(java.util.Date())
                // Every non-blank notification and every call is counted as scanned. The blocked
                // count follows the caller: isRisky for a notification, the enforced block for a call.
                if (scanned) if (call) statsDao.incrementCallsScreened(today) else statsDao.incrementNotificationsScanned(today)
                if (blocked) if (call) statsDao.incrementCallsBlocked(today) else statsDao.incrementNotificationsBlocked(today)
            }
        } catch (e: Exception) {
            // A stats failure is swallowed so it never stops the caller's alerting.
            e.printStackTrace()
        }
    }

}
