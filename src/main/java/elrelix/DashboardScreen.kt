/*
 * Lays out a title and one full-width card per shortcut in a padded column. Each shortcut pairs a
 * title, icon and click action with two colours handed to QuickActionCardContent, and tapping a
 * card calls the action passed in for it.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AppShortcut
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The hub: five shortcuts, in the order the nav graph hands their actions over (permissions, app
 * scanner, call log, quarantine, settings).
 */
@Composable
fun DashboardScreen(
    onPermissions: () -> Unit,
    onAppScanner: () -> Unit,
    onCallLog: () -> Unit,
    onQuarantine: () -> Unit,
    onSettings: () -> Unit,
) {
    // Each entry is a Triple of title, icon and action paired with a two-colour list; adding a
    // shortcut means adding one such pair and a matching parameter.
    val shortcuts = listOf(
        Triple("İzinler", Icons.Filled.VerifiedUser, onPermissions) to listOf(Color(0xFF00BFA5), Color(0xFF1DE9B6)),
        Triple("Uygulama Tarayıcı", Icons.Filled.AppShortcut, onAppScanner) to listOf(Color(0xFF2962FF), Color(0xFF448AFF)),
        Triple("Arama Kaydı", Icons.Filled.Call, onCallLog) to listOf(Color(0xFF6200EA), Color(0xFF7C4DFF)),
        Triple("Karantina", Icons.Filled.Inbox, onQuarantine) to listOf(Color(0xFFD50000), Color(0xFFFF5252)),
        Triple("Ayarlar", Icons.Filled.Settings, onSettings) to listOf(Color(0xFF455A64), Color(0xFF78909C)),
    )
    // Cards sit 12 dp apart inside 16 dp of padding, so the five 88 dp cards and the four gaps
    // between them take 488 dp, plus the title and its gap.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Elrelix", style = MaterialTheme.typography.headlineMedium)
        shortcuts.forEach { (shortcut, colors) ->
            val (title, icon, onClick) = shortcut
            // The card's own onClick runs the shortcut's action, and the card stays 88 dp tall
            // whatever its content.
            Card(onClick = onClick, modifier = Modifier.fillMaxWidth().height(88.dp)) {
                QuickActionCardContent(colors = colors, icon = icon, title = title)
            }
        }
    }
}
