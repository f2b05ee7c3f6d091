/*
 * Base class for components that counts itself in its owner when constructed and allows exactly
 * one initialize call. After that call, checkInitialized stops throwing.
 */
package elrelix;

public abstract class InitializableComponent extends RegisteredComponent {
    public boolean initialized;

    public InitializableComponent(ComponentRegistry registry) {
        super(registry);
        this.owner.componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (!this.initialized) {
            onInitialize();
            // The owner's initialized count rises only after onInitialize returns. If onInitialize
            // throws, the flag stays false and the count is unchanged.
            this.owner.initializedCount++;
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public abstract boolean onInitialize();
}
