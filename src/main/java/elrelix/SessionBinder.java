/*
 * Abstract contract for providing a Session and for binding and unbinding SessionObserver
 * instances.
 */
package elrelix;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SessionBinder {

    public SessionBinder() {
        new AtomicReference<>();
    }

    public abstract Session getSession();

    public abstract void unbind(SessionObserver emitter);

    public abstract void bind(SessionObserver emitter);
}
