package elrelix

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.rentaria.elrelix.ui.viewmodel.FeedbackViewModel

/** The feedback screen's send button: submits the current type, message and rating. */
class NextButtonClickHandler(
    private val viewModel: FeedbackViewModel,
    private val selectedType: MutableState<String>,
    private val message: MutableState<String>,
    private val rating: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        viewModel.submitFeedback(selectedType.value, message.value, rating.intValue)
    }
}
