package elrelix;

import java.io.Closeable;

public abstract class SafeCastCloseable extends ym0 implements Closeable {
    // Null checks for the base key and the cast function of the context key.
    static {
        xm0 baseKey = ym0.Key;
        l91 safeCast = l91.INSTANCE;
        // Both checks run once, when this class is first initialized.
        q52.j(baseKey, "baseKey");
        q52.j(safeCast, "safeCast");
    }
}
