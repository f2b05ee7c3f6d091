/*
 * Shared factory that wraps a PrimitiveEntrySet in a WrappedPrimitive. It reports CipherPrimitive
 * as both its input class and its output class.
 */
package elrelix;

import java.util.logging.Logger;

public final class PrimitiveWrapper implements PrimitiveWrapperContract {
    public static final Logger LOGGER = Logger.getLogger(PrimitiveWrapper.class.getName());
    public static final PrimitiveWrapper INSTANCE = new PrimitiveWrapper();

    @Override
    public final Object getPrimitive(PrimitiveEntrySet primitiveSet) {
        // Each call builds a new WrappedPrimitive; nothing is cached.
        return new WrappedPrimitive(primitiveSet);
    }

    @Override
    public final Class getInputPrimitiveClass() {
        return CipherPrimitive.class;
    }

    @Override
    public final Class getPrimitiveClass() {
        return CipherPrimitive.class;
    }
}
