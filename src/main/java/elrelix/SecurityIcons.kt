/*
 * Builds a 24×24 vector icon from two filled subpaths the first time securityIcon is read. It
 * keeps the result in a private field, so later reads return the same ImageVector without
 * rebuilding it.
 */
package elrelix

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object SecurityIcons {
    
    /**
     * Null until securityIcon is first read, then holds the built icon.
     */
    private var _cachedSecurityIcon: ImageVector? = null
    val securityIcon: ImageVector
        get() {
            _cachedSecurityIcon?.let { return it }
            
            val icon = ImageVector.Builder(
                name = "Filled.Security",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false
            ).path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = DefaultFillType
            ) {
                // The outer outline goes from (12,1) to (3,5) and then 6 down to (3,11). It curves
                // to (12,23) and back up to (21,11), then runs to (21,5) and back to (12,1).
                moveTo(12f, 1f)
                lineTo(3f, 5f)
                verticalLineToRelative(6f)
                curveToRelative(0f, 5.55f, 3.84f, 10.74f, 9f, 12f)
                curveToRelative(5.16f, -1.26f, 9f, -6.45f, 9f, -12f)
                lineTo(21f, 5f)
                lineToRelative(-9f, -4f)
                close()
                
                // The inner subpath runs from (19,11.99), curves down to (12,20.93), then goes
                // across to (5,12) and up to (12,3.19), closing at (12,11.99).
                moveTo(12f, 11.99f)
                horizontalLineToRelative(7f)
                curveToRelative(-0.53f, 4.12f, -3.28f, 7.79f, -7f, 8.94f)
                lineTo(12f, 12f)
                lineTo(5f, 12f)
                lineTo(5f, 6.3f)
                lineToRelative(7f, -3.11f)
                verticalLineToRelative(8.8f)
                close()
            }.build()
            
            _cachedSecurityIcon = icon
            return icon
        }

}
