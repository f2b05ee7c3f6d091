/*
 * Tink shaded protobuf builder whose clone returns a builder copy and whose default instance is
 * the stored defaultInstance field.
 */
package elrelix;

public final class TinkProtoMessage extends ShadedMessageBuilder implements MessageSource {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.g getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public TinkProtoMessage(com.google.crypto.tink.shaded.protobuf.g message) {
        super(message);
    }
}
