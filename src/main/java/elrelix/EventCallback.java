/*
 * Callback interface receiving an EventPayload through its single onEvent method.
 */
package elrelix;

public interface EventCallback {
    void onEvent(EventPayload payload);
}
