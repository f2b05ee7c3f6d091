/*
 * Callable whose kind selects one of four unrelated jobs that use the three stored objects. Kind 0
 * submits a TaskRunnable to a holder's executor and returns what submit returns. Kinds 1 and 2 run
 * Firestore transaction helpers. Any other kind loads a work spec and its tags from a
 * WorkDatabase. The stored objects must match the types each kind casts them to.
 */
package elrelix;

import androidx.work.impl.WorkDatabase;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.TransactionOptions;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Function;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TransactionCallable(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() throws FirebaseFirestoreException {
        switch (this.kind) {
            case 0:
                return ((ExecutorHolder) this.first).executor.submit(new TaskRunnable(11, (Callable) this.second, (AdRequestBuilder) this.third));
            case 1:
                return FirebaseFirestore.j((FirebaseFirestore) this.first, (Transaction.Function) this.second, (com.google.firebase.firestore.core.Transaction) this.third);
            case 2:
                // The arguments are passed in a different order from the fields: options, then
                // function, then client.
                return FirestoreClient.b((TransactionOptions) this.second, (Function) this.third, (FirestoreClient) this.first);
            default:
                WorkSpecLoader loader = (WorkSpecLoader) this.first;
                ArrayList tags = (ArrayList) this.second;
                String workSpecId = (String) this.third;
                WorkDatabase workDatabase = loader.workDatabase;
                // Tags are appended to the caller's list as a side output, and the work spec is
                // returned, so one call yields both.
                tags.addAll(workDatabase.workTagDao().getTagsForWorkSpecId(workSpecId));
                return workDatabase.workSpecDao().getWorkSpec(workSpecId);
        }
    }
}
