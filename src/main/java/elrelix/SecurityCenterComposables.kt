/*
 * Lays out the Security Center and the reusable pieces it is built from. SecurityCenterScreen
 * collects the view model's flows as Compose state, routes the VPN switch through a consent
 * launcher and passes everything to SecurityCenterContent, which fills the scaffold body. A detail
 * dialog opens once both its flag and a selected detection are set. NumberLookupCard,
 * ThreatTierResultBox, StatPill and ProtectionToggleCard hold no state apart from the lookup field
 * and report every action through callbacks.
 */
@file:JvmName("SecurityCenterComposables")

package elrelix

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FactCheck
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import androidx.hilt.navigation.compose.hiltViewModel
import com.rentaria.elrelix.engine.classifier.ClassifiedThreat
import com.rentaria.elrelix.service.ElrelixVpnService
import com.rentaria.elrelix.ui.viewmodel.SecurityCenterViewModel

/**
 * Güvenlik Merkezi: the threat pool, the SMS and VPN switches, the full scan and the number lookup.
 * [onUpgrade] opens the plans for a free user; the top bar's audit action opens the app audit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecurityCenterScreen(
    onBack: () -> Unit,
    onUpgrade: () -> Unit,
    viewModel: SecurityCenterViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The screen must be hosted by an Activity, because any other context makes this cast throw.
    val activity = context as Activity
    // These are shared with SecurityCenterContent. Here they are only read for the dialog below,
    // and dismissing the dialog clears showDialog but leaves selectedItem as it was.
    val showDialog = remember { mutableStateOf(false) }
    val selectedItem = remember { mutableStateOf<DetectionResult?>(null) }
    // Each flow becomes a State that is read during composition, so a new value recomposes
    // whatever reads it.
    val threatStats = viewModel.scanResult.collectAsState()
    val dailyStats = viewModel.dailyStats.collectAsState()
    val scanProgress = viewModel.scanProgress.collectAsState()
    val spamFilterEnabled = viewModel.spamFilterEnabled.collectAsState()
    val autoBlockEnabled = viewModel.autoBlockEnabled.collectAsState()
    // A local display flag that is remembered only while the screen is composed. The on/off
    // decision reads the stored protection setting instead.
    val vpnActive = remember { mutableStateOf(false) }

    // Turning the shield on: the scan runs, the service starts and the setting is stored.
    val startShield = {
        vpnActive.value = true
        viewModel.runFullScan()
        context.startService(Intent(context, ElrelixVpnService::class.java).setAction(ElrelixVpnService.ACTION_START))
        Toast.makeText(context, "Veri Koruma Servisi Aktif", Toast.LENGTH_SHORT).show()
        viewModel.toggleVpnShield()
    }
    // The VpnService consent; anything but RESULT_OK, a cancel included, leaves the shield off.
    val vpnConsent = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Consent granted: this follows the same start path as when consent already existed.
            startShield()
        } else {
            Toast.makeText(context, "VPN izni verilmedi", Toast.LENGTH_SHORT).show()
        }
    }
    val onAction = SecurityActionHandler {
        // The stored setting, not vpnActive, decides which way the switch goes.
        if (viewModel.protectionSettings.value.vpnShield) {
            vpnActive.value = false
            // Stopping needs no consent: the service is told to stop first, and then the setting
            // is flipped.
            context.startService(Intent(context, ElrelixVpnService::class.java).setAction(ElrelixVpnService.ACTION_STOP))
            viewModel.toggleVpnShield()
        } else {
            // prepare gives null once the user has consented before.
            val consent = VpnService.prepare(context)
            // A non-null Intent means the system consent dialog must be shown first, and
            // startShield then runs only from the launcher's RESULT_OK branch.
            if (consent != null) vpnConsent.launch(consent) else startShield()
        }
    }
    // All state holders and the handler are passed as references, so the body reads and writes the
    // same state as this screen.
    val content: (Any?, Any?, Any?) -> Any? = SecurityCenterContent(
        activity, context, showDialog, selectedItem, threatStats, dailyStats, scanProgress,
        spamFilterEnabled, autoBlockEnabled, viewModel, onAction,
    )

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Güvenlik Merkezi") },
                navigationIcon = {
                    IconButton(onClick = onBack) { (BackIconContent.INSTANCE as (Any?, Any?) -> Any?)(currentComposer, 0) }
                },
                actions = {
                    val navigate = LocalNavigate.current
                    IconButton(onClick = { navigate("app_audit") }) { Icon(Icons.Filled.FactCheck, contentDescription = "Uygulama Denetimi") }
                    if (!spamFilterEnabled.value) {
                        // The upgrade button shows whenever the spam filter is off, and it only
                        // calls onUpgrade.
                        TextButton(onClick = onUpgrade) { Text(text = "Plus'a Geç") }
                    }
                },
            )
        },
    ) { padding -> content(padding, currentComposer, 0) }

    // Read once into a local value, so the null check and the dialog text use the same detection.
    val detection = selectedItem.value
    // Both conditions are needed, so a set flag with no selection shows nothing.
    if (showDialog.value && detection != null) {
        // A threat level of 7 reads "Risk: 7/10" on the last line of the text.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            title = { Text(text = detection.displayName) },
            text = {
                Text(text = "Kategori: ${detection.spamCategory}\nKaynak: ${detection.callerId}\nRisk: ${detection.threatLevel}/10")
            },
            confirmButton = { TextButton(onClick = { showDialog.value = false }) { Text(text = "Tamam") } },
        )
    }
}

/**
 * "Numara Sorgula & Bildir": a typed number is looked up; its result can be reported as a scammer
 * or marked safe. A blank number cannot be looked up, and clearing the field clears the result.
 */
