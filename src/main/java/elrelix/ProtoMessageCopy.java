/*
 * Message builder whose clone delegates to copy and whose default instance is the inherited
 * defaultInstance field.
 */
package elrelix;

import com.google.crypto.tink.shaded.protobuf.g;

public final class ProtoMessageCopy extends ShadedMessageBuilder implements DefaultInstanceSource {
    public ProtoMessageCopy(g initialVal) {
        super(initialVal);
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final g getDefaultInstanceForType() {
        return defaultInstance;
    }
}
