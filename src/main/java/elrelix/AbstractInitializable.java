/*
 * Counts components on their host: construction bumps the host's component count, and each
 * successful initialize bumps its initialized count once.
 */
package elrelix;

public abstract class AbstractInitializable extends HostedComponent {

    public boolean initialized;

    public AbstractInitializable(ComponentHost server) {
        super(server);
        ((ComponentHost) host).componentCount++;
    }

    public abstract boolean onInitialize();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // A true result skips both the flag and the counter, so initialize may be called again
        // later.
        if (onInitialize()) {
            return;
        }

        ((ComponentHost) host).initializedComponentCount.incrementAndGet();
        initialized = true;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