@Composable
@JvmName("numberLookupCardDefaults")
fun NumberLookupCard(
    threat: ClassifiedThreat?,
    isLookingUp: Boolean,
    message: String?,
    isLimitReached: Boolean,
    onLookup: (String) -> Unit,
    onReportScam: (String) -> Unit,
    onMarkSafe: (String) -> Unit,
    onClear: () -> Unit,
    onWatchAd: () -> Unit,
) {
    // rememberSaveable keeps the typed number across configuration changes such as rotation.
    val number = rememberSaveable { mutableStateOf("") }
    // Rebuilt only when onClear changes, so the field's change handler stays the same object
    // across recompositions.
    val onNumberChange = remember(onClear) { ScreenLambda(4, onClear, number) }
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = number.value,
                onValueChange = { onNumberChange.invoke(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = "Telefon numarası") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
            // The trimmed number is sent. The button is disabled for a blank field and while a
            // lookup is running, so it cannot be pressed again in the middle of a lookup.
            Button(
                onClick = { onLookup(number.value.trim()) },
                modifier = Modifier.fillMaxWidth(),
                enabled = number.value.isNotBlank() && !isLookingUp,
            ) { Text(text = if (isLookingUp) "Sorgulanıyor..." else "Sorgula") }
            if (threat != null) {
                ThreatTierResultBox(threat)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Reporting and marking safe both send the field's current text, trimmed.
                    Button(onClick = { onReportScam(number.value.trim()) }) {
                        (IconButtonContent2.INSTANCE as (Any?, Any?, Any?) -> Any?)(this, currentComposer, 0)
                    }
                    OutlinedButton(onClick = { onMarkSafe(number.value.trim()) }) {
                        (OutlinedButtonContent.INSTANCE as (Any?, Any?, Any?) -> Any?)(this, currentComposer, 0)
                    }
                }
            }
            if (message != null) {
                Text(text = message, color = MaterialTheme.colorScheme.primary)
            }
            // Offered only while the lookup limit is reached, and what happens after the ad is
            // left to onWatchAd.
            if (isLimitReached) {
                TextButton(onClick = onWatchAd) { Text(text = "Reklam izleyerek sorgula") }
            }
        }
    }
}

/** The classifier's verdict: tier in its colour, the reason, the evidence and the advice. */
@Composable
@JvmName("showThreatTierResultBox")
fun ThreatTierResultBox(threat: ClassifiedThreat) {
    // toColorInt parses the tier's hex string, and a malformed string throws during composition.
    val tierColor = Color(threat.tier.colorHex.toColorInt())
    // The tier colour at 12% opacity fills a rounded background, and the tier name sits on top in
    // the full colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(tierColor.copy(alpha = 0.12f), RoundedCornerShape(8.dp))
            .padding(12.dp),
    ) {
        Text(text = threat.tier.displayTr, color = tierColor, fontWeight = FontWeight.Bold)
        Text(text = threat.primaryReason)
        threat.technicalEvidence.forEach {
            Text(text = "• $it", style = MaterialTheme.typography.bodySmall)
        }
        // The community line appears only for a count above zero.
        if (threat.communityReportCount > 0) {
            Text(text = "Topluluk raporu: ${threat.communityReportCount}", style = MaterialTheme.typography.bodySmall)
        }
        (ThreatActionText(threat) as (Any?, Any?) -> Any?)(currentComposer, 0)
    }
}

/** One figure of the pool card with its label under it. */
@Composable
@JvmName("showStatPill")
fun StatPill(label: String, value: String) {
    // The value is bold on top, and the label is muted below it.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = value, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(text = label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** A protection switch; the whole row toggles it. */
@Composable
@JvmName("showProtectionToggleCard")
fun ProtectionToggleCard(
    title: String,
    subtitle: String,
    icon: ImageVector,
    checked: Boolean,
    onToggle: () -> Unit,
    enabled: Boolean = true,
    statusText: String? = null,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        // toggleable on the whole row makes every part of it the touch target and announces it as
        // a switch. The new value is ignored, and onToggle alone decides the outcome.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = { onToggle() })
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(imageVector = icon, contentDescription = null, tint = AccentColor)
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, fontWeight = FontWeight.Bold)
                Text(text = subtitle, style = MaterialTheme.typography.bodySmall)
                if (statusText != null) {
                    Text(text = statusText, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
                }
            }
            // With a null onCheckedChange the Switch only displays its state, so the row handles
            // each tap once.
            Switch(checked = checked, onCheckedChange = null, enabled = enabled)
        }
    }
}
