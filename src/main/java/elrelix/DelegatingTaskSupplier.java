/*
 * Lets one owner-and-index pair serve as either a task Continuation or a Supplier. Each callback
 * hands the owner and the stored index to a static a method: FirebaseAuthCredentialsProvider's for
 * then, and LocalStore's for get.
 */
package elrelix;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;

public final class DelegatingTaskSupplier implements Supplier, Continuation {
    public final int index;
    public final Object owner;

    public DelegatingTaskSupplier(Object obj, int i) {
        this.owner = obj;
        this.index = i;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        Object a;
        // An owner of the wrong type fails here with ClassCastException.
        a = FirebaseAuthCredentialsProvider.a((FirebaseAuthCredentialsProvider) this.owner, this.index, task);
        return a;
    }

    @Override // com.google.firebase.firestore.util.Supplier
    public Object get() {
        Object a;
        a = LocalStore.a((LocalStore) this.owner, this.index);
        return a;
    }
}
