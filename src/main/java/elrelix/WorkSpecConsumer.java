/*
 * A single-method callback that receives a WorkSpec together with a WorkCompletionCallback.
 */
package elrelix;

import androidx.work.impl.model.WorkSpec;

public interface WorkSpecConsumer {
    void accept(WorkSpec workSpec, WorkCompletionCallback workCompletionCallback);
}
