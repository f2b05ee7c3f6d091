/*
 * Lists two platform types, each carrying a private int code.
 */
package elrelix;

public enum PlatformType {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);

    private final int value;

    PlatformType(int proValue) {
        this.value = proValue;
    }
}
