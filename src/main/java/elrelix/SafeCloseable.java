/*
 * Closeable subtype declaring no extra members, so close is its only contract.
 */
package elrelix;

import java.io.Closeable;

public interface SafeCloseable extends Closeable {
}
