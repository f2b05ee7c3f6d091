/*
 * Static atomic flag, false at class load, that any thread can read or set without extra locking.
 */
package elrelix;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedBooleanFlag {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
