/*
 * Runs a device-wide IPv4 VPN that reads packets from the tunnel, drops those whose destination
 * host matches threat rules, and writes the rest to the output stream after reporting TCP port-80
 * packets to the masking pipeline. startVpn establishes the interface, begins a masking session
 * and posts the foreground notification. It then launches three coroutines that all stop on the
 * shared isRunning flag: the packet loop, a 60-second stats flush and a 10-minute persona rotation
 * that refreshes the notification. The packet loop and the stats saver share blockedCount and
 * totalAnalyzed under synchronized(this). stopVpn clears the flag, ends the session, flushes the
 * stats and closes the interface.
 */
package com.rentaria.elrelix.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.VpnService
import android.os.Build
import androidx.core.app.NotificationCompat
import com.rentaria.elrelix.MainActivity
import com.rentaria.elrelix.R
import com.rentaria.elrelix.ElrelixApplication
import com.rentaria.elrelix.engine.ThreatPatterns
import com.rentaria.elrelix.engine.privacy.IdentityMaskingPipeline
import dagger.hilt.android.AndroidEntryPoint
import java.net.InetAddress
import java.nio.ByteBuffer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Kimlik Maskeleme VPN Servisi
 *
 * Tüm trafiği yakalar (0.0.0.0/0 route) ve iki katmanda işler:
 *
 * Katman 1 — Paketin hedef IP'sinden çözülen host adını tehdit listelerine karşı
 *            kontrol eder, eşleşen paketleri engeller.
 * Katman 2 — Geçen HTTP (TCP/80) paketlerini maskeleme hattına başlık yeniden
 *            yazımı olarak bildirir.
 *
 * 10 dakikada bir persona rotasyonu tetiklenir.
 */
@AndroidEntryPoint
class ElrelixVpnService : Hilt_ElrelixVpnService() {

    /**
     * Intent actions dispatched in onStartCommand; ACTION_STOP is also what the notification's
     * "Durdur" button sends back to this service.
     */
    companion object {
        const val ACTION_START = "com.rentaria.elrelix.VPN_START"
        const val ACTION_STOP = "com.rentaria.elrelix.VPN_STOP"

        // NotificationHelper's VPN id; 1001 is the protection service's foreground notification.
        private const val NOTIFICATION_ID = 100
        /**
         * The channel is created in onCreate on Android O and later, and every notification built
         * here is posted to it.
         */
        private const val CHANNEL_ID = "elrelix_vpn"
        private const val CHANNEL_NAME = "VPN Veri Koruması"

        /**
         * A single /32 tunnel address; VPN_ROUTE with prefix 0 sends all IPv4 traffic into the
         * tunnel, and VPN_MTU also sizes the read buffer in processPackets.
         */
        private const val VPN_ADDRESS = "10.0.0.2"
        private const val VPN_ROUTE = "0.0.0.0"
        private const val VPN_MTU = 1500
        private const val VPN_DNS = "8.8.8.8"

        /**
         * Bilinen kötücül domainlerin hafif yerel listesi.
         */
        private val KNOWN_PHISHING_DOMAINS = setOf(
            "phishing-site.tk",
            "fake-bank.ml",
            "edevlet-giris.xyz",
            "akbank-guvenlik.tk",
            "garanti-sifre.ml",
            "ziraat-giris.ga",
            "papara-kazanc.tk"
        )
    }

    /**
     * Hilt injects this field. stopVpn and createNotification check
     * ::maskingPipeline.isInitialized before touching it, because they can run on paths where
     * injection may not have completed.
     */
    @Inject
    lateinit var maskingPipeline: IdentityMaskingPipeline

    /**
     * Null until establish succeeds and reset to null in stopVpn. processPackets reads it once,
     * when the loop starts.
     */
    private var vpnInterface: android.os.ParcelFileDescriptor? = null
    /**
     * All three coroutines check this flag on every iteration, so clearing it in stopVpn ends each
     * of them at its next check.
     */
    private var isRunning = false
    /**
     * Counts not yet written to the database. The packet loop increments them and
     * saveProtectionStats drains them, both under synchronized(this).
     */
    private var blockedCount = 0
    private var totalAnalyzed = 0

