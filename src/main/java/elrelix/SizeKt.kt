@file:JvmName("SizeKt")

package elrelix

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Bridges for Java callers of foundation-layout's size modifiers (compiled names size-3ABfNKs, width-3ABfNKs, not Java names). */
@JvmName("size_3ABfNKs")
fun size_3ABfNKs(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

@JvmName("width_3ABfNKs")
fun width_3ABfNKs(modifier: Modifier, width: Dp): Modifier = modifier.width(width)
