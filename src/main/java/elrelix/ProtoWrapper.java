/*
 * Stores one com.google.protobuf.k as an eg3; loading the class first runs ua1.b().
 */
package elrelix;

public final class ProtoWrapper implements eg3 {
    public final com.google.protobuf.k message;

    static {
        ua1.b();
    }

    public ProtoWrapper(com.google.protobuf.k message) {
        this.message = message;
    }
}
