/*
 * A feedback form screen driven by FeedbackViewModel's feedbackState. The form inputs (type, star
 * rating and message) live in remembered Compose state and are handed to FeedbackScreenContent,
 * while the view model's state decides which view shows. Error states also appear as a snackbar,
 * and the small composables below draw the stars, character count and send label from those same
 * state objects.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rentaria.elrelix.ui.viewmodel.FeedbackViewModel

/**
 * The feedback screen: the form (FeedbackScreenContent) until the feedback is sent, then the
 * thanks with the id it was filed under; a failure shows its message and keeps the form.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackScreen(onNavigateBack: () -> Unit, viewModel: FeedbackViewModel = hiltViewModel()) {
    // The form starts with type suggestion, rating 0 and an empty message. rememberSaveable is not
    // used, so the values survive recomposition but not the screen leaving composition.
    val selectedType = remember { mutableStateOf("suggestion") }
    val rating = remember { mutableIntStateOf(0) }
    val message = remember { mutableStateOf("") }
    val submitState = viewModel.feedbackState.collectAsState()
    val snackbar = remember { SnackbarHostState() }
    // Keyed on the state value. Each new state restarts the effect, and an Error equal to the
    // previous one keeps the key, so its message is not shown twice in a row. showSnackbar
    // suspends while the bar is up, and a state change cancels the effect, which dismisses it.
    LaunchedEffect(submitState.value) {
        (submitState.value as? FeedbackUiState.Error)?.let { snackbar.showSnackbar(it.message) }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Geri Bildirim") },
                navigationIcon = { CompiledContent(BackIconButtonContent(onNavigateBack)) },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        when (val state = submitState.value) {
            is FeedbackUiState.Success -> Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            ) {
                Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = AppColors.primary, modifier = Modifier.size(64.dp))
                Text("Geri bildiriminiz alındı", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                Text("Kayıt numarası: ${state.feedbackId}")
                // Tamam reuses the back callback, so leaving from the success view is the same as
                // pressing back.
                Button(onClick = onNavigateBack) { Text("Tamam") }
            }
            else -> FeedbackScreenContent(viewModel, selectedType, rating, message, submitState, padding)
        }
    }
}

/** Star number star of the rating row: filled up to the chosen rating, outlined after it. */
@Composable
fun RatingStarContent(rating: MutableIntState, star: Int) {
    // Example: with rating 3, stars 1 to 3 are filled amber and star 4 onward is outlined; rating
    // 0 fills none.
    val filled = star <= rating.intValue
    Icon(
        if (filled) Icons.Filled.Star else Icons.Outlined.StarOutline,
        contentDescription = "$star yıldız",
        tint = if (filled) Color(0xFFFFB300) else MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.size(36.dp),
    )
}

/** The message field's supporting line: how many characters are written. */
@Composable
fun MessageSupportingText(message: MutableState<String>) {
    // Counts String.length, which is in UTF-16 units, so an emoji may count as two characters.
    Text("${message.value.length} karakter")
}

/** The send button's label: a progress ring while the feedback is being sent. */
@Composable
fun SendButtonContent(submitState: State<FeedbackUiState>) {
    // Only Submitting swaps the label for the spinner; any other state shows the text.
    if (submitState.value is FeedbackUiState.Submitting) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
    } else {
        Text("Gönder", fontWeight = FontWeight.Bold)
    }
}
