/*
 * Rates a URL's security risk in one of two ways: by asking the Groq chat-completions API and
 * parsing its JSON reply, or by a local keyword-and-pattern heuristic, and it meters use with a
 * daily counter. analyzeUrl drives the flow. It checks remainingQuota, which reads the
 * subscription tier from PremiumRepository and, for free users, a count kept in DataStore. It then
 * takes the API path, or the local path on a blank key or any failure, and counts one use either
 * way. resetIfNewDay clears the counter whenever it is read or raised, and JSON is built and read
 * by hand-written string helpers.
 */
package com.rentaria.elrelix.engine.ai

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.rentaria.elrelix.data.premium.PremiumRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import elrelix.SubscriptionStatus
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * A top-level delegate, so every access through the application context shares one DataStore
 * instance under its own file name.
 */
private val Context.aiQuotaDataStore: DataStore<Preferences> by preferencesDataStore(name = "elrelix_ai_quota")

/**
 * Elrelix AI Analiz Servisi — Groq API
 *
 * KOTA MODELİ:
 *   • Ücretsiz: 1 kullanım / GÜN
 *   • Elrelix Plus: Sınırsız
 *
 * Kota DataStore'da tutulur, takvim günü değiştiğinde sıfırlanır.
 */
@Singleton
class GroqAIService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val premiumRepository: PremiumRepository
) {
    // ═══════════════════════════════════════════════
    // KOTA HESAPLAMA
    // ═══════════════════════════════════════════════

    companion object {
        private const val GROQ_API_URL = "https://api.groq.com/openai/v1/chat/completions"
        private const val MODEL        = "llama-3.1-8b-instant"
        private const val TAG          = "GroqAIService"
        /**
         * This is the free-tier allowance per calendar day; dailyLimit and remainingQuota both
         * compare against it, while PLUS and higher map to Int.MAX_VALUE instead.
         */
        private const val FREE_DAILY_LIMIT = 1

        // DataStore keys
        private val KEY_DAILY_COUNT    = intPreferencesKey("ai_daily_count")
        /**
         * Stores the key from todayDayOfYear rather than a timestamp, so a change of day is
         * detected by plain inequality.
         */
        private val KEY_LAST_RESET_DAY = longPreferencesKey("ai_last_reset_day")
    }

    // Common result of both analysis paths: each path keeps riskScore within 0–100, and isFromAI
    // is true from parseGroqResponse and false from fallbackAnalysis.
    data class AIAnalysisResult(
        val riskScore: Int,
        val riskLabel: String,
        val summary: String,
        val threats: List<String>,
        val recommendations: List<String>,
        val aiConfidence: Float,
        val analysisDetail: String,
        val isFromAI: Boolean = true
    )

    // Thrown by analyzeUrl before any network or local work when the remaining quota is zero, and
    // rethrown past its generic fallback catch.
    class QuotaExceededException(message: String) : Exception(message)

    // ═══════════════════════════════════════════════
    // KOTA YÖNETİMİ
    // ═══════════════════════════════════════════════

    /** Bugünün gün anahtarı (yıl * 1000 + yılın günü) */
    private fun todayDayOfYear(): Long {
        /**
         * Calendar.getInstance uses the device's default time zone, so the day boundary follows
         * local time.
         */
        val cal = Calendar.getInstance()
        /**
         * Day of year runs 1–366, so multiplying the year by 1000 leaves room and keys never
         * collide: day 45 of year Y gives Y*1000+45, and the next year's first day gives
         * (Y+1)*1000+1.
         */
        return cal.get(Calendar.YEAR) * 1000L + cal.get(Calendar.DAY_OF_YEAR)
    }

    /** Ücretsiz kullanıcı için bugünkü kullanım sayısını DataStore'dan oku */
    private suspend fun getTodayUsageCount(): Int {
        // Gün değiştiyse sıfırla
        resetIfNewDay()
        // Reading after resetIfNewDay means a count left from an earlier day is seen as 0, not
        // carried over.
        val prefs = context.aiQuotaDataStore.data.first()
        return prefs[KEY_DAILY_COUNT] ?: 0
    }

    // Only called after a result exists, so a call rejected with QuotaExceededException uses
    // nothing; premium users are counted too, though remainingQuota never reads their count.
    private suspend fun incrementUsage() {
        resetIfNewDay()
        // The increment runs inside the edit transform, so reading and writing the value happen in
        // one DataStore update.
        context.aiQuotaDataStore.edit { prefs ->
            prefs[KEY_DAILY_COUNT] = (prefs[KEY_DAILY_COUNT] ?: 0) + 1
        }
    }

    /** Yeni bir güne geçildiyse sayacı sıfırla */
    private suspend fun resetIfNewDay() {
        val today = todayDayOfYear()
        val prefs = context.aiQuotaDataStore.data.first()
        // A missing key reads as 0, which never equals a real day key, so the very first call
        // writes today's key and a zero count.
        val lastDay = prefs[KEY_LAST_RESET_DAY] ?: 0L
        if (lastDay == today) return
        context.aiQuotaDataStore.edit { prefs2 ->
            prefs2[KEY_DAILY_COUNT] = 0
            prefs2[KEY_LAST_RESET_DAY] = today
        }
    }

    /** Kullanıcı bugün AI kullanabilir mi? */
    suspend fun canUseAI(): Boolean = remainingQuota() > 0

    /** Günlük limit */
    suspend fun dailyLimit(): Int = if (premiumRepository.preferencesFlow.first().hasAtLeast(SubscriptionStatus.PLUS)) {
        Int.MAX_VALUE
    } else {
        FREE_DAILY_LIMIT
    }

    /** Kalan hak (Int.MAX_VALUE = sınırsız) */
    suspend fun remainingQuota(): Int {
        // Repeats the tier test from dailyLimit instead of calling it, and returns the
        // Int.MAX_VALUE sentinel early so the subtraction below only runs against the free limit.
        val preferences = premiumRepository.preferencesFlow.first()
        val limit = if (preferences.hasAtLeast(SubscriptionStatus.PLUS)) Int.MAX_VALUE else FREE_DAILY_LIMIT
        if (limit == Int.MAX_VALUE) return Int.MAX_VALUE
        // maxOf keeps the result from going negative: with limit 1 and a stored count of 1 it
        // gives 0, and a count of 3 still gives 0 rather than -2.
        return maxOf(0, limit - getTodayUsageCount())
    }

    // ═══════════════════════════════════════════════
    // ANA ANALİZ FONKSİYONU
    // ═══════════════════════════════════════════════

    /**
     * URL'yi AI ile analiz et
     * Kota doluysa QuotaExceededException fırlatır, API hatası varsa lokal analize düşer
     */
    suspend fun analyzeUrl(
        url: String
    ): AIAnalysisResult = withContext(Dispatchers.IO) {
        // Kota kontrolü
        if (!canUseAI()) {
            // Thrown inside withContext, so it reaches the caller unchanged and no usage is
            // counted.
            throw QuotaExceededException("Günlük ücretsiz AI analiz hakkınız doldu. Sınırsız analiz için Elrelix Plus'a yükseltin.")
        }

        val apiKey = ""
        if (apiKey.isBlank()) {
            // The local analysis stands in for the API, so it uses one daily slot like the
            // fallback after a failed call.
            return@withContext fallbackAnalysis(url).also { incrementUsage() }
        }

        // Usage is counted only after callGroqAPI returns, so a failed call is counted once, by
        // the fallback branch, not twice.
        try {
            val result = callGroqAPI(url, apiKey)
            incrementUsage()
            result
        } catch (e: QuotaExceededException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, such as a timeout, a non-2xx status or a parse error, yields the
            // local heuristic result with isFromAI false.
            fallbackAnalysis(url).also { incrementUsage() }
        }
    }

    // ═══════════════════════════════════════════════
    // GROQ API ÇAĞRISI
    // ═══════════════════════════════════════════════

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()

    // Uses OkHttp's blocking execute, so it relies on the Dispatchers.IO context of analyzeUrl;
    // every failure surfaces as a plain Exception for analyzeUrl to catch.
    private suspend fun callGroqAPI(url: String, apiKey: String): AIAnalysisResult {
        // Asks for a JSON object with fixed keys; parseGroqResponse reads exactly those keys and
        // supplies defaults for any that are missing.
        val systemPrompt = """
            Sen Elrelix siber güvenlik uygulamasının yapay zeka motorusun.
            Görevin verilen URL'yi güvenlik açısından analiz etmek.

            Analiz kriterlerin:
            1. Domain güvenilirliği (bilinen markalar, şüpheli TLD'ler, typosquatting)
            2. URL yapısı (aşırı uzunluk, şüpheli parametreler, encoding trick'leri)
            3. Phishing belirtileri (marka taklidi, sahte login sayfası ipuçları)
            4. Kısaltılmış link riskleri (bit.ly, tinyurl vb.)
            5. SSL/HTTPS durumu
            6. Bilinen kötü amaçlı pattern'ler

            Yanıtını SADECE şu JSON formatında ver, başka hiçbir şey ekleme:
            {
                "risk_score": 0-100 arası sayı,
                "risk_label": "Güvenli" veya "Düşük Risk" veya "Orta Risk" veya "Yüksek Risk" veya "Kritik",
                "summary": "Kısa Türkçe özet (max 2 cümle)",
                "threats": ["tehdit1", "tehdit2"],
                "recommendations": ["öneri1", "öneri2"],
                "confidence": 0.0-1.0 arası,
                "detail": "Detaylı Türkçe açıklama (3-5 cümle)"
            }
        """.trimIndent()

        val userMessage = "Bu URL'yi güvenlik açısından analiz et: $url"

        // The body is assembled as text, and escapeJson turns both messages into quoted JSON
        // strings, so quotes or newlines in the URL or prompt cannot break the structure; the low
        // temperature and json_object format push the model toward the requested shape.
        val requestBody = """
            {
                "model": "$MODEL",
                "messages": [
                    {"role": "system", "content": ${systemPrompt.escapeJson()}},
                    {"role": "user", "content": ${userMessage.escapeJson()}}
                ],
                "temperature": 0.1,
                "max_tokens": 1024,
                "response_format": {"type": "json_object"}
            }
        """.trimIndent()

        val request = Request.Builder()
            .url(GROQ_API_URL)
            .addHeader("Authorization", "Bearer $apiKey")
            .addHeader("Content-Type", "application/json")
            .post(requestBody.toRequestBody("application/json".toMediaType()))
            .build()

        val response = client.newCall(request).execute()
        // The body is read before the status check, so a missing body reports the empty-response
        // error even for a failed call.
        val responseBody = response.body?.string()
            ?: throw Exception("Boş yanıt")

        if (!response.isSuccessful) {
            throw Exception("API hatası: ${response.code}")
        }

        return parseGroqResponse(responseBody)
    }

    // ═══════════════════════════════════════════════
    // YANIT AYRIŞTIRICI
    // ═══════════════════════════════════════════════

    private fun parseGroqResponse(responseBody: String): AIAnalysisResult {
        try {
            // In a chat-completion reply, the model's JSON arrives as an escaped string under a
            // content key; extractJsonField takes the first such string value and unescapes it so
            // the helpers below can match its keys.
            val content = extractJsonField(responseBody, "content")
                ?: throw Exception("content alanı bulunamadı")

            // Missing or unreadable fields fall back to neutral values (50, Orta Risk, 0.7) rather
            // than failing, and detail falls back to summary.
            val riskScore = extractJsonInt(content, "risk_score") ?: 50
            val riskLabel = extractJsonString(content, "risk_label") ?: "Orta Risk"
            val summary = extractJsonString(content, "summary") ?: "Analiz tamamlandı."
            val threats = extractJsonArray(content, "threats")
            val recommendations = extractJsonArray(content, "recommendations")
            val confidence = extractJsonFloat(content, "confidence") ?: 0.7f
            val detail = extractJsonString(content, "detail") ?: summary

            // Model output is clamped here: a risk_score of 150 becomes 100 and a confidence of
            // 1.3 becomes 1.0.
            return AIAnalysisResult(
                riskScore = riskScore.coerceIn(0, 100),
                riskLabel = riskLabel,
                summary = summary,
                threats = threats,
                recommendations = recommendations,
                aiConfidence = confidence.coerceIn(0f, 1f),
                analysisDetail = detail,
                isFromAI = true
            )
        } catch (e: Exception) {
            // Every failure, including a missing content field, is rewrapped with its message, and
            // analyzeUrl then turns it into a fallback.
            throw Exception("Yanıt ayrıştırılamadı: ${e.message}")
        }
    }

    // ═══════════════════════════════════════════════
    // FALLBACK: LOKAL ANALİZ
    // ═══════════════════════════════════════════════

    private fun fallbackAnalysis(url: String): AIAnalysisResult {
        // Every check is a substring or regex test on the whole lowercased URL, so a match in the
        // path or query counts the same as one in the host.
        val lowerUrl = url.lowercase()
        var score = 0
        val threats = mutableListOf<String>()
        val recommendations = mutableListOf<String>()

        if (!lowerUrl.startsWith("https://")) { score += 20; threats.add("HTTPS kullanılmıyor — bağlantı şifresiz") }

        val suspiciousTlds = listOf(".tk", ".ml", ".ga", ".cf", ".gq", ".xyz", ".top", ".buzz", ".click")
        if (suspiciousTlds.any { lowerUrl.contains(it) }) { score += 25; threats.add("Şüpheli üst düzey alan adı (TLD) tespit edildi") }

        val phishingKeywords = listOf("login", "verify", "secure", "update", "confirm", "account", "password", "bank")
        val foundKeywords = phishingKeywords.filter { lowerUrl.contains(it) }
        // Each distinct keyword adds 15, up to three keywords, which caps this factor at 45.
        if (foundKeywords.isNotEmpty()) { score += foundKeywords.size.coerceAtMost(3) * 15; threats.add("Phishing anahtar kelimeleri tespit edildi: ${foundKeywords.joinToString(", ")}") }

        if (lowerUrl.contains("@") || lowerUrl.contains("%40")) { score += 30; threats.add("URL'de @ karakteri — gerçek hedef gizlenmiş olabilir") }

        val shorteners = listOf("bit.ly", "tinyurl", "goo.gl", "t.co", "ow.ly", "is.gd", "buff.ly")
        if (shorteners.any { lowerUrl.contains(it) }) { score += 20; threats.add("Kısaltılmış link — gerçek hedef bilinmiyor") }

        if (lowerUrl.length > 200) { score += 15; threats.add("Aşırı uzun URL — parametrelerde veri gizlenmiş olabilir") }

        val ipRegex = Regex("""https?://\d{1,3}\.\d{1,3}\.\d{1,3}\.\d{1,3}""")
        if (ipRegex.containsMatchIn(lowerUrl)) { score += 25; threats.add("IP adresi ile erişim — domain yerine doğrudan IP kullanılmış") }

        // The factors can sum to 180 (20+25+45+30+20+15+25), so the clamp matters; for example, an
        // http URL with a .tk domain and the words login, verify and secure scores 20+25+45 = 90.
        score = score.coerceIn(0, 100)

        // The smallest single factor is 15, so Güvenli (≤10) happens only when no factor fired;
        // the example score of 90 lands in Kritik, and each band sets its own recommendations.
        val riskLabel = when {
            score <= 10 -> { recommendations.add("Bu bağlantı güvenli görünüyor"); recommendations.add("Yine de kişisel bilgi paylaşırken dikkatli olun"); "Güvenli" }
            score <= 30 -> { recommendations.add("Dikkatli ilerleyin"); recommendations.add("Kişisel bilgilerinizi paylaşmadan önce siteyi doğrulayın"); "Düşük Risk" }
            score <= 60 -> { recommendations.add("Bu bağlantıyı açarken dikkatli olun"); recommendations.add("Kişisel bilgi veya şifre girmeyin"); recommendations.add("Tarayıcınızın güvenlik uyarılarına dikkat edin"); "Orta Risk" }
            score <= 85 -> { recommendations.add("Bu bağlantıyı açmamanızı öneriyoruz"); recommendations.add("Phishing saldırısı olabilir — kesinlikle bilgi girmeyin"); recommendations.add("Göndereni doğrulayın"); "Yüksek Risk" }
            else -> { recommendations.add("Bu bağlantıyı kesinlikle AÇMAYIN"); recommendations.add("Yüksek olasılıkla zararlı/phishing sitesi"); recommendations.add("Göndereni engellemeyi düşünün"); "Kritik" }
        }

        // Confidence is fixed at 0.6, and the summary and detail report only how many threats were
        // found.
        return AIAnalysisResult(
            riskScore = score,
            riskLabel = riskLabel,
            summary = if (threats.isEmpty()) "Bu bağlantıda belirgin bir tehdit tespit edilmedi." else "${threats.size} potansiyel risk faktörü tespit edildi.",
            threats = threats,
            recommendations = recommendations,
            aiConfidence = 0.6f,
            analysisDetail = if (threats.isEmpty()) "Lokal analiz motorumuz bu URL'de bilinen tehdit kalıpları bulamadı. Yine de bilinmeyen sitelerden gelen linklere karşı dikkatli olmanızı öneriyoruz." else "Lokal analiz motorumuz ${threats.size} risk faktörü tespit etti. Bu faktörler URL yapısı, domain güvenilirliği ve bilinen phishing kalıpları baz alınarak değerlendirildi.",
            isFromAI = false
        )
    }

    // ═══════════════════════════════════════════════
    // JSON YARDIMCILARI
    // ═══════════════════════════════════════════════

    private fun String.escapeJson(): String {
        // Backslashes are doubled first, since doing it later would also double the backslashes
        // added for quotes and control characters; the surrounding quotes let the result drop
        // straight into the request template as a JSON value.
        val escaped = this.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t")
        return "\"$escaped\""
    }

    private fun extractJsonField(json: String, fieldName: String): String? {
        // fieldName goes into the regex unescaped, and the pattern ends at an opening quote, so
        // only the first string value for that key is matched.
        val pattern = """"$fieldName"\s*:\s*""""
        val start = pattern.toRegex().find(json) ?: return null
        var i = start.range.last + 1
        val sb = StringBuilder()
        // Scans to the first unescaped quote, decoding the common escapes; any other escape, such
        // as a unicode one, is kept as a backslash plus its character, and an unterminated string
        // returns everything to the end.
        while (i < json.length) {
            when (val c = json[i]) {
                '\\' -> { if (i + 1 < json.length) { when (json[i + 1]) { '"' -> sb.append('"'); '\\' -> sb.append('\\'); 'n' -> sb.append('\n'); 'r' -> sb.append('\r'); 't' -> sb.append('\t'); else -> { sb.append('\\'); sb.append(json[i + 1]) } }; i += 2 } else { sb.append(c); i++ } }
                '"' -> break
                else -> { sb.append(c); i++ }
            }
        }
        return sb.toString()
    }

    // Takes the first match's leading integer, so 85.5 reads as 85, and a value beyond Int range
    // gives null so the caller's default applies.
    private fun extractJsonInt(json: String, fieldName: String): Int? =
        Regex(""""$fieldName"\s*:\s*(-?\d+)""").find(json)?.groupValues?.get(1)?.toIntOrNull()

    // A leading digit is required, so .5 gives null; 0.85 parses, and an exponent form such as
    // 1e-3 reads only its 1.
    private fun extractJsonFloat(json: String, fieldName: String): Float? =
        Regex(""""$fieldName"\s*:\s*(-?\d+\.?\d*)""").find(json)?.groupValues?.get(1)?.toFloatOrNull()

    // An alias of extractJsonField, so string values get the same unescaping.
    private fun extractJsonString(json: String, fieldName: String): String? = extractJsonField(json, fieldName)

    // Collects only quoted elements up to the first ] seen outside a string; numbers and objects
    // are skipped, a nested array cuts the scan short, and a missing field gives an empty list.
    private fun extractJsonArray(json: String, fieldName: String): List<String> {
        val pattern = """"$fieldName"\s*:\s*\["""
        val start = pattern.toRegex().find(json) ?: return emptyList()
        var i = start.range.last + 1
        val items = mutableListOf<String>()
        while (i < json.length && json[i] != ']') {
            // Inside an element, a backslash keeps just the next character, so an escaped n
            // becomes a plain n, and the ] test is skipped while inside a string, so brackets in
            // text are kept.
            if (json[i] == '"') {
                val sb = StringBuilder()
                i++
                while (i < json.length && json[i] != '"') { if (json[i] == '\\' && i + 1 < json.length) { sb.append(json[i + 1]); i += 2 } else { sb.append(json[i]); i++ } }
                items.add(sb.toString())
            }
            // Steps past the closing quote or past any character outside a string, such as commas
            // and spaces.
            i++
        }
        return items
    }
}
