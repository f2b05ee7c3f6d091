/*
 * Builds the home screen as one lazy column whose items read five state flows from a Hilt-provided
 * HomeViewModel. Each flow is collected as Compose state, so a new value recomposes only the items
 * that read it. The six navigation callbacks come from the caller and are only attached as click
 * handlers on cards and icon buttons. Some parts (the quarantine icon, the stats label) are
 * reached through untyped function values, which are given the current composer and a zero change
 * mask by hand. showAnimatedProtectionCard adds the endless pulse that the protection card's
 * content receives.
 */
package elrelix

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rentaria.elrelix.data.entity.PhishingAlertEntity
import com.rentaria.elrelix.engine.RiskLevel
import com.rentaria.elrelix.ui.viewmodel.HomeViewModel

/**
 * The protection overview ("home"): protection state, the unread quarantine count, today's
 * phishing alerts (the card opens their history), the 7-day stats count, shortcuts (the SMS inbox
 * among them) and the last five phishing alerts, each on its alert card.
 */
@Composable
fun HomeScreen(
    onSecurityCenter: () -> Unit,
    onQuarantine: () -> Unit,
    onSettings: () -> Unit,
    onPremium: () -> Unit,
    onPhishingAlerts: () -> Unit,
    onSmsInbox: () -> Unit,
) {
    // hiltViewModel takes the view model from the current ViewModelStoreOwner (the back stack
    // entry inside a NavHost), so the same instance lives across recompositions of this
    // destination.
    val viewModel: HomeViewModel = hiltViewModel()
    val protectionEnabled by viewModel.protectionEnabledState.collectAsState()
    val unreadCount by viewModel.unreadCountState.collectAsState()
    // Kept as the State object rather than delegated, because the same State is handed to
    // RecentAlertsItem further down, while the phishing card reads its value.
    val alertCount = viewModel.phishingAlertCountState.collectAsState()
    val recentAlerts by viewModel.recentAlertsState.collectAsState()
    val statsSummary by viewModel.statsSummaryState.collectAsState()

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 8.dp, top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Koruma Durumu",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.headlineMedium,
                    fontWeight = FontWeight.Bold
                )
                // NavQuarantineIcon is compiled Compose (Java): called through its untyped entry.
                val quarantineIcon: (Any?, Any?) -> Any? = NavQuarantineIcon.INSTANCE
                // The untyped function value is not a composable type, so the composer and a zero
                // change mask are passed to it explicitly.
                IconButton(onClick = onQuarantine) { quarantineIcon(currentComposer, 0) }
            }
        }
        // Tapping the protection card opens settings, the same callback the settings shortcut
        // uses.
        item { showAnimatedProtectionCard(protectionEnabled, onSettings) }
        val statsLabel: (Any?, Any?, Any?) -> Any? = HomeStatsLabel.INSTANCE
        // The stats label gets the lazy item scope as its first argument, then the composer and a
        // zero change mask.
        item { statsLabel(this, currentComposer, 0) }
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Card(modifier = Modifier.weight(1f).height(120.dp)) {
                    // The three stat cards share the row equally through weight(1f) at a fixed 120
                    // dp height; only the middle one takes a click.
                    StatsCardContent(listOf(Color(0xFFD50000), Color(0xFFFF5252)), Icons.Filled.Inbox, "$unreadCount", "Okunmamış karantina").invoke(this)
                }
                Card(onClick = onPhishingAlerts, modifier = Modifier.weight(1f).height(120.dp)) {
                    // Reading alertCount.value here makes this card recompose when today's count
                    // changes.
                    StatsCardContent(listOf(Color(0xFFFF6D00), Color(0xFFFFAB40)), Icons.Filled.Link, "${alertCount.value}", "Bugünkü phishing uyarısı").invoke(this)
                }
                Card(modifier = Modifier.weight(1f).height(120.dp)) {
                    StatsCardContent(listOf(Color(0xFF2962FF), Color(0xFF448AFF)), Icons.Filled.CalendarMonth, "$statsSummary", "Son 7 gün kaydı").invoke(this)
                }
            }
        }
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Four equal-weight shortcut cards; each one only forwards its callback as the
                // card's onClick.
                Card(onClick = onSecurityCenter, modifier = Modifier.weight(1f)) { QuickActionButtonContent(Color(0xFF2962FF), "Güvenlik Merkezi", Icons.Filled.Security).invoke(this) }
                Card(onClick = onSettings, modifier = Modifier.weight(1f)) { QuickActionButtonContent(Color(0xFF455A64), "Ayarlar", Icons.Filled.Settings).invoke(this) }
                Card(onClick = onPremium, modifier = Modifier.weight(1f)) { QuickActionButtonContent(Color(0xFFFFA000), "Premium", Icons.Filled.WorkspacePremium).invoke(this) }
                Card(onClick = onSmsInbox, modifier = Modifier.weight(1f)) { QuickActionButtonContent(Color(0xFF00897B), "SMS Kutusu", Icons.Filled.Sms).invoke(this) }
            }
        }
        // RecentAlertsItem receives the State itself, not a value read here.
        item { with(RecentAlertsItem(alertCount)) { content() } }
        // filterIsInstance keeps only PhishingAlertEntity elements; an empty result adds no alert
        // cards, leaving the list ending at the header item.
        items(recentAlerts.filterIsInstance<PhishingAlertEntity>()) { alert ->
            // The alert tint of the phishing-alert cards: critical and high stand out.
            val tint = when (alert.riskLevel) {
                RiskLevel.CRITICAL -> AppColors.error
                RiskLevel.HIGH -> AppColors.warning
                else -> AppColors.safe
            }
            Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                // For example, an alert whose level is HIGH is drawn with AppColors.warning, and a
                // level other than CRITICAL or HIGH falls back to AppColors.safe.
                AlertCardContent(tint, alert.riskLevel, alert.url, alert.detectedAt).invoke(this)
            }
        }
    }
}

/** The protection card: shield and state text, its shield pulsing while protection is on. */
@Composable
fun showAnimatedProtectionCard(isProtected: Boolean, onClick: () -> Unit) {
    // The transition itself runs whatever isProtected is: it goes from 1 to 1.2 over 1000 ms and,
    // with RepeatMode.Reverse, back again, so one full pulse lasts 2 seconds.
    val pulse = rememberInfiniteTransition(label = "pulse").animateFloat(
        initialValue = 1f,
        targetValue = 1.2f,
        animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse),
        label = "pulse"
    )
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        shape = RoundedCornerShape(24.dp)
    ) {
        // The Card has no click handler of its own; onClick and the pulse State are handed to the
        // content, which runs with the Card's column scope as receiver.
        with(AnimatedProtectionCardContent(isProtected, pulse, onClick)) { this@Card.invoke() }
    }
}
