/*
 * Google Play services task listener that counts down a shared CountDownLatch on each completed
 * task, whether the task succeeded or failed, so that a thread waiting on the latch can resume.
 */
package elrelix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.CountDownLatch;

public final class CountDownCompleteListener implements OnCompleteListener {
    public final int kind;
    public final CountDownLatch latch;

    /**
     * The caller owns the latch and sets how many completions it waits for.
     */
    public CountDownCompleteListener(CountDownLatch latch, int kind) {
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                InstanceIdStore store = FirebaseInstanceId.j;
                this.latch.countDown();
                break;
            default:
                this.latch.countDown();
                break;
        }
    }
}
