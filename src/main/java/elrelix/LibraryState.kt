package elrelix

/** State of the security library screen. LibraryViewModel builds it positionally. */
data class LibraryState(
    val isLoading: Boolean,
    val categories: List<LibraryCategoryUi>,
    val articles: List<Article>,
    val featuredArticles: List<Article>,
    val searchResults: List<Article>,
    val selectedArticle: Article?,
    val selectedTab: LibraryTab
)
