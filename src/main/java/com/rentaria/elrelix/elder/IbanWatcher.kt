/*
 * Scans message text for Turkish IBANs and remembers, per sender, which IBAN hashes have been seen
 * in the known-IBAN table. checkSenderIban extracts candidates with two regexes and takes the
 * sender from the hint or from a bank keyword. It then stores a first IBAN silently, refreshes the
 * timestamp of a matching one, or stores a differing one and raises an alert. An alert goes out
 * both as an IbanChangedEvent on IbanEventBus and as a threat alert saved through the dispatcher.
 * IBANs are kept only as a hash plus their last eight characters, while the sender name is stored
 * cut to 40 characters.
 */
package com.rentaria.elrelix.elder

import com.rentaria.elrelix.data.ElrelixDatabase
import com.rentaria.elrelix.data.entity.KnownIbanEntity
import com.rentaria.elrelix.family.ThreatAlertDispatcher
import org.json.JSONObject
import elrelix.IbanChangedEvent
import elrelix.IbanEventBus
import elrelix.ThreatAlertType
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * IBAN Watcher — Havale/EFT dolandırıcılığı koruması.
 *
 * Koruma Mekanizması:
 *   1. Gönderici daha önce görülmedi  → IBAN hash'lenir, kaydedilir (sessiz)
 *   2. Gönderici bilinen + IBAN aynı  → Son görülme güncellenir (sessiz)
 *   3. Gönderici bilinen + IBAN farklı → UYARI gönder:
 *      a) IBAN değişikliği olayı yayılır
 *      b) ThreatAlertDispatcher → uyarı
 *
 * Gizlilik: IBAN numaraları SHA-256 ile hash'lenir.
 */
