/*
 * Builds a 24 by 24 outlined inbox vector from one filled path and keeps it in a nullable holder,
 * so later reads skip the rebuild. The getInbox getter is the only read path: it returns the
 * stored vector when one is present, and otherwise runs the builder, stores the result and returns
 * it.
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

object InboxIcon {

    /**
     * Holds the built vector. It is public and mutable, so any caller that sets it to null makes
     * the next getInbox read build a fresh instance.
     */
    var inbox: ImageVector? = null

    val getInbox: ImageVector
        get() {
            if (inbox != null) {
                return inbox!!
            }
            // The viewport matches the 24 dp default size, so one path unit draws as one dp. The
            // first subpath is the outer square from 3 to 21 on both axes, with corners of radius
            // 2. The other two subpaths run the opposite way round, so under the default non-zero
            // fill they cut the lower tray and the upper window out of it. That leaves the band
            // between y 14 and 16 filled.
            inbox = ImageVector.Builder(
                name = "Outlined.Inbox",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
                .addPath(
                    pathData = PathBuilder()
                        .moveTo(19f, 3f)
                        .lineTo(5f, 3f)
                        .curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                        .verticalLineToRelative(14f)
                        .curveToRelative(0f, 1.1f, 0.89f, 2f, 2f, 2f)
                        .horizontalLineToRelative(14f)
                        .curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        .lineTo(21f, 5f)
                        .curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                        .close()
                        .moveTo(19f, 19f)
                        .lineTo(5f, 19f)
                        .verticalLineToRelative(-3f)
                        .horizontalLineToRelative(3.56f)
                        .curveToRelative(0.69f, 1.19f, 1.97f, 2f, 3.45f, 2f)
                        .reflectiveCurveToRelative(2.75f, -0.81f, 3.45f, -2f)
                        .lineTo(19f, 16f)
                        .verticalLineToRelative(3f)
                        .close()
                        .moveTo(19f, 14f)
                        .horizontalLineToRelative(-4.99f)
                        .curveToRelative(0f, 1.1f, -0.9f, 2f, -2f, 2f)
                        .reflectiveCurveToRelative(-2f, -0.9f, -2f, -2f)
                        .lineTo(5f, 14f)
                        .lineTo(5f, 5f)
                        .horizontalLineToRelative(14f)
                        .verticalLineToRelative(9f)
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

            // The vector was assigned just above and nothing in this getter clears it, so the
            // assertion sees a value here.
            return inbox!!
        }
}
