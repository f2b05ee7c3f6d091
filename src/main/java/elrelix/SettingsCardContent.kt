/*
 * Builds the body of a settings card as a ColumnScope composable lambda: three toggle rows for
 * detailed alerts, sound and vibration, split by dividers inset 56 dp. Each row reads its flag
 * from settingsState.value inside the lambda, so a state change recomposes the rows. Each row also
 * gets a SettingsToggleAction remembered per viewModel with its own integer. The sound and
 * vibration icons are vector paths built on first read and cached in file-level nullable fields,
 * so later compositions reuse the same ImageVector.
 */
package elrelix

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentaria.elrelix.R
import com.rentaria.elrelix.data.repository.SettingsRepository
import com.rentaria.elrelix.ui.viewmodel.SettingsViewModel

/**
 * Composable content for a settings card.
 * Contains the detailed alerts, sound and vibration toggle items with dividers.
 */
internal fun SettingsCardContent(
    viewModel: SettingsViewModel,
    settingsState: State<SettingsRepository.AppSettings>
): @Composable ColumnScope.() -> Unit = {
    settingsToggleItem(
        title = stringResource(R.string.settings_detailed_alerts),
        subtitle = stringResource(R.string.settings_detailed_alerts_desc),
        icon = detailedAlertsIcon(),
        isEnabled = settingsState.value.showDetailedAlerts,
        onToggle = remember(viewModel) { SettingsToggleAction(viewModel, 2) }
    )
    Divider(
        modifier = Modifier.padding(start = 56.dp)
    )
    settingsToggleItem(
        title = stringResource(R.string.settings_sound),
        subtitle = stringResource(R.string.settings_sound_desc),
        icon = soundIcon,
        isEnabled = settingsState.value.soundEnabled,
        onToggle = remember(viewModel) { SettingsToggleAction(viewModel, 3) }
    )
    Divider(
        modifier = Modifier.padding(start = 56.dp)
    )
    settingsToggleItem(
        title = stringResource(R.string.settings_vibration),
        subtitle = stringResource(R.string.settings_vibration_desc),
        icon = vibrationIcon,
        isEnabled = settingsState.value.vibrationEnabled,
        onToggle = remember(viewModel) { SettingsToggleAction(viewModel, 4) }
    )
}

// ════════════════════════════════════
// Custom Vector Icons
// ════════════════════════════════════

private val soundIcon: ImageVector
    get() {
        // Returns the cached vector when present, so the path building below runs only on the
        // first read.
        _soundIcon?.let { return it }
        _soundIcon = ImageVector.Builder(
            name = "Outlined.VolumeUp", defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // One black-filled path holds every shape; stroke is null, so the stroke width, cap,
            // join and miter values draw nothing.
            path(fill = SolidColor(Color.Black), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                // Speaker body
                moveTo(3f, 9f); verticalLineToRelative(6f); horizontalLineToRelative(4f); lineToRelative(5f, 5f)
                // From (7,15) the relative step lands at (12,20), then the right edge rises to
                // (12,4) and the top slants back to (7,9) and (3,9).
                lineTo(12f, 4f); lineTo(7f, 9f); lineTo(3f, 9f); close()
                // Inner speaker cone
                moveTo(10f, 8.83f); verticalLineToRelative(6.34f); lineTo(7.83f, 13f); lineTo(5f, 13f)
                // The cone runs down its right side and back along its left, the opposite turn to
                // the body, so under the NonZero rule the windings cancel and it cuts a hole,
                // leaving the speaker as an outline.
                verticalLineToRelative(-2f); horizontalLineToRelative(2.83f); lineTo(10f, 8.83f); close()
                // Sound wave 1 (closest)
                moveTo(16.5f, 12f); curveToRelative(0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f)
                // The first curve ends at (14,7.97); the 8.05 drop reaches (14,16.02) and the
                // mirrored curve adds (2.5,-4.02), closing exactly at (16.5,12).
                verticalLineToRelative(8.05f); curveToRelative(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f); close()
                // Sound wave 2 (middle)
                moveTo(14f, 3.23f); verticalLineToRelative(2.06f)
                curveToRelative(2.89f, 0.86f, 5f, 3.54f, 5f, 6.71f)
                // The reflective curve mirrors the last control point down to (14,18.71); after
                // the drop to (14,20.77) the next arc swings out to (21,12) and the one after
                // returns to (14,3.23).
                reflectiveCurveToRelative(-2.11f, 5.85f, -5f, 6.71f)
                verticalLineToRelative(2.06f)
                curveToRelative(4.01f, -0.91f, 7f, -4.49f, 7f, -8.77f)
                curveToRelative(0f, -4.28f, -2.99f, -7.86f, -7f, -8.77f); close()
            }
        }.build()
        return _soundIcon!!
    }
/**
 * Cache for soundIcon; null until the getter first runs, and file-private so only that getter sets
 * it.
 */
private var _soundIcon: ImageVector? = null

private val vibrationIcon: ImageVector
    get() {
        // Same cache-first pattern as soundIcon: build once, then return the stored vector.
        _vibrationIcon?.let { return it }
        _vibrationIcon = ImageVector.Builder(
            name = "Outlined.Vibration", defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color.Black), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                // Left outer shaking line
                moveTo(0f, 15f); horizontalLineToRelative(2f); lineTo(2f, 9f); lineTo(0f, 9f); verticalLineToRelative(6f); close()
                // Left inner shaking line
                moveTo(3f, 17f); horizontalLineToRelative(2f); lineTo(5f, 7f); lineTo(3f, 7f); verticalLineToRelative(10f); close()
                // Right outer shaking line
                moveTo(22f, 9f); verticalLineToRelative(6f); horizontalLineToRelative(2f); lineTo(24f, 9f); horizontalLineToRelative(-2f); close()
                // Right inner shaking line
                moveTo(19f, 17f); horizontalLineToRelative(2f); lineTo(21f, 7f); horizontalLineToRelative(-2f); verticalLineToRelative(10f); close()
                // Phone outline
                moveTo(16.5f, 3f); horizontalLineToRelative(-9f)
                curveTo(6.67f, 3f, 6f, 3.67f, 6f, 4.5f); verticalLineToRelative(15f)
                curveToRelative(0f, 0.83f, 0.67f, 1.5f, 1.5f, 1.5f); horizontalLineToRelative(9f)
                curveToRelative(0.83f, 0f, 1.5f, -0.67f, 1.5f, -1.5f); verticalLineToRelative(-15f)
                // The four corner curves each span 1.5 units, rounding the 12 by 18 phone body;
                // the inner screen below runs in the opposite direction, so NonZero filling leaves
                // it hollow.
                curveToRelative(0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f); close()
                // Phone inner screen
                moveTo(16f, 19f); lineTo(8f, 19f); lineTo(8f, 5f); horizontalLineToRelative(8f); verticalLineToRelative(14f); close()
            }
        }.build()
        return _vibrationIcon!!
    }
/**
 * Cache for vibrationIcon, filled on its first read.
 */
private var _vibrationIcon: ImageVector? = null
