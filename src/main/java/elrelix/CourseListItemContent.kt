/*
 * Renders one course row: a 56dp rounded icon tile, a weighted column with title, one-line
 * description and a footer with duration and label, and a trailing round button. The item's lock
 * state drives every branch. A locked item gets a gray tile, the shared lock vector, a neutral
 * label background and no button. An unlocked item uses its own gradient colors and icon. The lock
 * vector is drawn from path commands in buildLockIcon and kept in AppIcons.cachedIcon, so every
 * locked row after the first reuses it.
 */
package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.rentaria.elrelix.R

/**
 * Implements the composable function type, so an instance can be passed directly wherever
 * composable content is expected, with invoke() as its body; onClick is reached only through the
 * trailing button.
 */
class CourseListItemContent(
    val item: CourseItem,
    val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val isLocked = item.isLocked
        val gradientColors = item.gradientColors
        // Both stops are gray, so a locked tile is flat gray; only the unlocked branch reads
        // gradientColors for the brush.
        val backgroundGradient = if (isLocked) {
            Brush.linearGradient(listOf(Color.Gray, Color.Gray))
        } else {
            Brush.linearGradient(gradientColors)
        }
        // The lock icon is built once and then reused from the cache
        val icon = if (isLocked) AppIcons.cachedIcon ?: buildLockIcon().also { AppIcons.cachedIcon = it } else item.icon

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .background(backgroundGradient, RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.White
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) gives the text column whatever width is left after the 56dp tile, the
            // 16dp spacer and, when unlocked, the 40dp button, so the button stays in view.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(id = item.titleRes),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = stringResource(id = item.descriptionRes),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                Spacer(modifier = Modifier.height(8.dp))

                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Outlined.Schedule, null, modifier = Modifier.size(14.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                        Spacer(modifier = Modifier.width(4.dp))
                        // For durationMinutes = 15 this shows 15, a space, then the training_min
                        // string resource.
                        Text(
                            text = "${item.durationMinutes} ${stringResource(R.string.training_min)}",
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }

                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = if (isLocked) MaterialTheme.colorScheme.surfaceVariant else gradientColors[0].copy(alpha = 0.1f),
                        content = { javaPiece(CourseItemLabel(item)) }
                    )
                }
            }

            // Locked rows get no button, and nothing else in the row calls onClick, so they can't
            // be opened.
            if (!isLocked) {
                FilledIconButton(
                    onClick = onClick,
                    modifier = Modifier.size(40.dp),
                    colors = IconButtonDefaults.filledIconButtonColors(containerColor = gradientColors[0]),
                    content = TrainingScreenLambdas.courseButtonContent
                )
            }
        }
    }

    /**
     * Builds a 24x24 dp vector on a 24-unit viewport, so path coordinates map one to one to dp at
     * default size; the black fill is replaced by the white tint at the Icon call.
     */
    private fun buildLockIcon(): ImageVector {
        val pathBuilder = PathBuilder()
        // First contour traces the outer outline: an arch from x=7 to x=17 peaking at y=1, then
        // the body from x=4 to x=20 and y=8 to y=22 with 2-unit rounded corners.
        pathBuilder.moveTo(18.0f, 8.0f)
        pathBuilder.horizontalLineToRelative(-1.0f)
        pathBuilder.lineTo(17.0f, 6.0f)
        pathBuilder.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
        pathBuilder.reflectiveCurveTo(7.0f, 3.24f, 7.0f, 6.0f)
        pathBuilder.verticalLineToRelative(2.0f)
        pathBuilder.lineTo(6.0f, 8.0f)
        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        pathBuilder.verticalLineToRelative(10.0f)
        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        pathBuilder.horizontalLineToRelative(12.0f)
        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        pathBuilder.lineTo(20.0f, 10.0f)
        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        pathBuilder.close()
        // Second contour is a circle of radius 2 centred at (12,15): starting at (12,17), the four
        // relative curves step to (10,15), (12,13), (14,15) and back.
        pathBuilder.moveTo(12.0f, 17.0f)
        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
        pathBuilder.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f)
        pathBuilder.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f)
        pathBuilder.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f)
        pathBuilder.close()
        // Third contour traces the arch's inner opening, from x=8.9 to x=15.1 with radius 3.1
        // arcs, so it lies inside the first contour's arch.
        pathBuilder.moveTo(15.1f, 8.0f)
        pathBuilder.lineTo(8.9f, 8.0f)
        pathBuilder.lineTo(8.9f, 6.0f)
        pathBuilder.curveToRelative(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f)
        pathBuilder.curveToRelative(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
        pathBuilder.verticalLineToRelative(2.0f)
        pathBuilder.close()

        return ImageVector.Builder(
            name = "Filled.Lock",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).addPath(
            pathData = pathBuilder.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f
        )
            .build()
    }
}
