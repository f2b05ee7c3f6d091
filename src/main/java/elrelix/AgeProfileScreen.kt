/*
 * Compose screen where the user picks one AgeProfile from a column of cards. The choice lives in
 * remembered local state, and tapping a card sets it. The Continue button is enabled only once a
 * choice exists. It passes the choice to FamilyOnboardingViewModel.setAgeProfile and then calls
 * onContinue. ProfileCard maps each profile to an emoji and a description and draws the card body
 * through CompiledContent.
 */
package elrelix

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rentaria.elrelix.ui.screens.family.FamilyOnboardingViewModel

/**
 * Yaş profili seçim ekranı (route "family/age_profile"): one card per profile; Continue stores the
 * chosen profile and moves on to the role screen.
 */
@Composable
fun AgeProfileScreen(
    onContinue: () -> Unit,
    viewModel: FamilyOnboardingViewModel = hiltViewModel(),
) {
    // Starts empty, so Continue stays disabled until a card is tapped.
    var selected: AgeProfile? by remember { mutableStateOf<AgeProfile?>(null) }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text("Yaş profiliniz", fontSize = 28.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(
            "Koruma yaşınıza göre ayarlanır. Size uyan profili seçin.",
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(24.dp))
        // Cards follow the enum's declaration order: CHILD, ADULT, ELDER. Tapping the selected
        // card again keeps it selected, since nothing clears the choice.
        AgeProfile.entries.forEach { profile ->
            ProfileCard(profile = profile, selected = selected == profile) { selected = profile }
            Spacer(Modifier.height(12.dp))
        }
        // The weighted spacer takes all leftover height, which pushes the button to the bottom of
        // the column.
        Spacer(Modifier.weight(1f))
        // The profile reaches the view model before onContinue runs. With no selection, the let
        // skips both steps.
        Button(
            onClick = { selected?.let { viewModel.setAgeProfile(it); onContinue() } },
            modifier = Modifier.fillMaxWidth(),
            enabled = selected != null,
        ) {
            Text("Devam")
        }
    }
}

@Composable
private fun ProfileCard(profile: AgeProfile, selected: Boolean, onClick: () -> Unit) {
    // This when is an expression over the enum, so it must cover every constant. A new AgeProfile
    // needs an emoji and description here or the code won't compile.
    val (emoji, description) = when (profile) {
        AgeProfile.CHILD -> "🧒" to "Tanımadığı numaralar aradığında ailesi bilgilendirilir."
        AgeProfile.ADULT -> "🧑" to "Dolandırıcılık senaryolarına karşı tam koruma."
        AgeProfile.ELDER -> "👴" to "Büyük panik butonu ve aileye anında uyarı."
    }
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        CompiledContent(this, ProfileCardContent(emoji, selected, description, profile))
    }
}