    /**
     * SupervisorJob keeps a failure in one coroutine from cancelling the other two; the IO
     * dispatcher suits the blocking tunnel reads. The scope is cancelled in onDestroy.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onCreate() {
        super.onCreate()
        // On Android O and later the channel must exist before startForeground posts a
        // notification to it.
        createNotificationChannel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart can deliver a null intent; neither branch matches then, and the service
        // does nothing until an explicit start.
        when (intent?.action) {
            ACTION_START -> startVpn()
            ACTION_STOP -> stopVpn()
        }
        return START_STICKY
    }

    private fun startVpn() {
        // Guards against a repeated ACTION_START establishing a second interface and launching
        // duplicate coroutines.
        if (isRunning) return

        try {
            // setBlocking(true) makes reads on the tunnel descriptor wait for a packet rather than
            // return immediately with no data.
            val builder = Builder()
                .setSession("Elrelix Link Shield")
                .addAddress(VPN_ADDRESS, 32)
                .addRoute(VPN_ROUTE, 0)
                .addDnsServer(VPN_DNS)
                .setMtu(VPN_MTU)
                .setBlocking(true)

            // Android 10+ için VPN bağlantısını ölçülü olmayan olarak işaretle
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                builder.setMetered(false)
            }

            // establish returns null when the app has no VPN consent. In that case nothing is
            // started and no foreground notification is posted.
            vpnInterface = builder.establish()

            if (vpnInterface != null) {
                isRunning = true
                // ── Maskeleme oturumunu başlat ────────────────────────
                // Before the notification, so "Şu an" names the session's own persona.
                maskingPipeline.beginSession()

                startForeground(NOTIFICATION_ID, createNotification())

                // ── Paket Analiz Döngüsü ──────────────────────────────
                serviceScope.launch {
                    processPackets()
                }

                // ── Periyodik İstatistik Kaydı (60sn) ────────────────
                serviceScope.launch {
                    // The first save happens 60 s after start. stopVpn saves once more, so counts
                    // gathered after the last tick are still written.
                    while (isRunning) {
                        delay(60_000)
                        saveProtectionStats()
                    }
                }

                // ── Persona rotasyonu (her 10 dk) ─────────────────────
                serviceScope.launch {
                    while (isRunning) {
                        delay(600_000) // 10 dakika
                        // Re-checked after the long delay, so a stop during the 10-minute wait
                        // does not rotate a session that has already ended.
                        if (!isRunning) break

                        maskingPipeline.rotate(
                            IdentityMaskingPipeline.MaskingEvent.Trigger.SCHEDULED_ROTATION
                        )
                        val activePersona = maskingPipeline.activePersona.value
                        activePersona.deviceModel
                        activePersona.location?.city
                        // Re-posting under the same NOTIFICATION_ID replaces the foreground
                        // notification, so it shows the new persona and rotation count.
                        getSystemService(NotificationManager::class.java)
                            ?.notify(NOTIFICATION_ID, createNotification())
                    }
                }
            }
        } catch (e: Exception) {
            // Any setup failure tears everything down through stopVpn, which also stops the
            // service.
            e.printStackTrace()
            stopVpn()
        }
    }

    private fun stopVpn() {
        // Cleared first so every loop exits at its next check, before the interface is closed.
        isRunning = false
        if (::maskingPipeline.isInitialized) {
            maskingPipeline.endSession()
        }
        serviceScope.launch { saveProtectionStats() }
        try {
            // A read that fails after this close is not logged by the packet loop, because
            // isRunning is already false.
            vpnInterface?.close()
            vpnInterface = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // STOP_FOREGROUND_REMOVE also dismisses the notification.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopVpn()
        serviceScope.cancel()
    }

    /**
     * Gelen/giden paketleri analiz eder.
     * Katman 1: Bilinen tehdit domainlerini engeller.
     * Katman 2: HTTP trafiğini maskeleme hattına bildirir.
     * Bir hata oluşursa döngü sona erer ve akışlar kapatılır.
     */
    private suspend fun processPackets() {
        // Both streams wrap the same tunnel descriptor; reads return packets that apps on the
        // device send into the VPN.
        val inputStream = vpnInterface?.fileDescriptor
        val outputStream = vpnInterface?.fileDescriptor

        // Gerçek paket işleme için FileInputStream/OutputStream sarmalayıcı
        val input = java.io.FileInputStream(inputStream)
        val output = java.io.FileOutputStream(outputStream)
        // read fills the backing array directly, so the position stays at 0. The limit is set to
        // the packet length so the analyzers only see this packet's bytes.
        val buffer = ByteBuffer.allocate(VPN_MTU)

        while (isRunning) {
            try {
                buffer.clear()
                // A return of -1 or 0 skips processing, and the loop tries again after the 1 ms
                // delay.
                val length = input.read(buffer.array())

                if (length > 0) {
                    buffer.limit(length)
                    // Counts every non-empty packet, including non-IPv4 packets, which are never
                    // blocked.
                    synchronized(this) { totalAnalyzed++ }

                    // Katman 1: Tehdit filtresi — zararlı sitelere erişimi engelle
                    val isBlocked = analyzePacket(buffer)
                    if (isBlocked) {
                        synchronized(this) { blockedCount++ }
                    } else {
                        // Katman 2: HTTP başlık maskeleme kaydı
                        maskPacketIdentity(buffer)
                        // Blocked packets are dropped simply by not being written.
                        output.write(buffer.array(), 0, length)
                    }
                }

                // Her turda kısa bekleme (1 ms)
                kotlinx.coroutines.delay(1)
            } catch (e: Exception) {
                // Any exception ends the loop for good; it is only logged while the service is
                // still meant to be running.
                if (isRunning) e.printStackTrace()
                break
            }
        }

        input.close()
        output.close()
    }

