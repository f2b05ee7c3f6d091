/*
 * Passes a shaded protobuf message to its superclass; getDefaultInstanceForType returns the
 * inherited field a, and clone returns the result of c_3.
 */
package elrelix;

public final class ProtoMessageCopy2 extends up1 implements hy2 {
    public ProtoMessageCopy2(com.google.crypto.tink.shaded.protobuf.g message) {
        super(message);
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.g getDefaultInstanceForType() {
        return this.a;
    }

    @Override
    public final Object clone() {
        return this.c_3();
    }
}
