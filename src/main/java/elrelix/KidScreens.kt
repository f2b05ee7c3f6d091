/*
 * Draws the child's home screen as one lazy column: a fixed header item, then either a hint or one
 * card per allowed phone contact. The contact list comes from the database as a Flow and is
 * collected as Compose state, so a contact added or removed elsewhere shows up here without any
 * refresh. The only callback, onAcademy, is attached to the academy card.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rentaria.elrelix.data.ElrelixDatabase

/**
 * The child's home (route "kid/home"): kid mode explained, the academy card ([onAcademy]), and the
 * safe contacts (the allowed phone numbers KidModeGate checks calls against; the family adds them).
 */
@Composable
fun KidHomeScreen(onAcademy: () -> Unit) {
    val context = LocalContext.current
    // remember without keys keeps one Flow for the life of this composition, so the query is not
    // rebuilt on each recomposition. collectAsState starts from an empty list, so the empty hint
    // can show briefly before the first database result arrives.
    val contacts by remember { ElrelixDatabase.getInstance(context).allowedSenderDao().getAllowedByType("phone") }
        .collectAsState(initial = emptyList())
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Text("🧒 Çocuk Modu", fontSize = 28.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(
                "Güvenli rehberinde olmayan bir numara seni aradığında ailen hemen bilgilendirilir.",
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(Modifier.height(16.dp))
            Card(onClick = onAcademy, modifier = Modifier.fillMaxWidth()) {
                Text("🎓 Güvenlik Akademisi'ne Git", modifier = Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(16.dp))
            Text("Güvenli rehber", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        }
        // The hint is added only while the list is empty; once contacts exist, the items call
        // below draws one card each instead.
        if (contacts.isEmpty()) {
            item { Text("Henüz güvenli numara yok. Ailen güvenli numaraları ekleyebilir.", style = MaterialTheme.typography.bodyMedium) }
        }
        items(contacts) { contact ->
            Card(modifier = Modifier.fillMaxWidth()) {
                // A contact with a null name falls back to its identifier.
                Text("📞 " + (contact.name ?: contact.identifier), modifier = Modifier.padding(16.dp))
            }
        }
    }
}
