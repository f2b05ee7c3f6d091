/*
 * Declares paired calls that register and unregister a yk0 listener.
 */
package elrelix;

public interface TrimMemoryListenerRegistry {
    void addOnTrimMemoryListener(yk0 listener);

    void removeOnTrimMemoryListener(yk0 listener);
}
