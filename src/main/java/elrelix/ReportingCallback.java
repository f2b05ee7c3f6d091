/*
 * Binder-style interface with one callback, notifyEvent, which takes no arguments.
 */
package elrelix;

import android.os.IInterface;

public interface ReportingCallback extends IInterface {
    void notifyEvent();
}
