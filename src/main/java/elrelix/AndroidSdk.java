/*
 * Reads Android's Build.VERSION.SDK_INT reflectively once, at class load, and leaves sdkInt null
 * off Android, after any failure, or when the value is not positive.
 */
package elrelix;

public abstract class AndroidSdk {
    public static final Integer sdkInt;

    static {
        Integer version = null;
        try {
            Object sdkIntField = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (sdkIntField instanceof Integer) {
                version = (Integer) sdkIntField;
            }
        } catch (Throwable th) {
            version = null;
        }
        sdkInt = version != null && version > 0 ? version : null;
    }
}
