/*
 * Buffers Android messages in a bounded deque and flushes them as one batch. drainAndSend takes
 * everything queued, appends a closing message with the given code, and passes a k94 built from
 * the batch to uj5.C along with a value derived from the background dispatcher. latestWithCode
 * picks, from a list, the message with the given what code and the greatest when.
 */
package elrelix;

import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public final class MessageQueueHolder {
    public final sm0 backgroundDispatcher;
    public final LinkedBlockingDeque queue;
    public Messenger messenger;
    public final l94 handler;

    public MessageQueueHolder(sm0 backgroundDispatcher) {
        q52.j(backgroundDispatcher, "backgroundDispatcher");
        this.backgroundDispatcher = backgroundDispatcher;
        // The capacity is 20. Once the deque is full, add throws, offer returns false and put
        // blocks, so the producer's choice of insert method decides what happens.
        this.queue = new LinkedBlockingDeque(20);
        this.handler = new l94(this, 0);
    }

    // Returns the newest message with the given code, or null if there is none.
    public static final Message latestWithCode(MessageQueueHolder messageQueueHolder, List list, int i) {
        messageQueueHolder.getClass();
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        for (Object element : iterable) {
            if (((Message) element).what == i) {
                arrayList.add(element);
            }
        }
        Iterator it = arrayList.iterator();
        Object obj = null;
        if (it.hasNext()) {
            obj = it.next();
            if (it.hasNext()) {
                long when = ((Message) obj).getWhen();
                do {
                    Object next = it.next();
                    long when2 = ((Message) next).getWhen();
                    // Ties on when keep the earliest entry in list order, because a later entry
                    // replaces the current pick only when its when is strictly greater.
                    if (when < when2) {
                        obj = next;
                        when = when2;
                    }
                } while (it.hasNext());
            }
        }

        Message message = (Message) obj;
        return message;
    }

    public final void drainAndSend(int messageCode) {
        ArrayList batch = new ArrayList();
        // drainTo moves every queued message into the batch, so anything added afterwards waits
        // for the next flush.
        this.queue.drainTo(batch);
        Message endMsg = Message.obtain(null, messageCode, 0, 0);
        q52.i(endMsg, "obtain(null, messageCode, 0, 0)");
        // The closing message is appended after the drained ones, so it is last in the batch, and
        // it is the only message when the queue was empty.
        batch.add(endMsg);

        uj5.C(io0.g(this.backgroundDispatcher), null, null, new k94(this, batch, null), 3);

    }
}
