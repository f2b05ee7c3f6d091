/*
 * Adapts seven static Firestore calls to the Function interface: the constructor stores a target
 * and a kind, and apply passes the target plus its argument to the call that the kind selects.
 * Kind 5 treats the argument as a database Cursor with the overlay cache as target, and every
 * other kind treats it as a FirestoreClient.
 */
package elrelix;

import android.database.Cursor;

import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache;
import com.google.firebase.firestore.util.Function;

import java.util.ArrayList;

public final class FirestoreClientMapper implements Function {
    /**
     * Kinds 0 to 5 pick their own call; any other value, negatives included, reaches the
     * WriteBatch branch.
     */
    public final int kind;
    /**
     * Cast to the type the kind expects on each apply, so a mismatched pair throws
     * ClassCastException there rather than in the constructor.
     */
    public final Object target;

    public FirestoreClientMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.firebase.firestore.util.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return AggregateQuery.b((AggregateQuery) this.target, (FirestoreClient) obj);
            case 1:
                return DocumentReference.h((DocumentReference) this.target, (FirestoreClient) obj);
            case 2:
                return FirebaseFirestore.n((String) this.target, (FirestoreClient) obj);
            case 3:
                return FirebaseFirestore.l((ArrayList) this.target, (FirestoreClient) obj);
            case 4:
                return Query.b((Query) this.target, (FirestoreClient) obj);
            case 5:
                return SQLiteDocumentOverlayCache.c((SQLiteDocumentOverlayCache) this.target, (Cursor) obj);
            default:
                return WriteBatch.a((WriteBatch) this.target, (FirestoreClient) obj);
        }
    }
}
