/*
 * Adapts one of two static FirebaseFirestore calls to Firestore's Function interface, chosen by
 * kind at construction.
 */
package elrelix;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Function;

import java.util.concurrent.Executor;

public final class FirestoreFunctionAdapter implements Function {
    public final int kind;
    public final FirebaseFirestore firestore;

    public FirestoreFunctionAdapter(FirebaseFirestore firebaseFirestore, int i) {
        this.kind = i;
        this.firestore = firebaseFirestore;
    }

    @Override // com.google.firebase.firestore.util.Function
    public final Object apply(Object obj) {
        // Kind 0 casts the argument to AsyncQueue and calls d; any other kind casts it to Executor
        // and calls k. The argument type must match the kind, or a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                return FirebaseFirestore.d(this.firestore, (AsyncQueue) obj);
            default:
                return FirebaseFirestore.k(this.firestore, (Executor) obj);
        }
    }
}
