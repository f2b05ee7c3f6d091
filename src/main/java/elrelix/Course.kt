package elrelix

/**
 * One video course of the training catalog: its lessons (videos) in order, and its total length in
 * minutes.
 */
data class Course(
    @JvmField val id: String,
    val title: String,
    val description: String,
    val category: CourseCategory,
    val difficulty: DifficultyLevel,
    val thumbnailUrl: String,
    val totalDurationMinutes: Int,
    val source: String,
    val videos: List<Lesson>
)
