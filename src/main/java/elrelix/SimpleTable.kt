/*
 * Renders a list of pipe-delimited row strings as a table, with one Row per string inside a
 * Column. The first string becomes the header. It is tinted with backgroundColor and its text is
 * drawn in that color. All other rows use mutedTextColor. Each cell takes an equal share of the
 * row width, and dividers separate the rows.
 */
package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SimpleTable(
    val items: List<String>,
    val backgroundColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(2.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            items.forEachIndexed { index, row ->
                val cells = row.trim().removeSurrounding("|").split("|").map { it.trim() }
                // The header is chosen by position alone, whatever the row contains.
                val isHeaderRow = index == 0

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (isHeaderRow) {
                                // The header tint is backgroundColor at 8% alpha.
                                Modifier.background(backgroundColor.copy(alpha = 0.08f))
                            } else {
                                Modifier
                            }
                        )
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each row lays out on its own, so columns line up only when the rows have
                    // equal cell counts.
                    cells.forEach { cell ->
                        Text(
                            text = cell.replace("**", ""),
                            modifier = Modifier.weight(1f),
                            color = if (isHeaderRow) backgroundColor else mutedTextColor,
                            fontSize = 12.sp,
                            fontWeight = if (isHeaderRow) FontWeight.SemiBold else FontWeight.Normal,
                            lineHeight = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                        )
                    }
                }

                // A divider goes between rows but not after the last one, so a single row gets
                // none.
                if (index < items.lastIndex) {
                    HorizontalDivider(
                        color = borderColor.copy(alpha = 0.5f),
                    )
                }
            }
        }
    }
}
