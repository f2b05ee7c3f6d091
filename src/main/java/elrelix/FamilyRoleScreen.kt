/*
 * Composes a screen where the user picks one FamilyRole from a card per enum entry and confirms
 * with a button. The choice lives in local remembered state. Each RoleCard reports taps through a
 * lambda that overwrites that state, and the button passes the current choice to onContinue only
 * when one exists.
 */
package elrelix

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Aile rolü seçim ekranı.
 */
@Composable
fun FamilyRoleScreen(
    onContinue: (FamilyRole) -> Unit,
) {
    // Starts as null so no role is preselected; remember keeps the pick across recompositions only
    // while this composable stays in the composition.
    var selected: FamilyRole? by remember { mutableStateOf<FamilyRole?>(null) }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Aile rolünüz", fontSize = 28.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(
            "Aileyle birlikte daha güçlü koruma sağlayabilirsiniz. Rolünüzü seçin.",
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(24.dp))

        // One card per entry in declaration order; tapping a card replaces any earlier pick, so at
        // most one card is highlighted.
        FamilyRole.entries.forEach { role ->
            val isSelected = selected == role
            RoleCard(role = role, selected = isSelected) { selected = role }
            Spacer(Modifier.height(12.dp))
        }
        // The weighted spacer takes the leftover height, pushing the button to the bottom of the
        // column.
        Spacer(Modifier.weight(1f))
        // Disabled until a role is chosen; the let also guards the click, so onContinue never
        // receives null.
        Button(onClick = { selected?.let { onContinue(it) } }, modifier = Modifier.fillMaxWidth(), enabled = selected != null) {
            Text("Devam")
        }
    }
}

@Composable
private fun RoleCard(
    role: FamilyRole,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val scheme = MaterialTheme.colorScheme
    val borderColor = if (selected) scheme.primary else scheme.onSurface.copy(alpha = 0.3f)
    // The when has no else branch, so adding a FamilyRole entry will not compile until it gets an
    // emoji here.
    val emoji =
        when (role) {
            FamilyRole.SOLO -> "🧍"
            FamilyRole.GUARDIAN -> "🛡️"
            FamilyRole.DEPENDENT -> "🤝"
        }
    // Clip comes before clickable so the ripple stays inside the 16dp rounded corners, and the
    // border draws with the same shape.
    Card(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .border(2.dp, borderColor, RoundedCornerShape(16.dp)),
    ) {
        Text(emoji)
    }
}
