/*
 * Builder for a DocumentWrite message. Each setter calls copyOnWrite and then forwards its
 * argument to the matching setter on the DocumentWrite held in instance. Transforms are appended
 * one at a time, while the other fields are replaced whole.
 */
package elrelix;

import com.google.protobuf.h;
import com.google.protobuf.k;

public final class DocumentWriteBuilder extends h implements ProtoOrBuilder {
    public DocumentWriteBuilder(k kVar) {
        super(kVar);
    }

    public final void setUpdate2(FirestoreDocument document) {
        // copyOnWrite must come first, as in protobuf-lite builders, so the change lands on the
        // builder's own message.
        copyOnWrite();
        ((DocumentWrite) this.instance).setUpdate(document);
    }

    public final void setUpdateMask2(UpdateMask mask) {
        copyOnWrite();
        ((DocumentWrite) this.instance).setUpdateMask(mask);
    }

    public final void addUpdateTransform(DocumentTransforms.FieldOperation transform) {
        copyOnWrite();
        ((DocumentWrite) this.instance).addUpdateTransforms(transform);
    }

    public final void setCurrentDocument2(WritePrecondition precondition) {
        copyOnWrite();
        ((DocumentWrite) this.instance).setCurrentDocument(precondition);
    }

    public final void setDelete2(String str) {
        copyOnWrite();
        ((DocumentWrite) this.instance).setDelete(str);
    }

    public final void setVerify2(String str) {
        copyOnWrite();
        ((DocumentWrite) this.instance).setVerify(str);
    }
}
