package elrelix

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// PLACEHOLDER (lead, app start): shows a route whose screen is not wired yet; goes when the last
// route is.
@Composable
fun RoutePlaceholder(route: String) {
    Text(route)
}