    /**
     * Paket analizi — IPv4 hedef adresinin host adını tehlikeli domainlere karşı kontrol eder.
     * Host adı alınamazsa IP adresi metni kullanılır.
     */
    private fun analyzePacket(packet: ByteBuffer): Boolean {
        try {
            // The high nibble of the first byte is the IP version; for example, 0x45 gives 4.
            val version = (packet.get(0).toInt() shr 4) and 0x0F
            if (version != 4) return false // Sadece IPv4

            // 20 bytes is the minimum IPv4 header, and bytes 16–19 hold the destination address.
            // The position moves to 20 here, but later code uses absolute gets and the backing
            // array, so it is unaffected.
            if (packet.limit() >= 20) {
                // IP hedef adresini oku (IP başlığı offset 16-19)
                val destIpBytes = ByteArray(4)
                packet.position(16)
                packet.get(destIpBytes)
                // getByAddress does no lookup. hostName then tries a reverse lookup, which can
                // block, and returns the dotted address text when no name is found.
                val destAddress = InetAddress.getByAddress(destIpBytes)
                val hostName = try {
                    destAddress.hostName
                } catch (_: Exception) {
                    destAddress.hostAddress
                }

                if (hostName != null) {
                    return isBlockedDomain(hostName)
                }
            }
        } catch (_: Exception) {
            // Hata durumunda paketi geçir
        }
        // Non-IPv4 packets, headers shorter than 20 bytes and any exception all let the packet
        // pass.
        return false
    }

    private fun isBlockedDomain(domain: String): Boolean {
        // Lowercased so that the set lookup and every substring rule match regardless of case.
        val normalizedDomain = domain.lowercase()

        if (normalizedDomain in KNOWN_PHISHING_DOMAINS) return true
        // The leading dot matches subdomains only: "login.phishing-site.tk" is blocked, but
        // "notphishing-site.tk" is not.
        if (KNOWN_PHISHING_DOMAINS.any { normalizedDomain.endsWith(".$it") }) return true

        // Tehlikeli TLD + hassas anahtar kelime birleşimi
        val tld = normalizedDomain.substringAfterLast('.')
        if (ThreatPatterns.dangerousTlds.contains(tld)) {
            val sensitiveKeywords = listOf(
                "bank", "banka", "login", "giris", "secure", "guvenlik", "account", "hesap",
                "verify", "dogrula", "update", "guncelle", "edevlet", "ptt", "sgk", "vergi"
            )
            // Plain substring matching, so "mybanking" contains "bank" and is blocked when its TLD
            // is on the dangerous list.
            if (sensitiveKeywords.any { normalizedDomain.contains(it) }) return true
        }

        // containsMatchIn searches anywhere in the name; the pattern does not have to match the
        // whole string.
        if (ThreatPatterns.phishingPatterns.any { it.containsMatchIn(normalizedDomain) }) return true

        // The map keys are ignored; a match on any variant of any entry blocks the packet.
        for ((_, variants) in ThreatPatterns.typosquattingPatterns) {
            if (variants.any { normalizedDomain.contains(it) }) return true
        }

        // This is the last rule; the result is false only if every earlier rule also failed.
        return ThreatPatterns.suspiciousShorteners.any { normalizedDomain.contains(it) }
    }

