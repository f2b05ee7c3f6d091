/*
 * Several unrelated helpers share one class, and the type value fixed at construction selects
 * which one an instance is. Type 1 builds a custom-tabs launch intent, 2 edits a disk-cache entry,
 * 3 tracks per-index counter changes, 4 builds a toString from a linked list of key/value nodes, 5
 * stores user-metadata keys and schedules a write task, and 6 caches one string preference. The
 * generic fields subject, state, owner and flag hold different objects per type. Each method casts
 * them to what its own type expects, so a method must only be called on an instance of the
 * matching type.
 */
package elrelix;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class CustomTabsBuilder {

    // Selects which of the combined behaviours this instance provides.
    public final int type;
    /**
     * Holds, by type: the intent, the cache entry, the counter array, the toString label, the
     * marked reference to the key map, or the preference key.
     */
    public Object subject;
    /**
     * Holds, by type: the color scheme builder, the per-file written flags, the last-seen nonzero
     * flags, the head node of the entry list, the pending-task slot, or the cached preference
     * value.
     */
    public Object state;
    /**
     * Holds, by type: the activity options, the disk cache (also used as the lock), the per-index
     * result array, the tail node where entries are appended, the user metadata, or the preference
     * store.
     */
    public Object owner;
    /**
     * Means, by type: instant apps enabled, editor closed, counters need comparing, omit null
     * values in toString, large key map, or preference already loaded.
     */
    public boolean flag;

    /**
     * For type 1, creates a VIEW intent and a color scheme builder, with instant apps enabled. For
     * any other type, no fields are set.
     */
    public CustomTabsBuilder(byte marker, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.subject = new Intent("android.intent.action.VIEW");
                this.state = new ColorSchemeBuilder(7);
                this.flag = true;
                return;
            default:
                return;
        }
    }

    /**
     * With a session, the intent is limited to the session component's package, and the session
     * callback is attached as a binder under the session extra.
     */
    public CustomTabsBuilder(TabsSession session) {
        this.type = 1;
        Intent intent = new Intent("android.intent.action.VIEW");
        this.subject = intent;
        this.state = new ColorSchemeBuilder(7);
        this.flag = true;
        if (session != null) {
            intent.setPackage(session.componentName.getPackageName());
            TabsCallback callback = session.callback;
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", callback);
            intent.putExtras(bundle);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave a method without being
     * declared. The RuntimeException return type lets callers write throw rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Type 2: marks file slot i as written and returns its dirty path. If the file does not exist,
     * an empty one is created first. Everything runs under the cache lock that close also takes.
     */
    public FilePath getEditorCell(int i) {
        FilePath path;
        DiskCache cache = (DiskCache) this.owner;
        synchronized (cache) {
            if (!this.flag) {
                ((boolean[]) this.state)[i] = true;
                path = (FilePath) ((CacheEntry) this.subject).dirtyFiles.get(i);
                CacheFileSystem fileSystem = cache.fileSystem;
                if (!fileSystem.exists(path)) {
                    // The created stream is closed at once, because only the file's existence
                    // matters here.
                    Closeables.closeQuietly(fileSystem.create(path));
                }
            } else {
                throw new IllegalStateException("editor is closed");
            }
        }
        return path;
    }

    /**
     * Type 6: reads the preference on the first call only and returns the cached value afterwards.
     * A missing key gives null, and that null is cached too, so the store is not read again.
     */
    public String getStringValue() {
        if (!this.flag) {
            this.flag = true;
            this.state = ((PreferenceStore) this.owner).getPreferences().getString((String) this.subject, null);
        }
        return (String) this.state;
    }

    /**
     * Type 4: these typed puts turn the value into a string and append it through addEntry as an
     * unconditional node.
     */
    public void putBoolean(String str, boolean z) {
        addEntry(str, String.valueOf(z));
    }

    public void putInt(int i, String str) {
        addEntry(str, String.valueOf(i));
    }

    public void putLong(long value, String str) {
        addEntry(str, String.valueOf(value));
    }

    /**
     * apply writes asynchronously, but the cache is updated immediately, so getStringValue returns
     * the new value at once.
     */
    public void putStringValue(String str) {
        SharedPreferences.Editor edit = ((PreferenceStore) this.owner).getPreferences().edit();
        edit.putString((String) this.subject, str);
        edit.apply();
        this.state = str;
    }

    /**
     * Type 3: when flag is set, compares each counter's positive-or-zero state with its last-seen
     * state. It records 1 where the counter became positive, 2 where it fell to zero and 0 where
     * nothing changed, then stores the new states. Example: counts {3,0} with last seen
     * {false,true} give {1,2}. Returns null when flag is clear.
     */
    public int[] takeChangedFlags() {
        try {
            synchronized (this) {
                if (this.flag) {
                    int i = 0;
                    for (long count : (long[]) this.subject) {
                        int i2 = 1;
                        int i3 = i + 1;
                        boolean z = count > 0;
                        if (z != ((boolean[]) this.state)[i]) {
                            int[] iArr = (int[]) this.owner;
                            if (!z) {
                                i2 = 2;
                            }
                            iArr[i] = i2;
                        } else {
                            ((int[]) this.owner)[i] = 0;
                        }
                        ((boolean[]) this.state)[i] = z;
                        i = i3;
                    }
                    // Clearing flag makes the next call return null until flag is set again.
                    this.flag = false;
                    // A copy is returned, so the next call can overwrite the owner array without
                    // changing what this caller holds.
                    return (int[]) ((int[]) this.owner).clone();
                }
                return null;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Type 5: puts the pair into the map under this instance's lock and marks the reference as
     * changed. Returns false when put reports no change. Otherwise it queues a write task unless
     * one is already pending.
     */
    public boolean setKey(String key, String value) {
        synchronized (this) {
            if (!((KeyValueMap) ((AtomicMarkableReference) this.subject).getReference()).put(key, value)) {
                return false;
            }
            AtomicMarkableReference reference = (AtomicMarkableReference) this.subject;
            // The map object stays the same; only the mark is raised.
            reference.set((KeyValueMap) reference.getReference(), true);
        }
        PendingTask task = new PendingTask(this, 26);
        AtomicReference pending = (AtomicReference) this.state;
        // Schedule the task unless another one is already queued.
        do {
            if (pending.compareAndSet(null, task)) {
                ((TaskQueue) ((ValueNode) ((UserMetadata) this.owner).workerHolder).value).submit(task);
                return true;
            }
        } while (pending.get() == null);
        return true;
    }

    /**
     * Type 5: z chooses a map capacity argument of 8192 when true or 1024 when false. The map
     * starts unmarked, and no task is pending.
     */
    public CustomTabsBuilder(UserMetadata metadata, boolean z) {
        this.type = 5;
        this.owner = metadata;
        this.state = new AtomicReference(null);
        this.flag = z;
        KeyValueMap map = new KeyValueMap(z ? 8192 : 1024);
        this.subject = new AtomicMarkableReference(map, false);
    }

    /**
     * Type 2: an editor for one cache entry that tracks which of its two file slots were written.
     */
    public CustomTabsBuilder(DiskCache cache, CacheEntry entry) {
        this.type = 2;
        this.owner = cache;
        this.subject = entry;
        this.state = new boolean[2];
    }

    /**
     * Type 4: appends a plain node after the current tail (owner must be the tail) and makes it
     * the new tail. toString skips this node when its value is null and flag is set.
     */
    public void putNonNullValue(Object obj, String str) {
        ValueNode node = new ValueNode(26);
        ((ValueNode) this.owner).next = node;
        this.owner = node;
        node.value = obj;
        node.key = str;
    }

    /**
     * Type 2: finishes the edit with the success flag z, but only while this is still the entry's
     * current editor. Either way this editor is marked closed, and a second close throws.
     */
    public void close(boolean z) {
        DiskCache cache = (DiskCache) this.owner;
        synchronized (cache) {
            if (!this.flag) {
                if (Intrinsics.areEqual(((CacheEntry) this.subject).currentEditor, this)) {
                    DiskCache.completeEdit(cache, this, z);
                }
                this.flag = true;
            } else {
                throw new IllegalStateException("editor is closed");
            }
        }
    }

    public String toString() {
        switch (this.type) {
            case 0:
                return super.toString();
            case 1:
                return super.toString();
            case 2:
                return super.toString();
            case 3:
                return super.toString();
            case 4:
                // When set, null values are omitted, except those of nodes added through addEntry.
                boolean z = this.flag;
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.subject);
                sb.append('{');
                // Printing starts after the head, which is an empty anchor node.
                ValueNode node = (ValueNode) ((ValueNode) this.state).next;
                // The separator is empty before the first printed entry and ", " after it.
                // Example: label Foo with a=1 and an unkeyed x prints Foo{a=1, x}.
                String str = "";
                while (node != null) {
                    Object obj = node.value;
                    if ((node instanceof UnconditionalValueNode) || obj != null || !z) {
                        sb.append(str);
                        String str2 = (String) node.key;
                        if (str2 != null) {
                            sb.append(str2);
                            sb.append('=');
                        }
                        // An array is wrapped in a one-element Object array and passed to
                        // deepToString, and then the outer brackets are cut off. Example: int
                        // array {1,2} gives [[1, 2]], which is cut to [1, 2].
                        if (obj == null || !obj.getClass().isArray()) {
                            sb.append(obj);
                        } else {
                            String deepToString = Arrays.deepToString(new Object[]{obj});
                            sb.append(deepToString, 1, deepToString.length() - 1);
                        }
                        str = ", ";
                    }
                    node = (ValueNode) node.next;
                }
                sb.append('}');
                return sb.toString();
            case 5:
                return super.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Type 1: completes the intent with the session extra, the instant-apps flag, the default
     * share state and an Accept-Language header. On API 34 and up it also sets activity options
     * that disable share identity. It returns the intent and the options bundle as a LaunchIntent.
     */
    public LaunchIntent build() {
        Intent intent = (Intent) this.subject;
        // The session extra key is always present, holding a null binder when no session supplied
        // one.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.flag);
        ColorSchemeBuilder colorScheme = (ColorSchemeBuilder) this.state;
        Bundle bundle2 = null;
        // getClass serves as a null check on the color scheme builder.
        colorScheme.getClass();
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        int i = Build.VERSION.SDK_INT;
        String language = LanguageTags.defaultLanguage();
        // The header is added only when a default language exists, and it never replaces an
        // Accept-Language value that is already set.
        if (!TextUtils.isEmpty(language)) {
            Bundle bundle3 = intent.hasExtra("com.android.browser.headers") ? intent.getBundleExtra("com.android.browser.headers") : new Bundle();
            if (!bundle3.containsKey("Accept-Language")) {
                bundle3.putString("Accept-Language", language);
                intent.putExtra("com.android.browser.headers", bundle3);
            }
        }
        // On API 34 and up, options are created on demand. Below that, the bundle stays null when
        // owner was never set.
        if (i >= 34) {
            if (((ActivityOptions) this.owner) == null) {
                this.owner = ActivityOptionsFactory.makeBasic();
            }
            ActivityOptionsApi34.setShareIdentityEnabled((ActivityOptions) this.owner, false);
        }
        ActivityOptions activityOptions = (ActivityOptions) this.owner;
        if (activityOptions != null) {
            bundle2 = activityOptions.toBundle();
        }
        return new LaunchIntent(14, intent, false, bundle2);
    }

    /**
     * Works like putNonNullValue, but uses an unconditional node, which toString prints even when
     * flag is set and the value is null.
     */
    public void addEntry(String str, String str2) {
        ValueNode node = new UnconditionalValueNode(26);
        ((ValueNode) this.owner).next = node;
        this.owner = node;
        node.value = str2;
        node.key = str;
    }

    /**
     * Type 4: head and tail start as the same empty anchor node. flag false means null values are
     * printed.
     */
    public CustomTabsBuilder(String str) {
        this.type = 4;
        ValueNode node = new ValueNode(26);
        this.state = node;
        this.owner = node;
        this.flag = false;
        this.subject = str;
    }

    /**
     * Type 6: the preference key must not be empty.
     */
    public CustomTabsBuilder(PreferenceStore store, String str) {
        this.type = 6;
        this.owner = store;
        Preconditions.checkNotEmpty(str);
        this.subject = str;
    }

    /**
     * Type 3: i counters, each with a last-seen flag and a result slot, all starting at zero or
     * false.
     */
    public CustomTabsBuilder(int i) {
        this.type = 3;
        this.subject = new long[i];
        this.state = new boolean[i];
        this.owner = new int[i];
    }
}
