/*
 * Binder interface with one no-argument method, zze.
 */
package elrelix;

import android.os.IInterface;

public interface vo5 extends IInterface {
    void zze();
}
