/*
 * Builder over a shaded Tink protobuf message that also acts as a message view; clone returns
 * cloneBuilder and the default instance comes from the inherited field.
 */
package elrelix;

public final class LiteMessageWrapper extends LiteMessageBuilder implements LiteMessageView {
    public LiteMessageWrapper(com.google.crypto.tink.shaded.protobuf.g message) {
        super(message);
    }

    @Override
    public Object clone() {
        return cloneBuilder();
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.g getDefaultInstanceForType() {
        return defaultInstance;
    }
}
