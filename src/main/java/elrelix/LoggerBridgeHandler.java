/*
 * Forwards log calls to the i42 logger. Each level is mapped by f30.G to a java.util.logging
 * Level, and the message is sent through l30.a only when l30.c is loggable at that level.
 */
package elrelix;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class LoggerBridgeHandler extends d30 {
    public i42 logger;

    @Override
    public final void t(c30 logLevel, String message) {
        i42 logTarget = this.logger;
        Level level = f30.G(logLevel);
        if (l30.c.isLoggable(level)) {
            l30.a(logTarget, level, message);
        }
    }

    @Override
    public final void u(c30 logLevel, String pattern, Object... args) {
        i42 logTarget = this.logger;
        Level level = f30.G(logLevel);
        if (l30.c.isLoggable(level)) {
            // MessageFormat runs only after the level check passes, so filtered-out calls never
            // pay for formatting.
            l30.a(logTarget, level, MessageFormat.format(pattern, args));
        }
    }
}
