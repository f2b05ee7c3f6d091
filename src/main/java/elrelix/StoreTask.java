/*
 * Pairs a LocalStore with an integer selector in a Runnable whose run calls one of three static
 * LocalStore methods on that store.
 */
package elrelix;

import com.google.firebase.firestore.local.LocalStore;

public final class StoreTask implements Runnable {
    public final int responseDispatch;
    public final LocalStore store;

    public StoreTask(LocalStore store, int responseDispatch) {
        this.responseDispatch = responseDispatch;
        this.store = store;
    }

    @Override
    public final void run() {
        // Values 0 and 1 each pick their own method, and every other value, including negatives,
        // goes to the default branch.
        switch (this.responseDispatch) {
            case 0:
                LocalStore.e(store);
                return;
            case 1:
                LocalStore.o(store);
                return;
            default:
                LocalStore.r(store);
                return;
        }
    }
}
