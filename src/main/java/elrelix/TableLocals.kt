/*
 * Holds a composition local for an optional string, falling back to TableLocalDefault.
 */
package elrelix

import androidx.compose.runtime.compositionLocalOf

object TableLocals {
    val localValue = compositionLocalOf<String?> { TableLocalDefault }
}
