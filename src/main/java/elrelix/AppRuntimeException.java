/*
 * Unchecked Android runtime exception that carries only a message, which is passed straight to the
 * superclass.
 */
package elrelix;

import android.util.AndroidRuntimeException;

public final class AppRuntimeException extends AndroidRuntimeException {
    public AppRuntimeException(String str) {
        super(str);
    }
}
