package elrelix

import androidx.compose.ui.graphics.vector.ImageVector

/** One video lesson of a course: its YouTube id, length, place in the course, icon and tags. */
data class Lesson(
    val id: String,
    val title: String,
    val description: String,
    val youtubeId: String,
    val durationMinutes: Int,
    val order: Int,
    val icon: ImageVector,
    val tags: List<String>
)