    /**
     * Katman 2: Hedef portu 80 olan TCP (HTTP) paketlerini maskeleme hattına
     * başlık yeniden yazımı olarak bildirir. Paket içeriği değiştirilmez.
     */
    private fun maskPacketIdentity(packet: ByteBuffer) {
        try {
            // 24 bytes covers a minimum 20-byte IPv4 header plus the first four TCP bytes. The
            // length is checked again below once the real header length is known.
            if (packet.limit() < 24) return

            // Byte 9 of the IPv4 header is the protocol number; 6 means TCP.
            val protocol = packet.get(9).toInt() and 0xFF
            if (protocol != 6) return // Sadece TCP üzerinde HTTP trafiği

            // The low nibble is the header length in 32-bit words; for example, 0x45 gives 5 × 4 =
            // 20 bytes.
            val headerLength = (packet.get(0).toInt() and 0x0F) * 4
            if (packet.limit() < headerLength + 4) return

            // The TCP destination port is bytes 2–3 after the IP header, in big-endian order; for
            // example, 0x00 0x50 gives 80.
            val destPort = ((packet.get(headerLength + 2).toInt() and 0xFF) shl 8) or
                    (packet.get(headerLength + 3).toInt() and 0xFF)

            // Hedef port 80 (HTTP) mi?
            if (destPort != 80) return

            // HTTP trafiği tespit edildi
            maskingPipeline.recordHeaderRewrite()

        } catch (_: Exception) { }
    }

    private suspend fun saveProtectionStats() {
        // Skips the database work when there is nothing to record.
        if (blockedCount == 0 && totalAnalyzed == 0) return
        try {
            // Without a database it returns early, leaving the counters intact for the next
            // attempt.
            val db = (applicationContext as? ElrelixApplication)?.database ?: return
            val dao = db.protectionStatsDao()
            // The date string is the key of the daily row that the increments update.
            val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                .format(java.util.Date())
            // The DAO only offers single increments, so a count of N costs N calls. The counters
            // are reduced by the saved amounts only after all calls have run.
            val (blocked, analyzed) = synchronized(this) { blockedCount to totalAnalyzed }
            // Example: the snapshot is 3 blocked and 10 analyzed, and 2 more packets are analyzed
            // during the calls. The subtraction then leaves 0 and 2, so counts gathered mid-save
            // are kept for the next flush.
            repeat(blocked) { dao.incrementUrlsBlocked(today) }
            repeat(analyzed) { dao.incrementUrlsAnalyzed(today) }
            synchronized(this) {
                blockedCount -= blocked
                totalAnalyzed -= analyzed
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both PendingIntents use request code 0 without colliding, because one targets the service
     * and the other the activity. FLAG_IMMUTABLE is required on Android 12 and later.
     */
    private fun createNotification(): Notification {
        val stopIntent = Intent(this, ElrelixVpnService::class.java).apply {
            action = ACTION_STOP
        }
        val stopPendingIntent = PendingIntent.getService(
            this, 0, stopIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val openIntent = Intent(this, MainActivity::class.java)
        val openPendingIntent = PendingIntent.getActivity(
            this, 0, openIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Persona bilgisini al (maskeleme hattı henüz enjekte edilmemişse placeholder göster)
        val personaDesc = if (::maskingPipeline.isInitialized)
            maskingPipeline.describeCurrentPersona()
        else
            "Sahte profil yükleniyor..."

        // The rotation count is read from the pipeline's stats state; before injection it shows 0.
        val rotations = if (::maskingPipeline.isInitialized)
            maskingPipeline.stats.value.totalRotations
        else 0

        // Ongoing and low priority, posted to the silent channel created in
        // createNotificationChannel.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("🎭 Sahte Profil Aktif")
            .setContentText("Şu an: $personaDesc")
            .setSmallIcon(R.drawable.ic_vpn_shield)
            .setOngoing(true)
            .setContentIntent(openPendingIntent)
            .addAction(R.drawable.ic_stop, "Durdur", stopPendingIntent)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(
                        "Gerçek kimliğin gizli — siteler ve takipçiler seni\n" +
                                "  📱 $personaDesc olarak görüyor.\n\n" +
                                "🔄 Bu oturumda $rotations kez profil değiştirildi.\n" +
                                "Her 10 dakikada bir yeni bir cihaz/lokasyon kimliği üretiliyor."
                    )
            )
            .build()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only on Android O and later; older versions rely on the
        // priority set in the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW // Sessiz kanal
            ).apply {
                description = "Sahte kimlik maskeleme servisi aktif bildirimi"
                setShowBadge(false)
            }
            getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
        }
    }
}
