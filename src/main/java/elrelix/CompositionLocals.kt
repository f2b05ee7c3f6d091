/*
 * Supplies a composition local whose default value comes from LocalDefaultFactory.INSTANCE.
 */
package elrelix

import androidx.compose.runtime.compositionLocalOf

object CompositionLocals {
    val localInstance = compositionLocalOf(defaultFactory = LocalDefaultFactory.INSTANCE)
}
