/*
 * Builds a 24 by 24 filled arrow vector on the first read of arrowForward. It stores the result in
 * a private field of the singleton and returns that same ImageVector on later reads.
 */
package elrelix

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object ArrowForwardIcons {
    private var arrowForwardCache: ImageVector? = null

    val arrowForward: ImageVector
        get() {
            // Once the cache holds a vector, it is returned without running the builder again.
            arrowForwardCache?.let { return it }

            val icon = ImageVector.Builder(
                name = "Filled.ArrowForward",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1f
                ) {
                    // Traced from (12,4) to (10.59,5.41), to (16.17,11), back along the shaft to
                    // x=4, down 2 to y=13, out to (16.17,13), then to (10.59,18.59) and (12,20),
                    // up to the tip at (20,12), and close() returns to (12,4).
                    moveTo(12f, 4f)
                    lineToRelative(-1.41f, 1.41f)
                    lineTo(16.17f, 11f)
                    horizontalLineTo(4f)
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(12.17f)
                    lineToRelative(-5.58f, 5.59f)
                    lineTo(12f, 20f)
                    lineToRelative(8f, -8f)
                    close()
                }
            }.build()

            arrowForwardCache = icon
            return icon
        }
}
