/*
 * Runs one of several deferred actions chosen by an integer kind, with three operands held as
 * untyped Objects that each case casts to the types it needs. Kinds 0 to 2 and 5 to 8 only forward
 * the three operands to a static method on a Firebase class. Kind 3 passes a string key and value
 * to a settings session state. Kind 4 starts font loading on a given thread pool. Every other kind
 * finishes a work request by reporting its future's outcome to the registry's listeners. The
 * creator must pair each kind with operands of the matching types.
 */
package elrelix;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.bundle.BundleReader;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.messaging.EnhancedIntentService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run; any value other than 0 to 8, including a negative one, takes the
     * default work-request path.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind is the second parameter, between first and the other two operands, so new
     * DispatchRunnable(holder, 3, key, value) builds a settings update.
     */
    public DispatchRunnable(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The casts happen only inside run, so an operand of the wrong type throws
                // ClassCastException when run executes, not when the runnable is built.
                AsyncEventListener.a((AsyncEventListener) this.first, this.second, (FirebaseFirestoreException) this.third);
                return;
            case 1:
                AsyncQueue.b((Runnable) this.first, (Throwable[]) this.second, (Semaphore) this.third);
                return;
            case 2:
                AsyncQueue.c((Callable) this.first, (Executor) this.second, (TaskCompletionSource) this.third);
                return;
            case 3: {
                SettingsHolder settingsHolder = (SettingsHolder) this.first;
                String key = (String) this.second;
                String value = (String) this.third;
                SettingsStore settingsStore = settingsHolder.store;
                // getClass() only dereferences the store, so a null store throws
                // NullPointerException before any update is tried.
                settingsStore.getClass();
                // Only IllegalArgumentException from compareAndSetPair is caught; any other
                // exception propagates out of run.
                try {
                    ((CustomTabsBuilder) settingsStore.session.sessionState).compareAndSetPair(key, value);
                } catch (IllegalArgumentException e) {
                    // With a null context the exception is swallowed, the same as in a
                    // non-debuggable build.
                    Context context = settingsStore.context;
                    // rethrow only in debuggable builds (ApplicationInfo.FLAG_DEBUGGABLE)
                    if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                        throw e;
                    }
                }
                return;
            }
            case 4: {
                EmojiConfigHolder emojiConfigHolder = (EmojiConfigHolder) this.first;
                it0 callback = (it0) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // A missing provider becomes a RuntimeException thrown inside the try, so it
                    // reaches the same catch as any failure while loading.
                    yk1 config = IoKt.findFontProvider(emojiConfigHolder.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontProviderImpl fontProviderImpl = (FontProviderImpl) config.a;
                    // The pool is assigned while holding the provider's lock, so code that reads
                    // the executor under that lock sees this pool before loading starts.
                    synchronized (fontProviderImpl.lock) {
                        fontProviderImpl.executor = threadPoolExecutor;
                    }
                    config.a.a(new FontLoadCallback(callback, threadPoolExecutor));
                } catch (Throwable th) {
                    callback.o(th);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 5:
                EnhancedIntentService.a((EnhancedIntentService) this.first, (Intent) this.second, (TaskCompletionSource) this.third);
                return;
            case 6:
                FirestoreClient.c((FirestoreClient) this.first, (BundleReader) this.second, (LoadBundleTask) this.third);
                return;
            case 7:
                FirestoreClient.e((FirestoreClient) this.first, (List) this.second, (TaskCompletionSource) this.third);
                return;
            case 8:
                FirestoreClient.i((FirestoreClient) this.first, (String) this.second, (TaskCompletionSource) this.third);
                return;
            default: {
                TaskRegistry taskRegistry = (TaskRegistry) this.first;
                Future future = (PendingResult) this.second;
                DispatchRequest workRequest = (DispatchRequest) this.third;
                // If get throws InterruptedException or ExecutionException, this initial true is
                // the result the listeners receive.
                boolean futureResult = true;
                try {
                    // Future.get blocks the running thread until the future completes.
                    futureResult = (Boolean) future.get();
                } catch (InterruptedException | ExecutionException e) {
                }
                // Removal and listener notification happen under one lock, so other code
                // synchronizing on taskRegistry.lock cannot run between them.
                synchronized (taskRegistry.lock) {
                    bc5 generationalId = AnimationSpecsKt.generationalIdOf(workRequest.spec);
                    String workSpecId = generationalId.a;
                    // The == check removes the entry only if it is still this exact request; a
                    // newer request stored under the same id stays registered.
                    if (taskRegistry.findRequest(workSpecId) == workRequest) {
                        taskRegistry.removeRequest(workSpecId);
                    }
                    // Like the earlier getClass call, this fails with NullPointerException only if
                    // getInstance returns null.
                    SwitchableComponent.getInstance().getClass();
                    ArrayList listeners = taskRegistry.listeners;
                    // The size is read once before the loop; every listener is notified with the
                    // id and result, whether or not the request was removed.
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((DispatchListener) listener).onExecuted(generationalId, futureResult);
                    }
                }
                return;
            }
        }
    }
}
