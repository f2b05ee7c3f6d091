/*
 * Firestore listener registration holding the async event listener, the client and the query
 * listener given at construction. Its remove() passes all three to a static helper on
 * DocumentReference or on Query, chosen by kind.
 */
package elrelix;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;

public final class ListenerRemover implements ListenerRegistration {
    /**
     * Kind 0 routes removal to DocumentReference; any other value routes it to Query.
     */
    public final int kind;
    public final AsyncEventListener listener;
    public final FirestoreClient client;
    public final QueryListener queryListener;

    public ListenerRemover(AsyncEventListener asyncEventListener, FirestoreClient firestoreClient, QueryListener queryListener, int i) {
        this.kind = i;
        this.listener = asyncEventListener;
        this.client = firestoreClient;
        this.queryListener = queryListener;
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                DocumentReference.a(this.listener, this.client, this.queryListener);
                return;
            default:
                Query.f(this.listener, this.client, this.queryListener);
                return;
        }
    }
}
