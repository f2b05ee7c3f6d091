/*
 * Binder-based interface with one method that delivers a result Bundle.
 */
package elrelix;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback3 extends IInterface {
    void onResult(Bundle bundle);
}
