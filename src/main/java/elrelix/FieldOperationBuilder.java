/*
 * Builder that sets the field reference, operator and value of a QueryProto.FieldFilter message.
 */
package elrelix;

public final class FieldOperationBuilder extends com.google.protobuf.h implements FieldFilterOrBuilder {
    public FieldOperationBuilder(com.google.protobuf.k message) {
        super(message);
    }

    public final void setField2(QueryProto.FieldReference fieldReference) {
        // Every setter calls copyOnWrite() first, then casts instance to QueryProto.FieldFilter
        // and writes to it.
        copyOnWrite();
        ((QueryProto.FieldFilter) instance).setField(fieldReference);
    }

    public final void setOp2(FilterOperator filterOperator) {
        copyOnWrite();
        ((QueryProto.FieldFilter) instance).setOp(filterOperator);
    }

    public final void setValue2(ProtoValue protoValue) {
        copyOnWrite();
        ((QueryProto.FieldFilter) instance).setValue(protoValue);
    }
}
