/*
 * Decides debug logging: false whenever the host has a non-empty identifier, otherwise the host
 * logger's answer for level 3.
 */
package elrelix;

import android.text.TextUtils;

public final class TextInputState {
    public ServiceHost state;

    /**
     * state must be set first, or this throws NullPointerException.
     */
    public boolean shouldLogDebug() {
        ServiceHost host = this.state;
        if (!TextUtils.isEmpty(host.identifier)) {
            return false;
        }
        LogComponent logger = host.logger;
        ServiceHost.checkReady(logger);
        return logger.isLoggable(3);
    }
}
