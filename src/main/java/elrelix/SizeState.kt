/*
 * Holds a size as Compose state, starting at IntSize.Zero until set.
 */
package elrelix

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize

class SizeState : ee {
    val size = mutableStateOf(IntSize.Zero)
}
