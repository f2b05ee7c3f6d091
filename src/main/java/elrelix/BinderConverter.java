package elrelix;

import android.os.IBinder;

/**
 * Converts an {@link IBinder} into another object.
 */
public interface BinderConverter {
    /**
     * Implementations choose the returned type, and callers cast the Object result.
     */
    Object fromBinder(IBinder binder);
}
