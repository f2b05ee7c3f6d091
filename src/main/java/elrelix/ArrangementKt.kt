@file:JvmName("ArrangementKt")

package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** Bridge for Java callers of Arrangement.spacedBy(space) (compiled name spacedBy-0680j_4). */
@JvmName("spacedBy_0680j_4")
fun spacedBy_0680j_4(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
