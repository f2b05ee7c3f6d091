package elrelix

/** One category card of the library: its guide count and whether it has been read. */
data class LibraryCategoryUi(
    val category: Category,
    val displayName: String,
    val description: String,
    val articleCount: Int,
    val isRead: Boolean
)