@Singleton
class IbanWatcher @Inject constructor(
    private val db: ElrelixDatabase,
    private val dispatcher: ThreatAlertDispatcher
) {

    /**
     * The spaced pattern allows one optional whitespace after TR, between each of five four-digit
     * groups and before the last two digits, so "TR12 3456 7890 1234 5678 9012 34" matches, and
     * IGNORE_CASE lets a lowercase "tr" match too.
     */
    companion object {
        // IBAN: TR ile başlar, 26 hane (TR + 2 kontrol hanesi + 22 rakam)
        private val IBAN_PATTERN_SPACED = Regex(
            """\bTR[\s]?\d{2}([\s]?\d{4}){5}[\s]?\d{2}\b""",
            RegexOption.IGNORE_CASE
        )
        /**
         * Any compact IBAN also matches the spaced pattern, so the same string can come from both
         * searches; distinct() later drops the duplicate.
         */
        private val IBAN_PATTERN_COMPACT = Regex(
            """\bTR\d{2}\d{22}\b""",
            RegexOption.IGNORE_CASE
        )

        // Bu anahtar kelimeler bankacılık mesajını işaret eder
        private val BANK_KEYWORDS = listOf(
            "akbank", "garanti", "iş bank", "isbank", "ziraat",
            "yapı kredi", "ykb", "denizbank", "halkbank", "vakıfbank",
            "finansbank", "papara", "enpara", "türksat", "turksat",
            "ttnet", "bedaş", "bedas", "tedaş", "tedas", "iski",
            "iberadebi", "elektrik", "doğalgaz", "su faturas"
        )

        /**
         * Hex-encodes the SHA-256 digest and keeps the first 32 hex characters, i.e. the first 16
         * digest bytes; callers normalize input first, so equal senders or IBANs always give equal
         * hashes.
         */
        private fun sha256Hex(input: String): String {
            // A fresh digest per call means no digest state is shared between concurrent calls.
            val digest = MessageDigest.getInstance("SHA-256")
            return digest.digest(input.toByteArray())
                .joinToString("") { "%02x".format(it) }
                .take(32)
        }
    }

    /**
     * Gelen bildirim/SMS'i analiz eder.
     * Eğer banka mesajıysa ve IBAN içeriyorsa, bilinen IBAN ile karşılaştırır.
     *
     * @param message Gönderilen SMS mesajı içeriği
     */
    suspend fun checkSenderIban(message: String, senderHint: String?) {
        // A blank message returns before any database access.
        if (message.isBlank()) return

        // IBAN formatı her iki pattern'dan birine uyuyorsa al
        val rawIbans = (IBAN_PATTERN_SPACED.findAll(message).map { it.value } +
                        IBAN_PATTERN_COMPACT.findAll(message).map { it.value })
            .distinct()
            .filter { it.replace(Regex("\\s"), "").length == 26 }
            .toList()
        // Without an IBAN nothing is read or written.
        if (rawIbans.isEmpty()) return

        // A non-blank hint always wins; otherwise the first keyword in list order found in the
        // lowercased message becomes the sender, so a message naming both "garanti" and "papara"
        // is filed under "garanti".
        val sender = senderHint?.takeIf { it.isNotBlank() } ?: run {
            // The return inside run exits checkSenderIban itself, so a message with IBANs but no
            // hint and no keyword is ignored entirely.
            val first = BANK_KEYWORDS.firstOrNull { message.lowercase().contains(it) }
                ?: return
            first
        }

        // Lowercasing makes a hint "Akbank" and the keyword "akbank" hash to the same senderHash,
        // so both paths share one history.
        val normalizedSender = sender.lowercase()
        val senderHash = sha256Hex(normalizedSender)

        // getBySender is called again on each pass, so an IBAN stored earlier in this loop can be
        // seen by later IBANs from the same message.
        for (rawIban in rawIbans) {
            // Removing whitespace and uppercasing makes "tr12 3456 ..." and "TR123456..." yield
            // the same hash and last eight characters.
            val normalizedIban = rawIban.replace(Regex("\\s"), "").uppercase()
            val ibanHash = sha256Hex(normalizedIban)
            val last8 = normalizedIban.takeLast(8)
            // The id pairs sender and IBAN hashes, so each sender/IBAN pair maps to one row, and
            // an upsert with the same id replaces it.
            val entryId = "$senderHash|$ibanHash"

            val knownDao = db.knownIbanDao()
            val knownEntries = knownDao.getBySender(senderHash)

            // This branch depends on whether the sender has any stored entry at all, not on this
            // particular IBAN.
            if (knownEntries.isEmpty()) {
                // ─── İlk görülen → sessizce kaydet ─────────────────────────
                knownDao.upsert(
                    KnownIbanEntity(
                        id = entryId,
                        senderHash = senderHash,
                        senderDisplay = sender.take(40),
                        ibanLast8 = last8,
                        ibanFullHash = ibanHash
                    )
                )
            } else {
                // Matching uses the full hash; two IBANs sharing their last eight characters still
                // count as different.
                val existingMatch = knownEntries.firstOrNull { it.ibanFullHash == ibanHash }

                // Because a new IBAN is stored before the alert, a later message carrying that
                // same IBAN lands here and raises no second alert.
                if (existingMatch != null) {
                    // IBAN değişmedi — son görülme güncelle
                    knownDao.touchSeen(existingMatch.id, System.currentTimeMillis())
                } else {
                    // ─── UYARI: IBAN değişti! ───────────────────────────────
                    knownDao.upsert(
                        KnownIbanEntity(
                            id = entryId,
                            senderHash = senderHash,
                            senderDisplay = sender.take(40),
                            ibanLast8 = last8,
                            ibanFullHash = ibanHash,
                            isUserConfirmed = false
                        )
                    )

                    // knownEntries was read before the upsert above, so the previous IBAN is the
                    // most recently seen older entry, never the new one.
                    val oldEntry = knownEntries.maxByOrNull { it.lastSeenAt }
                    val oldLast8 = oldEntry?.ibanLast8 ?: "????????"

                    // a) IBAN değişikliği olayını yay
                    IbanEventBus.events.tryEmit(
                        IbanChangedEvent(
                            sender,
                            oldLast8,
                            last8
                        )
                    )

                    // b) Aileye uyarı gönder
                    val title = "$sender için IBAN değişikliği tespit edildi"
                    // trimIndent removes the shared leading indentation and the blank first and
                    // last lines, keeping the empty line between paragraphs.
                    val body = """
                    Daha önce $sender adına ...$oldLast8 IBAN'ına ödeme yapıldığı görülmüştü.
                    Şimdi bambaşka bir IBAN gönderildi: ...$last8.

                    Eğer bu mesaj gerçekten $sender'dan değilse, ÖDEME YAPMAYIN.
                    Aileniz / koruyucunuz bilgilendirildi.
                """.trimIndent()
                    // The JSON carries the same three values as the bus event, so the stored alert
                    // keeps old and new endings.
                    val eventJson = JSONObject()
                        .put("sender", sender)
                        .put("oldLast8", oldLast8)
                        .put("newLast8", last8)
                        .toString()

                    // The alert is saved after the new row is upserted and the bus event emitted.
                    dispatcher.saveAlert(
                        ThreatAlertType.IBAN_CHANGE_DETECTED,
                        title,
                        body,
                        eventJson,
                        null
                    )
                }
            }
        }
    }
}
