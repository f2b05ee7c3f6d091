/*
 * Single-method interface taking a name, a code, an error, raw bytes and a map.
 */
package elrelix;

import java.util.Map;

public interface Logger2 {
    void log(String name, int code, Throwable error, byte[] data, Map extras);
}
