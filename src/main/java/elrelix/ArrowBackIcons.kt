/*
 * Supplies a back-arrow ImageVector that is built on first access and then reused from a cached
 * field.
 */
package elrelix

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object ArrowBackIcons {
    var _arrowBack: ImageVector? = null

    /**
     * Builds a 24 by 24 dp icon over a 24-unit viewport, filled solid black with no stroke, so
     * path coordinates map one to one onto dp.
     */
    val arrowBack: ImageVector
        get() {
            if (_arrowBack != null) {
                return _arrowBack!!
            }
            _arrowBack = ImageVector.Builder(
                name = "Filled.ArrowBack",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).addPath(
                pathData = PathBuilder().apply {
                    // The outline goes from (20,11) along the shaft top to x 7.83, up to
                    // (13.42,5.41) and then (12,4), to the tip at (4,12), down to (12,20) and in
                    // to (13.41,18.59), to (7.83,13), right to (20,13), and finally up 2 to close.
                    moveTo(20.0f, 11.0f)
                    horizontalLineTo(7.83f)
                    lineToRelative(5.59f, -5.59f)
                    lineTo(12.0f, 4.0f)
                    lineToRelative(-8.0f, 8.0f)
                    lineToRelative(8.0f, 8.0f)
                    lineToRelative(1.41f, -1.41f)
                    lineTo(7.83f, 13.0f)
                    horizontalLineTo(20.0f)
                    verticalLineToRelative(-2.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType
            ).build()
            return _arrowBack!!
        }
}
