/*
 * Builds Hilt's service component. service() keeps nothing and returns the same builder for
 * chaining, and build() wraps the stored ElrelixComponent in a new ElrelixServiceComponent on each
 * call.
 */
package elrelix;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component that injects the app's Hilt services.
 */
public final class ServiceBuilder implements ServiceComponentBuilder {
    private final ElrelixComponent component;

    public ServiceBuilder(ElrelixComponent component, int id) {
        this.component = component;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new ElrelixServiceComponent(component);
    }
}
