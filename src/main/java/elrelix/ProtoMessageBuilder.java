/*
 * Subclass of com.google.protobuf.h that passes its source up and adds no behaviour.
 */
package elrelix;

public final class ProtoMessageBuilder extends com.google.protobuf.h implements ProviderBase {
    public ProtoMessageBuilder(com.google.protobuf.k source) {
        super(source);
    }
}
