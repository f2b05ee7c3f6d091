/*
 * Builds a 24dp filled folder icon as a vector on the first read of Folder and caches it in a
 * file-level variable, so later reads return the same ImageVector without rebuilding it.
 */
package elrelix

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var folderIcon: ImageVector? = null

val Folder: ImageVector
    get() {
        val current = folderIcon
        if (current != null) {
            return current
        }
        // Viewport and default size are both 24, so path coordinates map one-to-one to dp; the
        // fill is solid black, and with stroke null no outline is drawn.
        return ImageVector.Builder(
            name = "Filled.Folder",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).path(
            fill = SolidColor(Color.Black),
            pathFillType = DefaultFillType,
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f,
        ) {
            // The outline starts at the tab, runs left to (4,4), rounds down to (2,18), crosses
            // the bottom to (20,20), climbs the right side to (22,8), returns to (12,6) and slants
            // back to (10,4).
            moveTo(10f, 4f)
            horizontalLineTo(4f)
            curveToRelative(-1.1f, 0f, -1.99f, 0.9f, -1.99f, 2f)
            lineTo(2f, 18f)
            curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            horizontalLineToRelative(16f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            verticalLineTo(8f)
            curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            horizontalLineToRelative(-8f)
            lineToRelative(-2f, -2f)
            close()
        }.build().also { folderIcon = it }
    }
