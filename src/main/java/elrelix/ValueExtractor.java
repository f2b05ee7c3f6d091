package elrelix;

import java.util.function.Function;

/**
 * Function that returns the value field of its argument, which must be a ValueEntry.
 */
public final class ValueExtractor implements Function {
    @Override
    public final Object apply(Object entry) {
        return ((ValueEntry) entry).value;
    }
}
