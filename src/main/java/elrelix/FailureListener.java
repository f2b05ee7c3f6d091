/*
 * Listener interface notified with a FailureResult through its single onFailure method.
 */
package elrelix;

public interface FailureListener {
    void onFailure(FailureResult result);
}
