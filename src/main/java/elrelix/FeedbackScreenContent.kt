/*
 * Renders a scrollable feedback form whose inputs write straight into state holders owned by the
 * caller: type chips set selectedType, star buttons set rating and the text field sets message.
 * Apart from scroll position the composable keeps no state of its own. It reads those holders and
 * submitState on each recomposition, so any change redraws the chips, stars and send button. The
 * send button's click handler is built from the view model and the three input holders.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.rentaria.elrelix.ui.viewmodel.FeedbackViewModel
import kotlin.collections.take
import kotlin.collections.drop

/**
 * Feedback screen çekirdek UI'si - State ve ViewModel ile
 */
@Composable
fun FeedbackScreenContent(
    viewModel: FeedbackViewModel,
    selectedType: MutableState<String>,
    rating: MutableIntState,
    message: MutableState<String>,
    submitState: State<FeedbackUiState>,
    padding: PaddingValues
) {
    // Both paddings come before verticalScroll, so the screen insets and the 16dp margin stay
    // fixed while only the content inside them scrolls; spacedBy puts 16dp between every pair of
    // children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Info Card
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = AppColors.primary.copy(alpha = 0.1f)
            )
        ) {
            // The icon has a null content description, so accessibility services pass over it and
            // read only the text beside it.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Default.Info,
                    contentDescription = null,
                    tint = AppColors.primary
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    "Değerli geri bildirimleriniz için teşekkür ederiz",
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        // Feedback Type Selection
        Text(
            "Geri Bildirim Türü",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )

        // In each pair the first value is the id stored in selectedType and the second is the
        // label shown on the chip; list order decides which row a chip lands in.
        val feedPairs = listOf(
            Pair("suggestion", "Öneri"),
            Pair("bug", "Hata Bildirimi"),
            Pair("feature", "Özellik İsteği"),
            Pair("complaint", "Şikâyet"),
            Pair("other", "Diğer")
        )

        // A Row lays its children out on one line without wrapping, and the five chips are split
        // across this row and the next.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The first row gets the first three pairs (suggestion, bug, feature). A chip is
            // selected when selectedType holds its id, so a value that matches no id leaves every
            // chip unselected, and tapping a chip overwrites the value, giving single selection.
            feedPairs.take(3).forEach { (typeId, typeName) ->
                FilterChip(
                    selected = selectedType.value == typeId,
                    onClick = { selectedType.value = typeId },
                    label = { Text(typeName) },
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = AppColors.primary,
                        selectedLabelColor = Color.White
                    )
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // drop(3) yields the remaining two, complaint and other, so the two rows show each of
            // the five types exactly once.
            feedPairs.drop(3).forEach { (typeId, typeName) ->
                FilterChip(
                    selected = selectedType.value == typeId,
                    onClick = { selectedType.value = typeId },
                    label = { Text(typeName) },
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = AppColors.primary,
                        selectedLabelColor = Color.White
                    )
                )
            }
        }

        // Rating Section
        Text(
            "Memnuniyetiniz",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )

        // Buttons are numbered 1 through 5 and each click stores its own number, so tapping the
        // third sets rating to 3; RatingStarContent gets both the holder and this button's number.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            (1..5).forEach { star ->
                IconButton(
                    onClick = { rating.intValue = star }
                ) {
                    RatingStarContent(rating, star)
                }
            }
        }

        // Message Section
        Text(
            "Mesajınız",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )

        // Every edit is written back to message, which the send button's enabled check also reads:
        // a message of only spaces counts as blank and keeps the button disabled. The box stays
        // fixed at 150dp tall.
        OutlinedTextField(
            value = message.value,
            onValueChange = { message.value = it },
            placeholder = { Text("Mesajınızı yazın...") },
            supportingText = { MessageSupportingText(message) },
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp),
            maxLines = 10,
            shape = RoundedCornerShape(12.dp)
        )

        // Submit Button
        Button(
            onClick = remember(viewModel) { NextButtonClickHandler(viewModel, selectedType, message, rating) },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            enabled = message.value.isNotBlank() && submitState.value !is FeedbackUiState.Submitting,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.primary
            )
        ) {
            // The remember call on onClick is keyed only on viewModel, so the same handler is kept
            // across recompositions even if different holder objects arrive for selectedType,
            // message or rating.
            SendButtonContent(submitState)
        }
        
        // Info text
        Text(
            text = "Geri bildiriminiz Lumora ekibine iletilecektir. Kişisel verileriniz gizli tutulur.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        
        // This spacer plus the 16dp spacedBy gap before it leaves 32dp of scrollable space after
        // the closing text.
        Spacer(Modifier.height(16.dp))
    }
}
