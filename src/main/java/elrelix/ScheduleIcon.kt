/*
 * Builds a 24 by 24 outlined clock face vector once and caches it in a mutable nullable property.
 * Reads go through getSchedule, which returns the stored copy after the first build.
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

object ScheduleIcon {

    /**
     * Assigning null here from outside forces the next getSchedule read to rebuild.
     */
    var schedule: ImageVector? = null

    val getSchedule: ImageVector
        get() {
            if (schedule != null) {
                return schedule!!
            }
            // The outer circle has radius 10 around (12, 12) and the inner one has radius 8, wound
            // the other way, so the default non-zero fill leaves a ring two units thick. The hand
            // polygon starts at (12.5, 7), runs down to y 13 and out to (16.25, 16.15). It lies
            // inside the hole, where the two circles cancel, so it is filled whichever way it
            // runs.
            schedule = ImageVector.Builder(
                name = "Outlined.Schedule",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
                .addPath(
                    pathData = PathBuilder()
                        .moveTo(11.99f, 2f)
                        .curveTo(6.47f, 2f, 2f, 6.48f, 2f, 12f)
                        .reflectiveCurveToRelative(4.47f, 10f, 9.99f, 10f)
                        .curveTo(17.52f, 22f, 22f, 17.52f, 22f, 12f)
                        .reflectiveCurveTo(17.52f, 2f, 11.99f, 2f)
                        .close()
                        .moveTo(12f, 20f)
                        .curveToRelative(-4.42f, 0f, -8f, -3.58f, -8f, -8f)
                        .reflectiveCurveToRelative(3.58f, -8f, 8f, -8f)
                        .reflectiveCurveToRelative(8f, 3.58f, 8f, 8f)
                        .reflectiveCurveToRelative(-3.58f, 8f, -8f, 8f)
                        .close()
                        .moveTo(12.5f, 7f)
                        .lineTo(11f, 7f)
                        .verticalLineToRelative(6f)
                        .lineToRelative(5.25f, 3.15f)
                        .lineToRelative(0.75f, -1.23f)
                        .lineToRelative(-4.5f, -2.67f)
                        .close()
                        .nodes,
                    fillType = DefaultFillType,
                    name = "",
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1f
                ).build()

            // Returns the instance just stored, which is the same one every later call hands back.
            return schedule!!
        }
}
