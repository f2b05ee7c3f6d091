package elrelix;

/**
 * Immutable wrapper holding one int value that is set at construction.
 */
public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
