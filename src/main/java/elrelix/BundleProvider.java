/*
 * Declares a single callback that supplies an Android Bundle.
 */
package elrelix;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getBundle();
}
