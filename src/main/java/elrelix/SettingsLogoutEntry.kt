/*
 * Draws a red exit row. A click starts a coroutine in the view model's scope that runs the logout
 * steps one after another: the auth logout task, then clearing the stored logged-in flag through a
 * new SettingsRepository on the application context, then navigating to "auth". The view model
 * comes from Hilt by default, so callers such as the settings screen pass only the NavController.
 */
package elrelix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.rentaria.elrelix.data.repository.SettingsRepository
import com.rentaria.elrelix.ui.viewmodel.AuthViewModel
import kotlinx.coroutines.launch

/**
 * The settings screen's logout entry: signs out (AuthLogoutTask: pending stats flushed, cache
 * cleared, Firebase sign-out, view-model state reset), clears the logged-in flag the startup gate
 * reads, and returns to the login screen with nothing behind it.
 */
@Composable
fun SettingsLogoutEntry(navController: NavController, viewModel: AuthViewModel = hiltViewModel()) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The steps are launched in the view model's scope rather than in this row's
                // composition.
                viewModel.viewModelScope.launch {
                    AuthLogoutTask(viewModel)
                    SettingsRepository(context.applicationContext).logout()
                    navController.navigate("auth") {
                        // Popping up to the graph's id inclusively empties the back stack, so back
                        // from the login screen leaves the app instead of returning to settings.
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                }
            }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the text beside it names the action.
        Icon(Icons.Filled.ExitToApp, null, tint = Color(0xFFEF4444))
        Spacer(Modifier.width(16.dp))
        Text("Çıkış Yap", color = Color(0xFFEF4444), fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}
