/*
 * Sends a method-invocation telemetry record, but skips the request when the previous log time is
 * too recent. One lazily created instance is shared. Each log call compares the elapsed-realtime
 * clock with lastLogTime and attaches a failure listener that holds this reporter and the attempt
 * time.
 */
package elrelix;

import android.content.Context;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public final class TelemetryReporter {
    public static final Duration MIN_LOG_INTERVAL = TelemetryDefaults.minLogInterval();
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static TelemetryReporter instance;
    public final TelemetryLoggingClient client;
    /**
     * -1 means no time has been recorded yet, so a call made in that state always sends.
     */
    public final AtomicLong lastLogTime = new AtomicLong(-1);
    public final MeasurementRuntime dependencies;

    public TelemetryReporter(Context context, MeasurementRuntime dependencies) {
        this.client = TelemetryLogging.getClient(context, TelemetryLoggingOptions.builder().setApi("measurement:api").build());
        this.dependencies = dependencies;
    }

    public static TelemetryReporter getInstance(MeasurementRuntime dependencies) {
        if (instance == null) {
            instance = new TelemetryReporter(dependencies.context, dependencies);
        }
        return instance;
    }

    /**
     * Synchronized so that checking the interval and sending the request happen as one step.
     */
    public final synchronized void logInvocation(int statusCode, int latency, long startMillis, long endMillis) {
        long currentTime = this.dependencies.clock.elapsedRealtime();
        // The gap must be strictly longer than the interval. Example: with last = 1000, a call at
        // 1000 plus the interval does not send.
        if (this.lastLogTime.get() == -1 || currentTime - this.lastLogTime.get() > MIN_LOG_INTERVAL.toMillis()) {
            MethodInvocation invocation = new MethodInvocation(36301, statusCode, 0, startMillis, endMillis, null, null, 0, latency);
            Task<Void> task = this.client.log(new TelemetryData(0, Arrays.asList(new MethodInvocation[]{invocation})));
            LogFailureListener listener = new LogFailureListener();
            listener.reporter = this;
            listener.attemptTime = currentTime;
            // Failures are handled only by the listener, which gets this reporter and the attempt
            // time.
            task.addOnFailureListener(listener);
        }
    }
}
