package com.rentaria.elrelix.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import elrelix.Article
import elrelix.Category
import elrelix.Difficulty
import elrelix.GuideCatalog

@Singleton
class LibraryRepository @Inject constructor() {

    /**
     * Data class for article bookmarks
     */
    data class Bookmark(
        val articleId: String,
        val position: Int,
        val note: String? = null,
        val createdAt: Long = System.currentTimeMillis()
    )

    // State for read articles
    private val _readArticles = MutableStateFlow<Set<String>>(emptySet())
    fun getReadArticles(): StateFlow<Set<String>> = _readArticles.asStateFlow()

    // State for favorites
    private val _favorites = MutableStateFlow<Set<String>>(emptySet())
    fun getFavorites(): StateFlow<Set<String>> = _favorites.asStateFlow()

    // State for bookmarks
    private val _bookmarks = MutableStateFlow<List<Bookmark>>(emptyList())
    val bookmarks: StateFlow<List<Bookmark>> = _bookmarks.asStateFlow()

    // State for reading progress (article ID -> progress)
    private val _readingProgress = MutableStateFlow<Map<String, Float>>(emptyMap())
    val readingProgress: StateFlow<Map<String, Float>> = _readingProgress.asStateFlow()

    // ========== Article Queries ==========

    /**
     * Get all articles
     */
    fun getAllArticles(): List<Article> = GuideCatalog.guides.values.toList()

    /**
     * Get articles by category
     */
    fun getArticlesByCategory(category: Category): List<Article> =
        GuideCatalog.getGuidesByCategory(category)

    /**
     * Get articles by difficulty
     */
    fun getArticlesByDifficulty(difficulty: Difficulty): List<Article> =
        GuideCatalog.guides.values.filter { it.difficulty == difficulty }

    /**
     * Get featured articles
     */
    fun getFeaturedArticles(): List<Article> = GuideCatalog.getFeaturedGuides()

    /**
     * Search articles
     */
    fun searchArticles(query: String): List<Article> = GuideCatalog.searchGuides(query)

    /**
     * Get article by ID
     */
    fun getArticleById(id: String): Article? = GuideCatalog.guides[id]

    /**
     * Get related articles
     */
    fun getRelatedArticles(articleId: String): List<Article> {
        val article = getArticleById(articleId) ?: return emptyList()
        // Related IDs missing from the catalog are skipped. An unknown articleId gives an empty
        // list.
        return article.relatedIds.mapNotNull { getArticleById(it) }
    }

    // ========== Read Tracking ==========

    /**
     * Mark an article as read
     */
    fun markAsRead(articleId: String) {
        // Set plus ignores an ID already present. Assigning a new set is what makes the StateFlow
        // emit.
        _readArticles.value = _readArticles.value + articleId
    }

    /**
     * Check if an article has been read
     */
    fun isRead(articleId: String): Boolean {
        return articleId in _readArticles.value
    }

    /**
     * Get unread articles
     */
    fun getUnreadArticles(): List<Article> {
        return getAllArticles().filter { !isRead(it.id) }
    }

    // ========== Favorites ==========

    /**
     * Toggle favorite status of an article
     */
    fun toggleFavorite(articleId: String) {
        val current = _favorites.value
        _favorites.value = if (articleId in current) {
            current - articleId
        } else {
            current + articleId
        }
    }

    /**
     * Check if an article is favorited
     */
    fun isFavorite(articleId: String): Boolean {
        return articleId in _favorites.value
    }

    /**
     * Get list of favorite articles
     */
    fun getFavoriteArticles(): List<Article> {
        // Favorite IDs with no catalog entry are silently omitted.
        return _favorites.value.mapNotNull { getArticleById(it) }
    }

    // ========== Bookmarks ==========

    /**
     * Add a bookmark to an article
     */
    fun addBookmark(articleId: String, position: Int, note: String? = null) {
        val bookmark = Bookmark(articleId, position, note)
        // Duplicates are allowed. Two calls with the same arguments add two entries, told apart
        // only by createdAt.
        _bookmarks.value = _bookmarks.value + bookmark
    }

    /**
     * Remove a bookmark
     */
    fun removeBookmark(bookmark: Bookmark) {
        // List minus removes only the first equal entry. Equality covers every field, createdAt
        // included, so only the exact instance's values match.
        _bookmarks.value = _bookmarks.value - bookmark
    }

    /**
     * Get all bookmarks for an article
     */
    fun getBookmarksForArticle(articleId: String): List<Bookmark> {
        return _bookmarks.value.filter { it.articleId == articleId }
    }

    // ========== Reading Progress ==========

    /**
     * Update reading progress for an article
     */
    fun updateReadingProgress(articleId: String, progress: Float) {
        // This overwrites any earlier progress for the ID, and the value is not clamped. Lowering
        // it later never clears the read mark.
        _readingProgress.value = _readingProgress.value + (articleId to progress)
        // Auto-mark as read if progress >= 0.9 (90%)
        if (progress >= 0.9f) {
            markAsRead(articleId)
        }
    }

    // ========== Recommendations ==========

    /**
     * Get recommended articles (simple algorithm)
     */
    fun getRecommendedArticles(): List<Article> {
        val unread = getUnreadArticles()
        // The ordering is priority categories (key 0) first, then difficulty ordinal ascending,
        // then shorter reading time. take(5) returns fewer when fewer unread remain.
        val priorityCategories = listOf(Category.PHISHING, Category.SAFE_BANKING, Category.EMERGENCY)

        // Priority categories first, then by difficulty, then by reading time
        return unread
            .sortedWith(
                compareBy(
                    { if (it.category in priorityCategories) 0 else 1 },
                    { it.difficulty.ordinal },
                    { it.readingTimeMinutes }
                )
            )
            .take(5)
    }

    // ========== Categories ==========

    /**
     * Get categories with article count
     */
    fun getCategoriesWithCounts(): List<CategoryWithCount> {
        // Categories with no articles are dropped, so the list can be shorter than
        // Category.entries.
        return Category.entries.map { category ->
            val articles = getArticlesByCategory(category)
            val readCount = articles.count { it.id in _readArticles.value }
            CategoryWithCount(category, articles.size, readCount)
        }.filter { it.articleCount > 0 }
    }

    data class CategoryWithCount(
        val category: Category,
        val articleCount: Int,
        val readCount: Int
    )

    // ========== Statistics ==========

    /**
     * Get library statistics
     */
    fun getStats(): LibraryStats {
        val all = getAllArticles()
        return LibraryStats(
            totalArticles = all.size,
            readArticles = _readArticles.value.size,
            favoriteCount = _favorites.value.size,
            totalReadingTime = all.sumOf { it.readingTimeMinutes },
            readingTimeSpent = all.filter { it.id in _readArticles.value }.sumOf { it.readingTimeMinutes }
        )
    }

    data class LibraryStats(
        val totalArticles: Int,
        val readArticles: Int,
        val favoriteCount: Int,
        val totalReadingTime: Int,
        val readingTimeSpent: Int
    )
}
