package elrelix

/**
 * One guide of the security library, as GuideCatalog builds it. The fields are plain JVM fields
 * because the catalog and the library screens read them from Java.
 */
data class Article(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val category: Category,
    @JvmField val difficulty: Difficulty,
    @JvmField val readingTimeMinutes: Int,
    @JvmField val content: String,
    @JvmField val keyPoints: List<String>,
    @JvmField val relatedIds: List<String>,
    @JvmField val featured: Boolean
)
