/*
 * Lists field kinds, each paired with a default value: zero of the matching numeric type, false,
 * an empty string, xz.EMPTY, or null for ENUM and MESSAGE.
 */
package elrelix;

import java.io.Serializable;

public enum ProtoDefaultType {
    INT(0),
    LONG(0L),
    FLOAT(0.0F),
    DOUBLE(0.0),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(xz.EMPTY),
    ENUM(null),
    MESSAGE(null);

    private final Object defaultDefault;

    ProtoDefaultType(Serializable defaultDefault) {
        this.defaultDefault = defaultDefault;
    }

    public Object getDefaultDefault() {
        return this.defaultDefault;
    }
}
