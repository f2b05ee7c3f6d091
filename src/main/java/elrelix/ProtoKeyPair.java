/*
 * Pairs two references set once in the constructor, with first kept as a plain Object.
 */
package elrelix;

public final class ProtoKeyPair {
    public final Object first;
    public final h92 second;

    public ProtoKeyPair(com.google.crypto.tink.shaded.protobuf.g first, h92 second) {
        this.first = first;
        this.second = second;
    }
}
