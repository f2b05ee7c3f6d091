/*
 * Writes the five fields of a StatusRecord into a value encoder context under fixed names. The
 * shared INSTANCE and the static field descriptors are reused for every call. encode casts its
 * arguments, so obj must be a StatusRecord and context a ValueEncoderContext.
 */
package elrelix;

import java.io.IOException;

public final class StatusEncoder implements ObjectEncoder {
    public static final StatusEncoder INSTANCE = new StatusEncoder();
    public static final FieldDescriptor fileKey = FieldDescriptor.of("file");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");
    public static final FieldDescriptor offsetKey = FieldDescriptor.of("offset");
    public static final FieldDescriptor pcKey = FieldDescriptor.of("pc");
    public static final FieldDescriptor symbolKey = FieldDescriptor.of("symbol");

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Any other object fails these casts with a ClassCastException before anything is written.
        SampleHolder sampleHolder = (SampleHolder) obj;
        ValueEncoderContext valueEncoderContext = (ValueEncoderContext) context;
        StatusRecord statusRecord = (StatusRecord) sampleHolder;
        // Fields are written in the order pc, symbol, file, offset, importance, with pc and offset
        // added as longs and importance as an int.
        valueEncoderContext.addLong(pcKey, statusRecord.pc);
        valueEncoderContext.addString(symbolKey, statusRecord.symbol);
        valueEncoderContext.addString(fileKey, statusRecord.file);
        valueEncoderContext.addLong(offsetKey, statusRecord.offset);
        valueEncoderContext.addInt(importanceKey, statusRecord.importance);
    }
}
