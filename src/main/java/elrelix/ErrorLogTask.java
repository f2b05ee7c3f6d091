/*
 * Runnable that does one of two logging jobs, chosen by which constructor built it. Mode 0 checks
 * that the persisted config is initialized and works out once whether this is the main process,
 * caching a marker character on the logger. It then prefixes the formatted message with a level,
 * that marker and a version, and keeps it in preferences by reservoir sampling. Mode 1 forwards a
 * tag, code, exception, byte payload and map to a Logger2. Fields hold different types in each
 * mode, so the casts in run depend on the constructor used.
 */
package elrelix;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.ProcessUtils;

import java.io.IOException;
import java.util.Map;

public final class ErrorLogTask implements Runnable {
    /**
     * Set to 0 by the MeasurementLogger constructor and to 1 by the Logger2 constructor; run
     * switches on it.
     */
    public final int mode;
    public final int code;
    /**
     * In mode 0 this is formatted into the message; in mode 1 it must be the Logger2 that receives
     * the call.
     */
    public final Object target;
    public final Object error;
    public final Object payload;
    public final String tag;
    /**
     * Holds the MeasurementLogger in mode 0 and the Map passed on to Logger2 in mode 1.
     */
    public final Object extra;

    public ErrorLogTask(MeasurementLogger logger, int code, String tag, Object target, Object error, Object payload) {
        this.mode = 0;
        this.code = code;
        this.tag = tag;
        this.target = target;
        this.error = error;
        this.payload = payload;
        this.extra = logger;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PersistedConfig config = ((MeasurementHost) ((MeasurementLogger) this.extra).host).persistedConfig;
                // Initialization must run before the flag is read. If the config is still not
                // initialized, only an Android error-level line is printed and nothing is stored.
                MeasurementHost.ensureInitialized(config);
                if (config.initialized) {
                    MeasurementLogger logger = (MeasurementLogger) this.extra;
                    // A zero char means the marker has not been computed yet, so the process check
                    // runs at most until a marker is cached on this logger.
                    if (logger.processMarker == '\0') {
                        ProcessConfig processConfig = ((MeasurementHost) logger.host).config;
                        if (processConfig.isMainProcess == null) {
                            // Double-checked locking ensures only one thread computes the
                            // main-process flag for this config.
                            synchronized (processConfig) {
                                if (processConfig.isMainProcess == null) {
                                    ApplicationInfo applicationInfo = ((MeasurementHost) processConfig.host).context.getApplicationInfo();
                                    String myProcessName = ProcessUtils.getMyProcessName();
                                    if (applicationInfo != null) {
                                        String processName = applicationInfo.processName;
                                        // The process counts as main when the application's
                                        // declared process name equals the current process name; a
                                        // null declared name counts as not main.
                                        processConfig.isMainProcess = processName != null && processName.equals(myProcessName);
                                    }
                                    // The flag is still null only when ApplicationInfo was null.
                                    // In that case the process is assumed to be main and an error
                                    // is logged.
                                    if (processConfig.isMainProcess == null) {
                                        processConfig.isMainProcess = Boolean.TRUE;
                                        processConfig.zzj().error.log("My process not in the list of running processes");
                                    }
                                }
                            }
                        }
                        // Uppercase 'C' marks the main process and lowercase 'c' any other
                        // process.
                        if (processConfig.isMainProcess.booleanValue()) {
                            ((MeasurementLogger) this.extra).processMarker = 'C';
                        } else {
                            ((MeasurementLogger) this.extra).processMarker = 'c';
                        }
                    }
                    logger = (MeasurementLogger) this.extra;
                    // A negative version is replaced with a fixed constant before its first use.
                    if (logger.versionCode < 0L) {
                        logger.versionCode = 106000L;
                    }
                    // The code indexes the character table, so code 6 yields 'E'. A code outside 0
                    // to 8 makes charAt throw StringIndexOutOfBoundsException.
                    char level = "01VDIWEA?".charAt(this.code);
                    char marker = logger.processMarker;
                    long version = logger.versionCode;
                    String message = MeasurementLogger.formatMessage(true, this.tag, this.target, this.error, this.payload);
                    // The header is "2" followed by the level, the marker and the version, for
                    // example "2EC" then the version digits. It is then combined with ":" and the
                    // formatted message.
                    StringBuilder stringBuilder = new StringBuilder("2");
                    stringBuilder.append(level);
                    stringBuilder.append(marker);
                    stringBuilder.append(version);
                    message = ComposeHelpers.appendPair(stringBuilder, ":", message);
                    // Above 1024 characters, the stored text becomes the tag, cut to at most 1024
                    // characters, instead of the message.
                    if (message.length() > 1024) {
                        message = this.tag.substring(0, Math.min(this.tag.length(), 1024));
                    }
                    SampledPreference sampler = config.errorSampler;
                    // Without a sampler, the message is built but never stored.
                    if (sampler != null) {
                        String valueKey = (String) sampler.valueKey;
                        String countKey = (String) sampler.countKey;
                        PersistedConfig store = (PersistedConfig) sampler.store;
                        store.checkAccess();
                        // A zero start time means the sampler window was never started, so reset
                        // is called before counting.
                        if (((PersistedConfig) sampler.store).getPreferences().getLong((String) sampler.startKey, 0L) == 0L) {
                            sampler.reset();
                        }
                        if (message == null) {
                            message = "";
                        }
                        long count = store.getPreferences().getLong(countKey, 0L);
                        // The first message in a window is always stored, and the count is set to
                        // 1.
                        if (count <= 0L) {
                            SharedPreferences.Editor edit = store.getPreferences().edit();
                            edit.putString(valueKey, message);
                            edit.putLong(countKey, 1L);
                            edit.apply();
                            return;
                        }
                        // Keep the new message with probability 1 / (count + 1), so every message has the same chance.
                        long random = store.getUtils().getSecureRandom().nextLong() & Long.MAX_VALUE;
                        long nextCount = count + 1L;
                        // For example, count 3 gives nextCount 4. The message then replaces the
                        // stored one only when the random value falls in the lowest quarter of the
                        // non-negative long range.
                        boolean replace = random < Long.MAX_VALUE / nextCount;
                        SharedPreferences.Editor edit2 = store.getPreferences().edit();
                        if (replace) {
                            edit2.putString(valueKey, message);
                        }
                        // The count grows whether or not the stored value was replaced.
                        edit2.putLong(countKey, nextCount);
                        edit2.apply();
                    }
                    return;
                }
                Log.println(6, ((MeasurementLogger) this.extra).getLogTag(), "Persisted config not initialized. Not logging error/warn");
                return;
            // Mode 1 hands every field, cast to its expected type, to the Logger2 unchanged.
            default:
                ((Logger2) this.target).log(this.tag, this.code, (Throwable) this.error, (byte[]) this.payload, (Map) this.extra);
                return;
        }
    }

    public ErrorLogTask(String tag, Logger2 logger, int code, IOException error, byte[] payload, Map extra) {
        this.mode = 1;
        // Fails at construction when no Logger2 is given, since run casts target to it.
        Preconditions.checkNotNull(logger);
        this.target = logger;
        this.code = code;
        this.error = error;
        this.payload = payload;
        this.tag = tag;
        this.extra = extra;
    }
}
