@file:JvmName("SizeKt")

package elrelix

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Bridge for Java callers of foundation's Modifier.width (compiled name width-3ABfNKs, not a Java name). */
@JvmName("width_3ABfNKs")
fun width_3ABfNKs(modifier: Modifier, width: Dp): Modifier = modifier.width(width)
