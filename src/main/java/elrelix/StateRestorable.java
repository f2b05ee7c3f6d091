/*
 * Contract for objects that can restore their state from a Bundle.
 */
package elrelix;

import android.os.Bundle;

public interface StateRestorable {

    void restoreState(Bundle state);
}
