@file:JvmName("PaddingKt")

package elrelix

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Bridges for Java callers of foundation's Modifier.padding (compiled names padding-3ABfNKs,
 * padding-VpY3zN4, padding-qDBjuR0).
 */
@JvmName("padding_3ABfNKs")
fun padding_3ABfNKs(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

@JvmName("padding_VpY3zN4")
fun padding_VpY3zN4(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier =
    modifier.padding(horizontal = horizontal, vertical = vertical)

/** Bridge for Java callers of foundation's Modifier.padding(start, top, end, bottom) (compiled name padding-qDBjuR0). */
@JvmName("padding_qDBjuR0")
fun padding_qDBjuR0(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier =
    modifier.padding(start = start, top = top, end = end, bottom = bottom)
