/*
 * Shows the security library as one composable that switches between an open guide, a search, a
 * chosen category and the start page, using remembered state. The view model supplies the category
 * cards and the read and favourite id sets, while the guide lists come straight from GuideCatalog.
 * An open guide replaces the whole list and so takes back presses first; otherwise back clears the
 * query and the category together. Java-built pieces run through javaPiece with the current
 * composer, and the colours and small composables here are shared with those pieces and the detail
 * view.
 */
package elrelix

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rentaria.elrelix.ui.viewmodel.LibraryViewModel

// The library's palette. Java pieces read two of them through plain static getters (Color is a
// value class).
val surfaceColor = ElrelixBg
/**
 * Headings, body text and the search field's typed text use headingColor; secondary lines use
 * mutedTextColor, and counts and placeholders use dimTextColor.
 */
val headingColor = ElrelixTextPrimary
@get:JvmName("getMutedTextColor") val mutedTextColor = ElrelixTextSecondary
@get:JvmName("getDimTextColor") val dimTextColor = Color(0xFF7D8891)
val primaryTextColor = Color(0xFF4FC3F7)
val borderColor = Color(0xFF2C343C)
/**
 * libraryAccent tints the detail header, the list cards, the featured labels and the hero's
 * button; FeaturedArticleCard passes its raw bits to the Java pieces.
 */
val libraryAccent = Color(0xFF4FC3F7)

/** Composable lambdas the library's Java pieces read as fields. */
object LibraryScreenLambdas {
    /** The search bar's clear button icon. */
    @JvmField
    val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Clear, contentDescription = "Aramayı temizle", tint = dimTextColor) }
}

