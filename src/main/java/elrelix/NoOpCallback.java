package elrelix;

/**
 * Callback implementation that adds no fields or methods of its own.
 */
public final class NoOpCallback implements Callback {
}
