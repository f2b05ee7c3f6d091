/*
 * Holds one shared FieldSpec built from string and message types and the message default instance.
 */
package elrelix;

public abstract class ProtoFieldDefaults {
    public static final FieldSpec DEFAULT = new FieldSpec(FieldType.STRING, FieldType.MESSAGE, MessageInstance.getDefaultInstance());
}