// The Java pieces are compiled Compose (their typed invoke takes the composer itself): they run
// through their Function2/Function3 bridge with the current composer.
@Suppress("UNCHECKED_CAST")
@Composable
internal fun javaPiece(piece: Any) {
    (piece as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
}

/**
 * Same bridge for pieces that take a receiver, such as the LazyItemScope of an item block: the
 * scope goes first, then the current composer, then a 0 flags argument. A piece of the wrong arity
 * fails with a ClassCastException at the cast.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun javaPiece(scope: Any, piece: Any) {
    (piece as Function3<Any?, Any?, Any?, Any?>).invoke(scope, currentComposer, 0)
}

/**
 * The security library (route "library"): hero, search, reading stats, featured guides, the card
 * that opens the training courses, and the categories; a category lists its guides; a guide opens its detail with key points and related
 * guides, where it can be marked read and favourite. Read and favourite guides are listed on the
 * start page.
 */
@Composable
fun LibraryScreen() {
    // hiltViewModel scopes the view model to the current navigation entry, so it outlives
    // recompositions of this screen; each of the three collected flows recomposes the screen when
    // it emits.
    val viewModel: LibraryViewModel = hiltViewModel()
    val state by viewModel.libraryState.collectAsState()
    val readIds by viewModel.readArticles.collectAsState()
    val favoriteIds by viewModel.favorites.collectAsState()
    // The three navigation states are plain remember values: they last only while this screen
    // stays in composition, and they start empty each time it enters composition.
    val selectedCategory = remember { mutableStateOf<Category?>(null) }
    val query = remember { mutableStateOf("") }
    val selectedArticle = remember { mutableStateOf<Article?>(null) }
    // The full guide list is read once from GuideCatalog and reused for the read, favourite and
    // advanced filters, which therefore keep the catalog's order.
    val allArticles = remember { GuideCatalog.guides.values.toList() }

    val article = selectedArticle.value
    // An open guide takes precedence over the query and the category: the list is not built at all
    // while a guide is set.
    if (article != null) {
        // Back closes the guide and lands on whatever list state was left, because the query and
        // the category stay as they were.
        BackHandler { selectedArticle.value = null }
        // The read and favourite buttons sit above the guide: the app's bottom bar covers the
        // screen's lower edge.
        Column(Modifier.fillMaxSize().background(surfaceColor)) {
            // weight(1f) gives each button half the row. The labels follow the read and favourite
            // id sets, so a change from the view model flips them on the next emission.
            Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = { viewModel.markAsRead(article.id) }, modifier = Modifier.weight(1f)) {
                    Text(if (article.id in readIds) "✓ Okundu" else "Okundu olarak işaretle")
                }
                OutlinedButton(onClick = { viewModel.toggleFavorite(article.id) }, modifier = Modifier.weight(1f)) {
                    Text(if (article.id in favoriteIds) "★ Favorilerde" else "☆ Favorilere ekle")
                }
            }
            // weight(1f) gives the scrolling body the height left under the button row, so the
            // buttons stay fixed while the guide scrolls.
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                // ArticleDetailContent returns a composable lambda that is invoked at once. Its
                // first callback swaps in another guide, such as a related one, and the second
                // clears the selection to return to the list.
                ArticleDetailContent(RoundedCornerShape(0.dp), libraryAccent, article, { selectedArticle.value = it }, { selectedArticle.value = null }).invoke()
            }
        }
        // Returning here keeps the list's BackHandler and LazyColumn out of composition while a
        // guide is open.
        return
    }

    // The handler is enabled when the query is non-empty, not just non-blank. With a query of two
    // spaces the start page shows, yet back still clears the spaces. One press resets the category
    // and the query together.
    BackHandler(enabled = selectedCategory.value != null || query.value.isNotEmpty()) {
        selectedCategory.value = null
        query.value = ""
    }
    val openArticle: (Article) -> Unit = { selectedArticle.value = it }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(surfaceColor),
        // The bottom padding keeps the last guides above the app's bottom bar.
        contentPadding = PaddingValues(bottom = 96.dp),
    ) {
        // The Java header piece gets the mutable category holder itself, not its value, along with
        // every guide and every category.
        item { javaPiece(this, LibraryItemContent(allArticles, Category.entries, selectedCategory)) }
        item {
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
                placeholder = { Text("Rehberlerde ara...", color = dimTextColor) },
                leadingIcon = { javaPiece(LibraryIconLambda.INSTANCE) },
                trailingIcon = if (query.value.isNotEmpty()) ({ javaPiece(SearchBarIconButton { query.value = "" }) }) else null,
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(focusedTextColor = headingColor, unfocusedTextColor = headingColor),
            )
        }
        val category = selectedCategory.value
        // Branch order sets priority: a non-blank query wins over a chosen category, and the
        // category is not passed to the search. The start page shows only when there is neither.
        when {
            query.value.isNotBlank() -> {
                // The query is trimmed first, so " wifi " is searched as "wifi"; the same result
                // list feeds both the count item and the cards.
                val results = GuideCatalog.searchGuides(query.value.trim())
                item { javaPiece(this, ResultCountItemContent(results)) }
                items(results) { ArticleCard(it, openArticle) }
            }
            category != null -> {
                item { showSectionTitle(category.icon, category.titleTr, category.description) }
                items(GuideCatalog.getGuidesByCategory(category)) { ArticleCard(it, openArticle) }
            }
            else -> {
                // The reading stats get only the guides whose id is in the read set, together with
                // every category.
                item { javaPiece(this, LibraryCountItem(allArticles.filter { it.id in readIds }, Category.entries)) }
                item { showSectionTitle("⭐", "Öne Çıkanlar", "Mutlaka okunması gereken rehberler") }
                item {
                    LazyRow(contentPadding = PaddingValues(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                        // Featured guides scroll sideways inside a single list item. Each card has
                        // a fixed 260 dp width, because a horizontal lazy row measures its
                        // children without a width bound.
                        items(GuideCatalog.getFeaturedGuides()) { FeaturedArticleCard(it, openArticle) }
                    }
                }
                item { showSectionTitle("🎓", "Eğitimler", "Kurslar, video dersler ve güvenlik testi") }
                item {
                    // The navigate function comes from the LocalNavigate composition local and is
                    // read inside the item, where the card is composed.
                    val navigate = LocalNavigate.current
                    Card(
                        onClick = { navigate("training") },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = CardDefaults.cardColors(containerColor = ElrelixSurface),
                    ) { Text("Eğitimlere Git ➡️", Modifier.padding(14.dp), color = headingColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold) }
                }
                item { showSectionTitle("📂", "Kategoriler", "Konulara göre rehberler") }
                // Category cards come from the view model's state, not from Category.entries. A
                // tap only sets the selected category; the category branch then lists that
                // category's guides from GuideCatalog.
                items(state.categories) { CategoryCard(it) { selectedCategory.value = it.category } }
                // The favourites and read sections each appear only when non-empty, so with no
                // marks neither header shows.
                val favorites = allArticles.filter { it.id in favoriteIds }
                if (favorites.isNotEmpty()) {
                    item { showSectionTitle("❤️", "Favorilerim", "Kaydettiğiniz rehberler") }
                    items(favorites) { ArticleCard(it, openArticle) }
                }
                val read = allArticles.filter { it.id in readIds }
                if (read.isNotEmpty()) {
                    item { showSectionTitle("✅", "Okuduklarım", "Okundu olarak işaretlediğiniz rehberler") }
                    items(read) { ArticleCard(it, openArticle) }
                }
                item { javaPiece(this, ItemHeaderLambda.INSTANCE) }
                // Below the Java header item come every catalog guide of ADVANCED difficulty, in
                // catalog order.
                items(allArticles.filter { it.difficulty == Difficulty.ADVANCED }) { ArticleCard(it, openArticle) }
            }
        }
    }
}

