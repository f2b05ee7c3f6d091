/*
 * Protobuf message with a version (field 1), a keyValue (field 2) and params (field 3), wired into
 * the shaded protobuf runtime through a default instance registered when the class loads. Method f
 * answers the runtime's requests for new instances, builders, field info and the parser. Static
 * setters change an instance in place, and parseFrom decodes through the default instance.
 */
package elrelix;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyProto extends com.google.crypto.tink.shaded.protobuf.g implements hy2 {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    /**
     * Created lazily in f with double-checked locking; volatile makes sure other threads see the
     * fully built parser.
     */
    private static volatile fg3 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyProto DEFAULT_INSTANCE = new KeyProto();
    private lz keyValue_ = lz.EMPTY;
    private int version_ = 0;
    private g7 params_ = null;

    static {
        // Registers the default instance with the runtime when the class loads, before any builder
        // or parse call can run.
        com.google.crypto.tink.shaded.protobuf.g.q(KeyProto.class, DEFAULT_INSTANCE);
    }

    public static s6 newBuilder() {
        return (s6) DEFAULT_INSTANCE.e();
    }

    public static KeyProto parseFrom(lz data, va1 extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyProto) com.google.crypto.tink.shaded.protobuf.g.o(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void clearVersion(KeyProto keyProto) {
        keyProto.version_ = 0;
    }

    public static void setKeyValue(KeyProto keyProto, lz keyValue) {
        // getClass() dereferences the argument, so a null keyValue throws NullPointerException
        // before the field is overwritten; setParams does the same for params.
        keyValue.getClass();
        keyProto.keyValue_ = keyValue;
    }

    public static void setParams(KeyProto keyProto, g7 params) {
        params.getClass();
        keyProto.params_ = params;
    }

    @Override
    public final Object f(aq1 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyProto();
            case NEW_BUILDER:
                return new s6(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The field names are listed as version, keyValue, params, matching the field
                // numbers 1, 2 and 3.
                return new ar3(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_", "params_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                fg3 parser = PARSER;
                if (parser == null) {
                    // The second read inside the lock stops two threads that both saw null from
                    // each building a parser.
                    synchronized (KeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new wp1();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1 without checking any field, and the SET case that follows stores
                // nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final lz getKeyValue() {
        return this.keyValue_;
    }

    public final g7 getParams() {
        g7 params = this.params_;
        // An unset params yields g7.v() instead of null, so this getter does not return null.
        return params == null ? g7.v() : params;
    }

    public final int getVersion() {
        return this.version_;
    }
}
