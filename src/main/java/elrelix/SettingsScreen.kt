/*
 * SettingsScreen collects the view model's flows and lays out the list, and the smaller
 * composables here are the shared pieces its card bodies are built from. settingsRow is the base
 * row, settingsToggleItem puts a switch on it, previewSettingsCard groups rows, and
 * renderSettingsSectionHeader titles a group. Shown navigation leaves through onNavigate with
 * route strings such as "premium", "family/age_profile" and "feedback", or through the back
 * action. The exception is logout, which receives the NavController so it can clear the back
 * stack.
 */
package elrelix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FamilyRestroom
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.rentaria.elrelix.BuildConfig
import com.rentaria.elrelix.R
import com.rentaria.elrelix.ui.viewmodel.SettingsViewModel

/**
 * The settings screen: the premium entry card, notification toggles, protection toggles (the
 * block-unknown switch only for a premium user), links to other screens, the app's version and the
 * logout entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    navController: NavController,
    onNavigateBack: () -> Unit,
    onNavigate: (String) -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // These three are passed on as State objects, so the item bodies read the current values when
    // they compose.
    val appSettings = viewModel.appSettings.collectAsState()
    val autoQuarantine = viewModel.autoQuarantineEnabled.collectAsState()
    val blockUnknown = viewModel.blockUnknownCallers.collectAsState()
    // isPremium is read as a plain value here, so a plan change recomposes the screen and rebuilds
    // the items that take it.
    val isPremium = viewModel.planState.collectAsState().value.hasPremium
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Ayarlar") },
                navigationIcon = { CompiledContent(BackIconButtonContent(onNavigateBack)) },
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            // The premium card opens the "premium" route whether or not the user already has
            // premium; only its texts change.
            item { PremiumEntryCard(isPremium) { onNavigate("premium") } }
            item { CompiledContent(this, SettingsNotificationsItemLambda.instance) }
            // The card bodies are function objects drawn through CompiledContent with the item's
            // scope.
            item { CompiledContent(this, SettingsItemContent(viewModel, appSettings)) }
            item { renderSettingsSectionHeader(stringResource(R.string.settings_protection)) }
            item { CompiledContent(this, SettingsScreenItemContent(viewModel, isPremium, autoQuarantine, blockUnknown)) }
            item { CompiledContent(this, SettingsItemLambda(onNavigate)) }
            item { CompiledContent(this, SettingsAboutLambda.instance) }
            item {
                previewSettingsCard {
                    // The version row has no action and no trailing content, so it is a plain,
                    // unclickable line showing the build's version name.
                    settingsRow(stringResource(R.string.settings_version), BuildConfig.VERSION_NAME, Icons.Filled.Info)
                }
            }
            // Logout gets the NavController rather than onNavigate because it must pop the whole
            // back stack.
            item { SettingsLogoutEntry(navController) }
        }
    }
}

/** The premium entry card (PremiumEntryCardContent): the user's plan; a tap opens the premium screen. */
@Composable
fun PremiumEntryCard(isPremium: Boolean, onClick: () -> Unit) {
    // The whole card is the click target, and the 16 dp top padding separates it from the list's
    // top.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(top = 16.dp), shape = RoundedCornerShape(16.dp)) {
        CompiledContent(
            this,
            PremiumEntryCardContent(
                isPremium,
                stringResource(if (isPremium) R.string.settings_premium_active else R.string.settings_premium),
                stringResource(if (isPremium) R.string.settings_premium_active_desc else R.string.settings_premium_desc),
            ),
        )
    }
}

/** A section title above a settings card. */
@Composable
fun renderSettingsSectionHeader(title: String) {
    Text(
        title,
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp, start = 4.dp),
        style = MaterialTheme.typography.titleSmall,
        fontWeight = FontWeight.SemiBold,
        color = MaterialTheme.colorScheme.primary,
    )
}

/** A rounded card holding a group of settings rows. */
@Composable
fun previewSettingsCard(content: @Composable ColumnScope.() -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        Column(content = content)
    }
}

/** A settings row with a switch; tapping the row hands the new value to onToggle. */
@Composable
fun settingsToggleItem(
    title: String,
    subtitle: String,
    icon: ImageVector,
    isEnabled: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    // The toggle sits on the whole row and the Switch's own callback is null, so a tap anywhere,
    // including on the switch, reaches onValueChange. With isEnabled true, a tap calls
    // onToggle(false).
    settingsRow(title, subtitle, icon, Modifier.toggleable(value = isEnabled, role = Role.Switch, onValueChange = onToggle)) {
        Switch(checked = isEnabled, onCheckedChange = null)
    }
}

/** A settings row: icon, title and subtitle, then trailing; action makes the row clickable or a switch. */
@Composable
fun settingsRow(
    title: String,
    subtitle: String,
    icon: ImageVector,
    action: Modifier = Modifier,
    trailing: @Composable () -> Unit = {},
) {
    // action comes before the padding, so its click or toggle area also covers the 16 dp padding.
    Row(
        modifier = Modifier.fillMaxWidth().then(action).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(16.dp))
        // Weight 1 lets the texts take the width left over, which pushes trailing to the row's
        // end.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.Medium)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        trailing()
    }
}

/** The links card's rows (SettingsCardContent3): the family shield (its age profile) and the feedback screen. */
@Composable
fun settingsLinks(onNavigate: (String) -> Unit) {
    // Both rows only hand a route to onNavigate, and the NavController it reaches decides what
    // opens.
    settingsRow(
        stringResource(R.string.settings_family),
        stringResource(R.string.settings_family_desc),
        Icons.Filled.FamilyRestroom,
        Modifier.clickable { onNavigate("family/age_profile") },
    )
    settingsRow(
        stringResource(R.string.settings_feedback),
        stringResource(R.string.settings_feedback_desc),
        Icons.Filled.Feedback,
        Modifier.clickable { onNavigate("feedback") },
    )
}

internal fun detailedAlertsIcon(): ImageVector = Icons.Filled.NotificationsActive
