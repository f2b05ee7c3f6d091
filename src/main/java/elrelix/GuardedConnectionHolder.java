/*
 * Holds a source and an optional connection under one monitor. close marks the holder closed and
 * hands any connection to j.a, after which j refuses access by throwing IllegalStateException.
 */
package elrelix;

public final class GuardedConnectionHolder extends uy1 {
    public boolean closed;
    public final ln3 source;
    public final gy connection;

    public GuardedConnectionHolder(gy connection, ln3 source) {
        this.source = source;
        this.connection = connection;
    }

    @Override
    public final synchronized void close() {
        // The flag is set even when no connection exists, so any later j call fails.
        this.closed = true;
        gy connection = this.connection;
        if (connection != null) {
            j.a(connection);
        }
    }

    @Override
    public final ln3 h() {
        return this.source;
    }

    @Override
    public final synchronized gy j() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        gy connection = this.connection;
        if (connection == null) {
            j72 fallback = jf1.a;
            q52.g(null);
            fallback.l(null);
            throw null;
        }
        return connection;
    }
}
