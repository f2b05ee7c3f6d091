/*
 * Passes the given message straight to its superclass constructor and adds nothing.
 */
package elrelix;

public final class ProtoMessageWrapper extends com.google.protobuf.h implements ProviderScope {
    public ProtoMessageWrapper(com.google.protobuf.k message) {
        super(message);
    }
}
