/*
 * Draws one row of an article list card: a 48dp tinted tile holding the category icon, a column
 * with title, subtitle, reading time and difficulty badge, and a trailing chevron. The class is
 * itself a composable function type over ColumnScope, so a card can take it as its content. The
 * constructor color tints only the tile, while text and icon colors come from the shared values
 * headingColor, mutedTextColor and dimTextColor.
 */
package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * The card content is a composable function of the card's ColumnScope; the scope argument itself
 * is never read. Call invoke inside the card's content lambda (Compose cannot call this class as a
 * lambda object).
 */
class ArticleListCardContent(private val color: Color, private val article: Article) :
    @Composable
    (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.copy takes alpha as its first argument, so the tile fades from the given color
            // at 20% opacity to 8%. With the default start and end of linearGradient, that fade
            // runs from the top-left corner to the bottom-right.
            Box(
                Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        Brush.linearGradient(
                            listOf(
                                color.copy(0.2f),
                                color.copy(0.08f)
                            )
                        )
                    ),
                contentAlignment = Alignment.Center
            ) { Text(article.category.icon, fontSize = 22.sp) }
            Spacer(Modifier.width(14.dp))
            // weight(1f) gives this column all the width left after the tile, the 14dp spacer and
            // the 20dp chevron. This keeps the chevron against the right edge, so long text is cut
            // off instead of pushing it out.
            Column(Modifier.weight(1f)) {
                // The title and subtitle are each held to one ellipsized line, so every card keeps
                // the same height whatever the text length.
                Text(
                    article.title,
                    color = headingColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(3.dp))
                Text(
                    article.subtitle,
                    color = mutedTextColor,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(6.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The clock icon sits next to article.readingTimeMinutes, shown with the "dk" suffix.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The null content description marks the clock as decorative; the reading
                        // time text next to it carries the information.
                        Icon(
                            Icons.Outlined.Schedule,
                            null,
                            Modifier.size(12.dp),
                            dimTextColor
                        ); Spacer(Modifier.width(3.dp)); Text(
                        "${article.readingTimeMinutes} dk",
                        color = dimTextColor,
                        fontSize = 11.sp
                    )
                    }
                    // Because the row uses spacedBy(10.dp), the badge sits 10dp after the
                    // reading-time group without needing its own spacer.
                    showDifficultyBadgeDefault(article.difficulty, true)
                }
            }
            // The chevron also has a null content description and is tinted dimTextColor like the
            // clock icon.
            Icon(Icons.Filled.ChevronRight, null, Modifier.size(20.dp), dimTextColor)
        }
    }
}
