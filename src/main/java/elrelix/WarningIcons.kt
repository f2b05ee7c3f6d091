/*
 * Builds a 24×24 filled warning-triangle vector on first request and keeps it in warningIcon, so
 * later calls return the same instance.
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

object WarningIcons {
    @JvmField
    var warningIcon: ImageVector? = null

    @JvmStatic
    fun getWarningIcon(): ImageVector {
        val warnVect = warningIcon
        if (warnVect != null) return warnVect
        // Default size and viewport are both 24, so one path unit maps to one dp.
        val vector = ImageVector.Builder("Filled.Warning", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false).let {
            val colorSolid = SolidColor(Color.Black)
            val strokeButt = StrokeCap.Butt
            val strokeJoin = StrokeJoin.Bevel
            val pathBuild = PathBuilder()
            with(pathBuild) {
                // Outer triangle: base from (1,21) to (23,21), apex at (12,2).
                moveTo(1.0f, 21.0f)
                horizontalLineToRelative(22.0f)
                lineTo(12.0f, 2.0f)
                lineTo(1.0f, 21.0f)
                close()
                // The dot (x 11–13, y 16–18) and the bar below (y 10–14) wind opposite to the
                // triangle, so under the non-zero fill rule they cancel it and show as holes.
                moveTo(13.0f, 18.0f)
                horizontalLineToRelative(-2.0f)
                verticalLineToRelative(-2.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(2.0f)
                close()
                moveTo(13.0f, 14.0f)
                horizontalLineToRelative(-2.0f)
                verticalLineToRelative(-4.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(4.0f)
                close()
            }
            // Only fill is drawn; with stroke null the line width, cap, join and miter have no
            // visible effect.
            it.addPath(pathData = pathBuild.nodes, pathFillType = DefaultFillType, name = "", fill = colorSolid, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = strokeButt, strokeLineJoin = strokeJoin, strokeLineMiter = 1.0f)
        }.build()
        warningIcon = vector
        return vector
    }
}
