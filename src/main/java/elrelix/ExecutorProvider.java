/*
 * Supplies executors and values by kind: an empty set, three Firebase thread pools, a
 * single-thread scheduler and two FirebaseMessaging values. Kinds 1 to 3 wrap their pool in a
 * BackgroundExecutor paired with the scheduled executor from ExecutorsRegistrar.d, so delayed work
 * from all three shares one scheduler. Each get call on kinds 1 to 4 builds a new executor, and
 * unknown kinds return null.
 */
package elrelix;

import android.os.Build;
import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider implements LazyProvider {
    public final int kind;

    public ExecutorProvider(int i) {
        kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Collections.EMPTY_SET;
            case 1:
                {
                    LazyValue registrarLazy = ExecutorsRegistrar.a;
                    // Threads of this pool carry a StrictMode policy that detects network access
                    // and resource mismatches, plus extra checks on API 26 and later, and logs
                    // violations.
                    StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder().detectNetwork();
                    int i = Build.VERSION.SDK_INT;
                    builder.detectResourceMismatches();
                    if (i >= 26) {
                        PlatformCompat.enableApi26Detection(builder);
                    }
                    StrictMode.ThreadPolicy policy = builder.penaltyLog().build();
                    // Fixed at four threads whatever the processor count.
                    ExecutorService service = Executors.newFixedThreadPool(4,
                            new NamedThreadFactory("Firebase Background", 10, policy));
                    return new BackgroundExecutor(service, (ScheduledExecutorService) ExecutorsRegistrar.d.get());
                }
            case 2:
                {
                    LazyValue registrarLazy = ExecutorsRegistrar.a;
                    // At least two threads: a device that reports one processor still gets 2,
                    // while eight processors give 8.
                    int max = Math.max(2, Runtime.getRuntime().availableProcessors());
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog()
                            .build();
                    ExecutorService service = Executors.newFixedThreadPool(max,
                            new NamedThreadFactory("Firebase Lite", 0, policy));
                    return new BackgroundExecutor(service, (ScheduledExecutorService) ExecutorsRegistrar.d.get());
                }
            case 3:
                {
                    LazyValue registrarLazy = ExecutorsRegistrar.a;
                    // A cached pool creates threads on demand, reuses idle ones, and sets no
                    // StrictMode policy.
                    ExecutorService service = Executors.newCachedThreadPool(
                            new NamedThreadFactory("Firebase Blocking", 11, null));
                    return new BackgroundExecutor(service, (ScheduledExecutorService) ExecutorsRegistrar.d.get());
                }
            case 4:
                {
                    LazyValue registrarLazy = ExecutorsRegistrar.a;
                    return Executors.newSingleThreadScheduledExecutor(
                            new NamedThreadFactory("Firebase Scheduler", 0, null));
                }
            case 5:
                return FirebaseMessaging.k();
            case 6:
                return FirebaseMessaging.h();
            default:
                return null;
        }
    }
}
