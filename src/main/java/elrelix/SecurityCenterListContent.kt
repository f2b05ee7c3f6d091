/*
 * Fills a lazy list with the Security Center's sections in a fixed order: the pool stats card, the
 * two protection switches, the full-scan card, a header, the number lookup card, then one card per
 * detection from the last scan. Screen-level values arrive as State objects and are read inside
 * each item. View-model flows are collected inside the item that shows them, so a change
 * recomposes that item. The instance is passed where a LazyListScope block is expected, so it must
 * run inside a lazy list's content. A tapped detection writes selectedItem and showDialog, which
 * the owning screen reads to show its dialog.
 */
package elrelix

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material.icons.filled.VpnLock
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.rentaria.elrelix.data.ThreatNumberDatabase
import com.rentaria.elrelix.ui.viewmodel.SecurityCenterViewModel

/**
 * The Security Center's list: pool stats, the SMS and VPN switches, the full scan, the number
 * lookup card and the last scan's detections. A tapped detection opens the screen's detail dialog.
 */
class SecurityCenterListContent(
    val activity: Activity,
    val context: Context,
    val showDialog: MutableState<Boolean>,
    val selectedItem: MutableState<DetectionResult?>,
    val threatStats: State<ThreatScanResult?>,
    val dailyStats: State<DailyStats>,
    val scanProgress: State<String?>,
    val spamFilterEnabled: State<Boolean>,
    val autoBlockEnabled: State<Boolean>,
    val viewModel: SecurityCenterViewModel,
    val onAction: SecurityActionHandler,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            // Own blocks are the list entries not taken from the cloud pool; the rest of the
            // blocked count are the automatic ones.
            val result = threatStats.value
            // With no scan result yet, every count falls back to 0. For totalBlocked 12 and
            // activeRules 5, the card shows 5 own blocks and 7 automatic ones.
            val userBlocks = result?.activeRules ?: 0
            Card(modifier = Modifier.fillMaxWidth()) {
                // wangiriCount counts distinct countries among the range entries, not the ranges,
                // so three ranges over two countries give 2.
                ThreatPoolStatsCardContent(
                    wangiriCount = ThreatNumberDatabase.WANGIRI_RANGES.values.map { it.country }.distinct().size,
                    totalThreats = result?.totalThreats ?: 0,
                    communityCount = ScamLists.reportedNumbers.size,
                    autoBlockCount = (result?.totalBlocked ?: 0) - userBlocks,
                    userBlockCount = userBlocks,
                    reportCount = dailyStats.value.reportsSent,
                ).invoke(this)
            }
        }
        scope.item {
            // The settings are collected here rather than passed in, so a settings change
            // recomposes this item.
            val settings by viewModel.protectionSettings.collectAsState()
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The SMS switch flips the setting through the view model. Its status line appears
                // only while the spam filter state is true.
                ProtectionToggleCard(
                    title = "SMS Koruması",
                    subtitle = "Şüpheli SMS'leri yakalar ve karantinaya alır",
                    icon = Icons.Filled.Sms,
                    checked = settings.smsProtection,
                    onToggle = { viewModel.toggleSmsProtection() },
                    statusText = if (spamFilterEnabled.value) "Plus spam filtresi etkin" else null,
                )
                // The VPN switch shows settings.vpnShield but hands the tap to onAction instead of
                // the view model, so that handler decides whether the setting changes.
                ProtectionToggleCard(
                    title = "Link Kalkanı (VPN)",
                    subtitle = "Sahte profille gezinir, zararlı sitelere erişimi keser",
                    icon = Icons.Filled.VpnLock,
                    checked = settings.vpnShield,
                    onToggle = { onAction.onVpnShieldToggle() },
                )
            }
        }
        scope.item {
            val isScanning by viewModel.isScanning.collectAsState()
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(text = "Tam Tarama", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    Text(
                        text = "Engel listendeki numaraları yeniden sınıflar ve tehdit havuzuyla karşılaştırır.",
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // Progress text is drawn only while scanProgress holds a value; null hides the
                    // line.
                    scanProgress.value?.let { Text(text = it) }
                    threatStats.value?.let {
                        // The summary line appears once a scan result exists, and pendingBlocks is
                        // the count labelled high risk.
                        Text(text = "${it.totalBlocked} engelli • ${it.totalAllowed} izinli • ${it.pendingBlocks} yüksek riskli")
                    }
                    // The button is disabled while isScanning is true, so this card cannot start a
                    // second scan while one is running.
                    Button(onClick = { viewModel.runFullScan() }, enabled = !isScanning) { Text(text = "Tara") }
                }
            }
        }
        // The header is called as a three-argument function with this item's scope, the current
        // composer and 0 as its changed flags.
        scope.item { (SecurityCenterHeaderItem.INSTANCE as (Any?, Any?, Any?) -> Any?)(this, currentComposer, 0) }
        scope.item {
            // The three lookup flows are handed over as State objects, not values, so the lookup
            // card reads their latest values when it composes.
            val lookupResult = viewModel.lookupResult.collectAsState()
            val isLookingUp = viewModel.isLookingUp.collectAsState()
            val lookupMessage = viewModel.lookupMessage.collectAsState()
            val content: (Any?, Any?, Any?) -> Any? =
                SecurityCenterItemContent(viewModel, activity, context, lookupResult, isLookingUp, lookupMessage)
            content(this, currentComposer, 0)
        }
        // A missing result or a null detections list yields no rows. Otherwise each detection gets
        // one card.
        scope.items(threatStats.value?.detections.orEmpty()) { detection ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The detection is stored before the dialog flag is raised, so the dialog
                        // finds the tapped item when it opens.
                        selectedItem.value = detection
                        showDialog.value = true
                    },
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    // Long names are cut to two lines with an ellipsis.
                    Text(text = detection.displayName, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    Text(
                        text = "${detection.spamCategory} • ${detection.callerId}",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}
