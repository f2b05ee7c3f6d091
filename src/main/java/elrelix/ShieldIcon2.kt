/*
 * Builds a filled 24 by 24 shield vector icon the first time it is read and caches it in a private
 * field. Later reads return the same instance.
 */
package elrelix

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Bevel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object ShieldIcon2 {
    private var _Shield: ImageVector? = null
    val Shield: ImageVector
        get() {
            // A cached icon is returned as is, so the path below is built at most once per
            // non-null cache.
            if (_Shield != null) {
                return _Shield!!
            }
            _Shield = ImageVector.Builder(
                name = "Filled.Shield",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // The stroke is null, so the stroke width, cap, join and miter settings draw
                // nothing; only the black fill shows.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Bevel,
                    strokeLineMiter = 1.0f,
                    pathFillType = NonZero
                ) {
                    // Starts at the top centre (12,1) and goes to the left shoulder (3,5), then 6
                    // units down to (3,11).
                    moveTo(12.0f, 1.0f)
                    lineTo(3.0f, 5.0f)
                    verticalLineToRelative(6.0f)
                    // Curves to the bottom point (3+9, 11+12) = (12,23), then curves up to
                    // (21,11).
                    curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)
                    curveToRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)
                    // Rises to (21,5), and the relative line of -9,-4 returns to the start at
                    // (12,1).
                    verticalLineTo(5.0f)
                    lineToRelative(-9.0f, -4.0f)
                    close()
                }
            }.build()
            return _Shield!!
        }
}
