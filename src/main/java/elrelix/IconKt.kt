/*
 * Gives Java code a callable name for material3's Icon. Both overloads, one taking an ImageVector
 * and one a Painter, forward every argument unchanged and keep Icon's defaults for modifier and
 * tint.
 */
@file:JvmName("IconKt")

package elrelix

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridges for Java callers of material3's Icon (compiled name Icon-ww6aTOc, not a Java name). */
@Composable
@JvmName("Icon_ww6aTOc")
fun Icon_ww6aTOc(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(imageVector, contentDescription, modifier, tint)

/**
 * Shares its JVM name with the ImageVector overload; Java tells the two apart by the type of the
 * first parameter.
 */
@Composable
@JvmName("Icon_ww6aTOc")
fun Icon_ww6aTOc(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(painter, contentDescription, modifier, tint)
