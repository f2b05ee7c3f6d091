package elrelix

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One row of the training screen's course list: string ids for its title and description, its
 * icon, colors, length, small label and whether it is locked. The fields are plain JVM fields
 * because the course label reads them from Java.
 */
data class CourseItem(
    @JvmField val titleRes: Int,
    @JvmField val descriptionRes: Int,
    @JvmField val icon: ImageVector,
    @JvmField val gradientColors: List<Color>,
    @JvmField val durationMinutes: Int,
    @JvmField val label: String,
    @JvmField val isLocked: Boolean
)
