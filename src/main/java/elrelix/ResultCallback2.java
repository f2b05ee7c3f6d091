/*
 * Records each finished ResultEntry by calling HistoryStore.update with the held context, the
 * entry's url and two true flags; a null entry is ignored.
 */
package elrelix;

import android.content.Context;

public final class ResultCallback2 extends AbstractResultCallback {
    public final Context context;

    public ResultCallback2(HistoryStore historyStore, Context context) {
        this.context = context;
    }

    @Override
    public final void onResult(ResultEntry task) {
        if (task == null) {
            return;
        }
        HistoryStore.update(this.context, task.url, true, true);
    }
}
