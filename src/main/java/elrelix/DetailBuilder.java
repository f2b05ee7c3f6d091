/*
 * Setting a detail always calls copyOnWrite first, then writes the value through the instance
 * viewed as a RecordProto.Entry.Detail.
 */
package elrelix;

public final class DetailBuilder extends com.google.protobuf.h implements ProviderBase {
   public DetailBuilder(com.google.protobuf.k defaultInstance) {
      super(defaultInstance);
   }

   public final void setDetail(FieldProto.Value value) {
      this.copyOnWrite();
      RecordProto.Entry.Detail detail = (RecordProto.Entry.Detail)this.instance;
      detail.setField(value);
   }
}
