/*
 * Message builder over a com.google.crypto.tink.shaded.protobuf.g instance. clone delegates to
 * copyBuilder, and the default instance is the inherited defaultInstance field.
 */
package elrelix;

public final class ProtoMessageBuilder2 extends MessageBuilder implements DefaultInstanceSource {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.g getDefaultInstanceForType() {
        return defaultInstance;
    }

    public ProtoMessageBuilder2(com.google.crypto.tink.shaded.protobuf.g message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}
