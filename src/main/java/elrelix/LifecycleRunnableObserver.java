package elrelix;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Adds the provider to its host while the lifecycle is at least in the given state and removes
 * it again when the lifecycle drops below it or is destroyed.
 */
public final class LifecycleRunnableObserver implements StateChangeListener {

    public final MenuProviderHost host;

    public final LifecycleState state;

    public final MenuContributor provider;

    public LifecycleRunnableObserver(MenuProviderHost host, LifecycleState state, MenuContributor provider) {
        this.host = host;
        this.state = state;
        this.provider = provider;
    }

    /**
     * Reaching the state adds the provider, and falling below it removes it. Both paths run the
     * host's invalidate callback.
     */
    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        MenuProviderHost host = this.host;
        Runnable runnable = host.invalidateCallback;
        CopyOnWriteArrayList copyOnWriteArrayList = host.providers;
        if (event == LifecycleEvent.upTo(this.state)) {
            copyOnWriteArrayList.add(this.provider);
            runnable.run();
            return;
        }
        // ON_DESTROY is checked before downFrom, so destroy always goes to host.removeProvider,
        // even when downFrom(state) is ON_DESTROY.
        if (event != LifecycleEvent.ON_DESTROY) {
            if (event == LifecycleEvent.downFrom(this.state)) {
                copyOnWriteArrayList.remove(this.provider);
                runnable.run();
                return;
            }
            return;
        }
        host.removeProvider(this.provider);
    }
}
