@file:JvmName("BadgeKt")

package elrelix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Bridge for Java callers of material3's Badge (compiled name Badge-eopBjH0, not a Java name). */
@Composable
@JvmName("Badge_eopBjH0")
fun Badge_eopBjH0(
    modifier: Modifier = Modifier,
    containerColor: Color = BadgeDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    content: @Composable (RowScope.() -> Unit)? = null,
) = Badge(modifier, containerColor, contentColor, content)
