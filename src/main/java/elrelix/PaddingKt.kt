@file:JvmName("PaddingKt")

package elrelix

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Bridge for Java callers of foundation's Modifier.padding(all) (compiled name padding-3ABfNKs). */
@JvmName("padding_3ABfNKs")
fun padding_3ABfNKs(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)
