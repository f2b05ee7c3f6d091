/*
 * Marker type that extends Android's IInterface and declares nothing of its own.
 */
package elrelix;

import android.os.IInterface;

public interface AppRemoteInterface extends IInterface {}