/**
 * A full-width guide row. Its content is built by ArticleListCardContent and invoked with the
 * card's ColumnScope as receiver.
 */
@Composable
private fun ArticleCard(article: Article, onClick: (Article) -> Unit) {
    Card(
        onClick = { onClick(article) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = ElrelixSurface),
    ) { ArticleListCardContent(libraryAccent, article).invoke(this) }
}

/**
 * A fixed-width card for the featured row; maxLines caps the title and the subtitle at two lines
 * each.
 */
@Composable
private fun FeaturedArticleCard(article: Article, onClick: (Article) -> Unit) {
    Card(
        onClick = { onClick(article) },
        modifier = Modifier.width(260.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = ElrelixSurface),
    ) {
        Column(Modifier.padding(16.dp)) {
            Surface(shape = RoundedCornerShape(8.dp), color = libraryAccent.copy(alpha = 0.15f)) {
                // The accent reaches the Java piece as the Color's packed 64-bit value converted
                // to Long; the label below receives it the same way.
                javaPiece(FeaturedArticleTitle(libraryAccent.value.toLong(), article))
            }
            Spacer(Modifier.height(10.dp))
            Text(article.title, color = headingColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 2)
            Spacer(Modifier.height(4.dp))
            Text(article.subtitle, color = mutedTextColor, fontSize = 12.sp, maxLines = 2)
            Spacer(Modifier.height(10.dp))
            javaPiece(FeaturedArticleLabel(libraryAccent.value.toLong()))
        }
    }
}

@Composable
private fun CategoryCard(category: LibraryCategoryUi, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = ElrelixSurface),
    ) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(category.category.icon, fontSize = 24.sp)
            Spacer(Modifier.width(14.dp))
            // weight(1f) lets the name and description take the row's free width, and the count
            // stays at the right edge; for example, an articleCount of 7 shows "7 rehber".
            Column(Modifier.weight(1f)) {
                Text(category.displayName, color = headingColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Text(category.description, color = mutedTextColor, fontSize = 12.sp)
            }
            Text("${category.articleCount} rehber", color = dimTextColor, fontSize = 12.sp)
        }
    }
}

/** Top of the library: how many guides and categories there are, and a button to show them all. */
@Composable
fun showLibraryHeroSectionDefault(articleCount: Int, onClick: () -> Unit, categoryCount: Int) {
    // The parameter order is guide count, click handler, category count; with 12 guides and 6
    // categories the subtitle reads "12 rehber • 6 kategori".
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Text("📚 Güvenlik Kütüphanesi", color = headingColor, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        Text("$articleCount rehber • $categoryCount kategori", color = mutedTextColor, fontSize = 14.sp)
        TextButton(onClick = onClick) { Text("Tüm kategoriler", color = libraryAccent) }
    }
}

