/*
 * Serves the article library screen. When created, it builds one category row per Category with
 * its article count and publishes the rows in libraryState. Read and favorite articles are flows
 * taken straight from the repository, and marking or toggling an article goes to the repository
 * directly.
 */
package com.rentaria.elrelix.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.repository.LibraryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import elrelix.Category
import elrelix.LibraryCategoryUi
import elrelix.LibraryState
import elrelix.LibraryTab

@HiltViewModel
class LibraryViewModel @Inject constructor(
    private val libraryRepository: LibraryRepository,
) : ViewModel() {

    /**
     * The arguments are positional, so their order must follow the LibraryState constructor:
     * false, four empty lists, null and the categories tab.
     */
    private val _libraryState = MutableStateFlow(
        LibraryState(false, emptyList(), emptyList(), emptyList(), emptyList(), null, LibraryTab.CATEGORIES)
    )
    val libraryState: StateFlow<LibraryState> = _libraryState.asStateFlow()

    // Arama sorgusu
    private val _searchQuery = MutableStateFlow("")

    // Seçili kategori
    private val _selectedCategory = MutableStateFlow<Category?>(null)

    // Seçili makale kimliği
    private val _selectedArticleId = MutableStateFlow<String?>(null)

    // Hata mesajı
    private val _errorMessage = MutableStateFlow<String?>(null)

    // Okunan makaleler
    val readArticles = libraryRepository.getReadArticles()

    // Favori makaleler
    val favorites = libraryRepository.getFavorites()

    init {
        // Kategorileri yükle
        viewModelScope.launch {
            // Read once, so articles added later do not change these category counts.
            val allArticles = libraryRepository.getAllArticles()
            // Every Category entry gets a row, so a category with no articles still shows a count
            // of 0.
            val categories = Category.entries.map { category ->
                val categoryArticles = allArticles.filter { it.category == category }
                // isRead is false for every row built here.
                LibraryCategoryUi(
                    category = category,
                    displayName = category.titleTr,
                    description = category.description,
                    articleCount = categoryArticles.size,
                    isRead = false,
                )
            }
            // Copying the current value keeps every other field, so only the categories change.
            _libraryState.value = _libraryState.value.copy(
                categories = categories,
            )
        }
    }

    /**
     * Returns whatever the repository call returns.
     */
    fun markAsRead(articleId: String) = libraryRepository.markAsRead(articleId)

    fun toggleFavorite(articleId: String) = libraryRepository.toggleFavorite(articleId)
}
