/*
 * Task continuation that passes the completed task and a stored document reference to one of two
 * static handlers. The handler is chosen by an int kind fixed at construction.
 */
package elrelix;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

public final class DocumentTaskContinuation implements Continuation {
    public final int kind;
    public final DocumentReference reference;

    public DocumentTaskContinuation(DocumentReference reference, int i) {
        this.kind = i;
        this.reference = reference;
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 0:
                return CollectionReference.g(this.reference, task);
            // Every kind other than 0 lands here, so unknown values go to DocumentReference.b and
            // do not fail.
            default:
                return DocumentReference.b(this.reference, task);
        }
    }
}
