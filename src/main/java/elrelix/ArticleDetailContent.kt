/*
 * Renders one article's detail screen as a composable object: a gradient header with back button,
 * badge, title, subtitle and meta chips, then an optional highlights card, the markdown body and
 * an optional row of related items. The class is itself a `@Composable () -> Unit`, so a caller
 * hands the instance wherever composable content is expected and Compose invokes it. All inputs
 * are fixed constructor values. User actions leave the screen through two callbacks: onBackClick
 * from the header, and onRelatedClick, which is handed to the related row's content.
 */
package elrelix

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * shape clips the content column, and containerColor tints the header gradient and badge surface
 * and is passed as the markdown accent. Every field is a val, so showing another article means
 * building a new instance.
 */
class ArticleDetailContent(
    private val shape: Shape,
    private val containerColor: Color,
    private val article: Article,
    private val onRelatedClick: (Article) -> Unit,
    private val onBackClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // The outer Box paints surfaceColor at full size, so corners trimmed by the inner Column's
        // clip still show the surface color rather than whatever lies behind the screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(surfaceColor),
        ) {
            // Clipping here rather than on the outer Box trims the header gradient and the card
            // edges to shape, while the backdrop stays rectangular.
            Column(
                modifier = Modifier.fillMaxSize().clip(shape),
                verticalArrangement = Arrangement.Top,
            ) {
                // Header Area (gradient + back + title)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    containerColor.copy(alpha = 0.15f),
                                    surfaceColor
                                )
                            )
                        ),
                ) {
                    // The header Box behind this Column fades from containerColor at 15% alpha
                    // into surfaceColor, so its lower edge merges with the page. The padding sits
                    // inside that Box, so the gradient still spans the whole header.
                    Column(
                        modifier = Modifier.padding(20.dp),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // Back button
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // The button only invokes onBackClick; leaving the screen is up to the
                            // caller.
                            IconButton(onClick = onBackClick) {
                                Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
                            }
                            // SpaceBetween places this badge at the far end of the row from the
                            // back button. Its fill reuses the 15% containerColor tint from the
                            // top of the gradient, and ArticleBadgeContent draws its body.
                            Surface(
                                shape = RoundedCornerShape(8.dp),
                                color = containerColor.copy(alpha = 0.15f),
                                content = ArticleBadgeContent(containerColor, article)
                            )
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                        // Title
                        Text(
                            text = article.title,
                            color = headingColor,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 30.sp,
                        )

                        Spacer(modifier = Modifier.height(6.dp))

                        // Summary
                        Text(
                            text = article.subtitle,
                            color = mutedTextColor,
                            fontSize = 15.sp,
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // Meta chips (read time + difficulty)
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // For readingTimeMinutes = 5 the label reads "5 dk okuma".
                            showMetaChip(
                                icon = Icons.Outlined.Schedule,
                                label = "${article.readingTimeMinutes} dk okuma"
                            )
                            // Difficulty sits 10 dp after the reading-time chip; the row has no
                            // width modifier, so it is only as wide as these two chips.
                            showDifficultyBadgeDefault(difficulty = article.difficulty)
                        }
                    }
                }

                // An empty keyPoints list emits nothing here, not an empty card.
                if (article.keyPoints.isNotEmpty()) {
                    // The card is tinted from primaryTextColor at 8% alpha for the fill and 12%
                    // for the 1 dp border, so it stays faint against the page.
                    // HighlightsCardContent gets the whole article and builds the body.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = primaryTextColor.copy(alpha = 0.08f)
                        ),
                        border = BorderStroke(
                            1.dp,
                            primaryTextColor.copy(alpha = 0.12f)
                        ),
                        content = HighlightsCardContent(article)
                    )
                }

                // Markdown content
                showMarkdownContent(
                    markdown = article.content,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                    accentColor = containerColor,
                )

                // Related Resources
                if (article.relatedIds.isNotEmpty()) {
                    // The divider, heading and row are all gated on relatedIds, so an article
                    // without related ids ends right after the markdown body and the bottom gap.
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                        color = borderColor,
                    )

                    Text(
                        text = "📖 İlgili Rehberler",
                        modifier = Modifier.padding(
                            horizontal = 20.dp,
                            vertical = 8.dp
                        ),
                        color = headingColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )

                    // The row's content lambda is remembered per article and onRelatedClick, so
                    // recompositions with the same two values reuse one ScreenLambda instead of
                    // allocating a new one each time.
                    LazyRow(
                        contentPadding = PaddingValues(
                            horizontal = 20.dp,
                            vertical = 8.dp
                        ),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = remember(article, onRelatedClick) {
                            // The unchecked warning is suppressed because function type arguments
                            // are erased, so the cast cannot verify the LazyListScope receiver at
                            // runtime.
                            @Suppress("UNCHECKED_CAST")
                            (ScreenLambda(2, article, onRelatedClick) as LazyListScope.() -> Unit)
                        }
                    )
                }
                // This 40 dp gap is added whether or not the related section was drawn.
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
    }
}
