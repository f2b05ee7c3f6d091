/*
 * Encodes a Map.Entry as a key field followed by a value field when kind is 1. Every other kind
 * throws EncodingException naming the class of the value being encoded.
 */
package elrelix;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class EntryEncoder implements ValueEncoder {
    /**
     * Selects the behaviour in encode: only 1 encodes, and all other values reject.
     */
    public final int kind;

    public EntryEncoder(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        switch (this.kind) {
            case 0 -> throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
            case 1 -> {
                // A value that is not a Map.Entry, or a context that is not an EncodingContext,
                // fails with ClassCastException.
                final Map.Entry entry = (Map.Entry)o;
                final EncodingContext encodingContext = (EncodingContext)o2;
                encodingContext.add(EntryDescriptors.KEY, entry.getKey());
                encodingContext.add(EntryDescriptors.VALUE, entry.getValue());
            }
            default -> throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
        }
    }
}
