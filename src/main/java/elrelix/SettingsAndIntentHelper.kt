/*
 * Implements many small callback interfaces in one class. The constructor value mode decides the
 * behaviour that differs: now() uses elapsed realtime for mode 24 and wall-clock time otherwise,
 * and toString names eager sharing for mode 15. The instance methods trim long stack traces, parse
 * one- or two-digit ASCII status codes, read a settings JSON object into SettingsData, and return
 * fixed answers for entry filtering, priority and sharing commands. The companion builds a VIEW
 * intent from launch data and launches it, reporting to optional listeners. It also clamps buffer
 * sizes and tests whether a path names a class file.
 */
package elrelix

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.internal.ads.zzbcl
import com.google.android.gms.internal.ads.zzdrw
import org.json.JSONException
import org.json.JSONObject
import java.net.ProxySelector

/**
 * Shared implementation of several small interfaces; [mode] selects the behaviour
 * where the implementations differ.
 */
class SettingsAndIntentHelper(val mode: Int) :
    AsciiCodeMarshaller,
    TimeSource,
    EnumValueLookup,
    SettingsJsonParser,
    StackTraceTransformer,
    DefaultProvider,
    EntryFilter,
    SharingStarted,
    EntryPriority,
    StateCallback,
    BundleEventReceiver,
    ValueSupplier,
    ValueSource,
    ValueFactory {

    /**
     * Both float arguments are ignored; the result is always mode 20.
     */
    constructor(dummy1: Float, dummy2: Float) : this(20)

    /** Keeps the first and last 512 frames of traces longer than 1024 frames. */
    override fun transform(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of exactly 1024 frames or fewer is returned as the same array, not a copy.
        if (elements.size <= 1024) return elements
        val mid = 512
        val newElements = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, newElements, 0, mid)
        // Tail copy: for 1500 frames, source indexes 988 to 1499 land at 512 to 1023, after the
        // head copy of 0 to 511.
        System.arraycopy(elements, elements.size - mid, newElements, mid, mid)
        // The two copies together fill all 1024 slots, so no null remains in the array that is
        // returned.
        @Suppress("UNCHECKED_CAST")
        return newElements as Array<StackTraceElement>
    }

    /**
     * Looks up the system default proxy selector on every call.
     */
    override fun get(): Any? = ProxySelector.getDefault()

    /** Parses a one- or two-digit ASCII status code. */
    override fun parseResponseCode(bs: ByteArray): Any {
        // Fast path: a single ASCII '0' maps straight to OK.
        if (bs.size == 1 && bs[0] == 0x30.toByte()) return Status.OK
        var n = -1
        var i = 0
        // One byte: that byte is the units digit read at index 0.
        if (bs.size == 1) {
            n = 0
        } else if (bs.size == 2) {
            val d = bs[0]
            if (d in 0x30.toByte()..0x39.toByte()) {
                n = (d - 0x30) * 10
                i = 1
            }
        }
        // n stays -1 for empty input, input longer than two bytes, or a non-digit first byte, so
        // all of these fall through to UNKNOWN.
        if (n >= 0) {
            val d = bs[i]
            if (d in 0x30.toByte()..0x39.toByte()) {
                // Example: bytes "14" give 1*10 = 10, then 10 + 4 = 14, which is used only if
                // CODE_LIST has more than 14 entries.
                n += d - 0x30
                if (n < Status.CODE_LIST.size) return Status.CODE_LIST[n]
            }
        }
        // The description shows the raw bytes decoded with CharsetHolder.CHARSET.
        return Status.UNKNOWN.withDescription("Unknown code ${String(bs, CharsetHolder.CHARSET)}")
    }

    /**
     * Any argument that is not a RankedEntry, null included, throws on the cast; otherwise the
     * result is true.
     */
    override fun accepts(o: Any?): Boolean {
        o as RankedEntry
        return true
    }

    override fun restoreState(bundle: Bundle?) {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    /**
     * Gives every RankedEntry the same priority, 5.
     */
    override fun priority(o: Any?): Int {
        o as RankedEntry
        return 5
    }

    override fun onState(i: Int, o: Any?) {
        if (i != 6 && i != 7 && i != 8) return
        val e = o as Throwable
    }

    /**
     * The two clocks have different origins, so values from mode 24 and other modes must not be
     * compared.
     */
    override fun now(): Long = if (mode == 24) SystemClock.elapsedRealtime() else System.currentTimeMillis()
    /**
     * Throws if the argument is not a Status.
     */
    override fun toAsciiBytes(o: Any?): ByteArray = StatusCode.asciiValueOf((o as Status).code)
    override fun findValueByNumber(i: Int): EnumValue? = ProtoEnums.forNumber(i)

    /**
     * Ignores the subscription count and returns a constant flow holding START, so sharing driven
     * by this policy starts collecting whether or not anyone subscribes.
     */
    override fun command(subscriptionCount: StateFlow): Flow {
        return ConstantFlow(0, SharingCommand.START)
    }

    @Throws(JSONException::class)
    override fun parseSettings(ar: SettingsAndIntentHelper?, obj: JSONObject): SettingsData {
        obj.optInt("settings_version", 0)
        // The cache duration is in seconds and defaults to one hour.
        val cacheDuration = obj.optInt("cache_duration", 3600)
        val onDemandRate = obj.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = obj.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffSteps = obj.optInt("on_demand_backoff_step_duration_seconds", 60)

        // Without a "session" object, an empty one is used, so the limit falls back to 8.
        val sessionObj = if (obj.has("session")) obj.getJSONObject("session") else JSONObject()
        val maxCustomExceptions = sessionObj.optInt("max_custom_exception_events", 8)

        val session = SessionData(maxCustomExceptions)

        // Unlike "session", "features" is required: getJSONObject throws JSONException when it is
        // absent.
        val feats = obj.getJSONObject("features")
        val features = FeaturesData(
            feats.optBoolean("collect_reports", true),
            feats.optBoolean("collect_anrs", false),
            feats.optBoolean("collect_build_ids", false)
        )

        // An explicit "expires_at" is used unchanged. Otherwise, for the default 3600, the result
        // is now + 3,600,000 ms; the 1000L keeps the multiply in Long.
        val expiresAt = if (obj.has("expires_at")) {
            obj.optLong("expires_at")
        } else {
            (cacheDuration * 1000L) + System.currentTimeMillis()
        }

        return SettingsData(
            expiresAt,
            session,
            features,
            onDemandRate,
            onDemandBackoffBase,
            onDemandBackoffSteps
        )
    }

    override fun toString(): String {
        return when (mode) {
            15 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        var instance: SettingsAndIntentHelper? = null

        /** Clamps the size to [4096, 1 MiB]. */
        @JvmStatic
        fun createBuffer(i: Int): BufferHolder = BufferHolder(minOf(65536 * 16, maxOf(4096, i)), Buffer())

        /**
         * Launches an already built intent. z picks the path: check a result code, or start the
         * activity and report success as a Boolean.
         */
        @JvmStatic
        fun launchIntent(
            context: Context?,
            intent: Intent,
            gh: LaunchListener?,
            yg: LaunchResultListener?,
            z: Boolean,
            zzdrw1: zzdrw?,
            str: String?
        ): Boolean {
            // checkResult failing with ActivityNotFoundException is turned into code 6. gh hears
            // only of a run without exception, yg always gets the code, and only code 5 returns
            // true.
            if (z) {
                val status = try {
                    val resultCode = LauncherUtil.checkResult(context, intent.data)
                    gh?.zzg()
                    resultCode
                } catch (e: ActivityNotFoundException) {
                    AdLog.warn(e.message)
                    6
                }
                yg?.zzb(status)
                return status == 5
            } else {
                // The zzmU flag value is cast to Boolean and picks tracked versus plain launch; a
                // non-Boolean value throws ClassCastException, which this catch does not handle.
                try {
                    AdLog.debug("Launching an intent: ${intent.toUri(0)}")
                    val zzmU = zzbcl.zzmU
                    val useOverlay = FeatureFlags.instance.registry.zza(zzmU) as Boolean

                    if (useOverlay) {
                        LauncherUtil.launchTracked(context, intent, zzdrw1, str)
                    } else {
                        LauncherUtil.launch(context, intent)
                    }

                    // Listeners are notified only after the launch call returns without throwing.
                    gh?.zzg()
                    yg?.zza(true)
                    return true
                } catch (e: ActivityNotFoundException) {
                    AdLog.warn(e.message)
                    yg?.zza(false)
                    return false
                }
            }
        }

        /**
         * Turns LaunchIntentData into an intent, or uses the intent it already carries, and hands
         * it to launchIntent. Its reportResult value decides which path is taken there.
         */
        @JvmStatic
        fun launchOverlayIntent(
            context: Context?,
            launchData: LaunchIntentData?,
            gh: LaunchListener?,
            yg: LaunchResultListener?,
            zzdrw1: zzdrw?,
            str: String?
        ): Boolean {
            // Returns false before any listener is called.
            if (launchData == null) {
                AdLog.warn("No intent data for launcher overlay.")
                return false
            }

            val packageName = launchData.packageName
            val mimeType = launchData.mimeType
            val componentName = launchData.componentName
            val urlStr = launchData.url
            val flagsStr = launchData.flags

            zzbcl.zza(context)

            val prebuiltIntent = launchData.intent
            // A prebuilt intent skips every field below, including the URL check.
            if (prebuiltIntent != null) {
                return launchIntent(context, prebuiltIntent, gh, yg, launchData.reportResult, zzdrw1, str)
            }

            val intent = Intent()

            // Each early false below returns without calling gh or yg.
            if (TextUtils.isEmpty(urlStr)) {
                AdLog.warn("Open GMSG did not contain a URL.")
                return false
            }

            // Data and type are set in one call because Intent.setData clears a type set earlier.
            if (!TextUtils.isEmpty(mimeType)) {
                intent.setDataAndType(Uri.parse(urlStr), mimeType)
            } else {
                intent.data = Uri.parse(urlStr)
            }

            intent.action = "android.intent.action.VIEW"
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName)
            }

            if (!TextUtils.isEmpty(componentName)) {
                // With limit 2, "pkg/cls/x" splits into "pkg" and "cls/x"; text with no slash
                // gives one part and fails.
                val split = componentName.split("/", limit = 2)
                if (split.size < 2) {
                    AdLog.warn("Could not parse component name from open GMSG: $componentName")
                    return false
                }
                intent.setClassName(split[0], split[1])
            }

            if (!TextUtils.isEmpty(flagsStr)) {
                // Unparsable flags become 0, so addFlags changes nothing and the launch goes on.
                val flags = try {
                    flagsStr.toInt()
                } catch (e: NumberFormatException) {
                    AdLog.warn("Could not parse intent flags.")
                    0
                }
                intent.addFlags(flags)
            }

            val zzeD = zzbcl.zzeD
            // When zzeD is on, the zzeC preparation step is skipped entirely.
            if (FeatureFlags.instance.registry.zza(zzeD) as Boolean) {
                // FLAG_ACTIVITY_NEW_TASK = 0x10000000, opt out of custom tabs
                intent.addFlags(0x10000000)
                intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
            } else {
                val zzeC = zzbcl.zzeC
                if (FeatureFlags.instance.registry.zza(zzeC) as Boolean) {
                    LauncherUtil.prepareIntent(context, intent)
                }
            }

            return launchIntent(context, intent, gh, yg, launchData.reportResult, zzdrw1, str)
        }

        /** True unless the last path segment ends with ".class". */
        @JvmStatic
        fun isNotClassFile(gg: PathHolder): Boolean {
            val path = gg.bytes
            // A forward slash wins; a backslash is searched only when the path has no forward
            // slash.
            var slashIndex = path.lastIndexOf(PathSeparators.SLASH)
            if (slashIndex == -1) {
                slashIndex = path.lastIndexOf(PathSeparators.BACKSLASH)
            }
            // With no separator, a two-byte path that has a volume letter yields an empty name,
            // which makes the result true.
            val name = if (slashIndex != -1) path.substring(slashIndex + 1)
            else if (gg.volumeLetter() != null && path.size == 2) ByteString.EMPTY
            else path
            // The match ignores case, so "A.CLASS" also counts as a class file and gives false.
            return !name.utf8().endsWith(".class", ignoreCase = true)
        }
    }
}
