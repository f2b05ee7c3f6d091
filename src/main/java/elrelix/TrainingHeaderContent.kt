/*
 * Draws a training progress card with three parts: a title row showing the completed and total
 * counts, a rounded bar whose filled share comes from progress, and a row of three stats. The
 * three constructor values are used as given and not checked against each other, so progress does
 * not have to equal completed divided by total. invoke must run inside a composition because it
 * reads string resources and the theme. The two icons it builds by hand are cached in the
 * companion object and shared by all instances.
 */
package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rentaria.elrelix.R

/**
 * Holds the numbers shown on the card. All three are read-only, so a new instance is needed to
 * change them.
 */
class TrainingHeaderContent(
    val completed: Int,
    val total: Int,
    val progress: Float
) {
    /**
     * As an operator invoke, an instance is called like a function, for example content(this)
     * inside a Column block. It emits its own padded Column at that point in the caller's layout.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.training_your_progress),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold
                )
                // With completed 3 and total 10 this shows "3 / 10"; a total of zero is printed as
                // is.
                Text(
                    text = "$completed / $total",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = AppColors.primary
                )
            }
            Spacer(Modifier.height(16.dp))
            // The track spans the full width at 12 dp high and is clipped to 6 dp corners, half
            // its height, so its ends are fully round.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(AppColors.primary.copy(alpha = 0.1f))
            ) {
                // The fill's width is progress times the track width, so 0.4 on a 300 dp track
                // gives 120 dp. The gradient spans only this filled width, so it always runs from
                // primary at the left edge to secondary at the bar's right end.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(progress)
                        .background(
                            Brush.horizontalGradient(
                                listOf(AppColors.primary, AppColors.secondary)
                            ),
                            RoundedCornerShape(6.dp)
                        )
                )
            }
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // This icon comes from the Material icons library, not from the ScheduleIcon
                // object. Each stat gets an icon, a value string and a label string, in that
                // order.
                showProgressStat(Icons.Outlined.Schedule, "0", stringResource(R.string.training_hours))
                // The completed count appears here a second time, as its decimal string.
                showProgressStat(
                    checkCircle(),
                    completed.toString(),
                    stringResource(R.string.training_completed)
                )
                showProgressStat(trendingUp(), "0%", stringResource(R.string.training_score))
            }
        }
    }

    /* ================== ICONS ================== */
    companion object {
        /**
         * Companion fields are shared by every instance, so each icon is built on the first call
         * of its method and reused by all later cards.
         */
        private var checkCircleIcon: ImageVector? = null
        private var trendingUpIcon: ImageVector? = null
    }

    /**
     * Returns the cached check-in-circle vector, building it first when the field is still null.
     * The vector is a radius-10 disc with a radius-8 hole wound the opposite way, plus a tick
     * polygon from (16.59, 7.58) down to (10, 14.17) and back up. The tick sits in the hole, so it
     * is filled.
     */
    private fun checkCircle(): ImageVector {
        if (checkCircleIcon != null) {
            return checkCircleIcon!!
        }

        checkCircleIcon = ImageVector.Builder(
            name = "Outlined.CheckCircle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )
            .addPath(
                pathData = PathBuilder()
                    .moveTo(12f, 2f)
                    .curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                    .reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
                    .reflectiveCurveToRelative(10f, -4.48f, 10f, -10f)
                    .reflectiveCurveTo(17.52f, 2f, 12f, 2f)
                    .close()
                    .moveTo(12f, 20f)
                    .curveToRelative(-4.41f, 0f, -8f, -3.59f, -8f, -8f)
                    .reflectiveCurveToRelative(3.59f, -8f, 8f, -8f)
                    .reflectiveCurveToRelative(8f, 3.59f, 8f, 8f)
                    .reflectiveCurveToRelative(-3.59f, 8f, -8f, 8f)
                    .close()
                    .moveTo(16.59f, 7.58f)
                    .lineTo(10f, 14.17f)
                    .lineToRelative(-2.59f, -2.58f)
                    .lineTo(6f, 13f)
                    .lineToRelative(4f, 4f)
                    .lineToRelative(8f, -8f)
                    .close()
                    .nodes,
                pathFillType = DefaultFillType,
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

        return checkCircleIcon!!
    }

    /**
     * Uses the same caching as checkCircle, here for a single zig-zag arrow polygon. It rises to
     * the right and ends in a head whose corner is at (22, 6). With only one subpath, nothing is
     * cut out.
     */
    private fun trendingUp(): ImageVector {
        if (trendingUpIcon != null) {
            return trendingUpIcon!!
        }
        trendingUpIcon = ImageVector.Builder(
            name = "Outlined.TrendingUp",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )
            .addPath(
                pathData = PathBuilder()
                    .moveTo(16f, 6f)
                    .lineToRelative(2.29f, 2.29f)
                    .lineToRelative(-4.88f, 4.88f)
                    .lineToRelative(-4f, -4f)
                    .lineTo(2f, 16.59f)
                    .lineTo(3.41f, 18f)
                    .lineToRelative(6f, -6f)
                    .lineToRelative(4f, 4f)
                    .lineToRelative(6.3f, -6.29f)
                    .lineTo(22f, 12f)
                    .verticalLineTo(6f)
                    .horizontalLineToRelative(-6f)
                    .close()
                    .nodes,
                pathFillType = DefaultFillType,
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

        return trendingUpIcon!!
    }
}