/** Reading stats: guides read, categories, and the minutes of the guides read. */
@Composable
fun showLibraryStats(readCount: Int, categoryCount: Int, readMinutes: Int) {
    // SpaceBetween spreads the three stats across the row; a readMinutes of 35 shows "35 dk" above
    // the label Okuma.
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        showStatItem("$readCount", "Okunan")
        showStatItem("$categoryCount", "Kategori")
        showStatItem("$readMinutes dk", "Okuma")
    }
}

@Composable
fun showStatItem(value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = headingColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(label, color = mutedTextColor, fontSize = 12.sp)
    }
}

@Composable
fun showSectionTitle(emoji: String, title: String, subtitle: String) {
    // The emoji and title share one line, for example "⭐ Öne Çıkanlar", with the subtitle under
    // it; the larger top padding separates one section from the next.
    Column(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 18.dp, bottom = 8.dp)) {
        Text("$emoji $title", color = headingColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(subtitle, color = mutedTextColor, fontSize = 12.sp)
    }
}

/** A small card of one guide (the related-guides row). */
@Composable
fun showQuickStart(article: Article, onClick: () -> Unit) {
    // The width is fixed at 200 dp so the card can sit in a horizontal row. It shows the category
    // icon, a title of up to two lines and the reading time, such as "6 dk".
    Card(
        onClick = onClick,
        modifier = Modifier.width(200.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ElrelixSurface),
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(article.category.icon, fontSize = 20.sp)
            Spacer(Modifier.height(6.dp))
            Text(article.title, color = headingColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 2)
            Text("${article.readingTimeMinutes} dk", color = dimTextColor, fontSize = 11.sp)
        }
    }
}

@Composable
fun showMetaChip(icon: ImageVector, label: String) {
    // The icon has a null content description, so accessibility services read only the label.
    Surface(shape = RoundedCornerShape(8.dp), color = borderColor) {
        Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = mutedTextColor)
            Spacer(Modifier.width(4.dp))
            Text(label, color = mutedTextColor, fontSize = 12.sp)
        }
    }
}

/** The difficulty of a guide as a small coloured label; compact in list cards. */
@Composable
fun showDifficultyBadgeDefault(difficulty: Difficulty, compact: Boolean = false) {
    // The when covers every Difficulty value, so a new level needs a label and a colour here. The
    // same colour fills the background at 15% alpha and goes to the Java piece as its packed Long.
    val (label, color) = when (difficulty) {
        Difficulty.BEGINNER -> "Başlangıç" to Color(0xFF66BB6A)
        Difficulty.INTERMEDIATE -> "Orta" to Color(0xFFFFA726)
        Difficulty.ADVANCED -> "İleri" to Color(0xFFEF5350)
    }
    Surface(shape = RoundedCornerShape(6.dp), color = color.copy(alpha = 0.15f)) {
        javaPiece(DifficultyBadgeContent(compact, label, color.value.toLong()))
    }
}

/** The guide's body. The markdown library is not available, so the text shows as written. */
@Composable
fun showMarkdownContent(markdown: String, modifier: Modifier, accentColor: Color) {
    Text(markdown, modifier = modifier, color = headingColor, fontSize = 15.sp, lineHeight = 22.sp)
}

/** Category label of the detail header, in the header's tint. */
fun ArticleBadgeContent(color: Color, article: Article): @Composable () -> Unit = {
    Text(
        "${article.category.icon} ${article.category.titleTr}",
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
    )
}

/** The key points of a guide, one line each. */
fun HighlightsCardContent(article: Article): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(16.dp)) {
        // An empty keyPoints list leaves only this heading. Each point gets a bullet prefix, so
        // "2FA açın" becomes "• 2FA açın".
        Text("🔑 Önemli Noktalar", color = headingColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(8.dp))
        article.keyPoints.forEach { point ->
            Text("• $point", color = headingColor, fontSize = 14.sp, modifier = Modifier.padding(vertical = 3.dp))
        }
    }
}
