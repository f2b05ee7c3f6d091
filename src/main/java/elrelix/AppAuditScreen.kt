/*
 * Runs one full security scan when the screen enters composition and shows a spinner until its
 * result arrives. The result lives in remembered state: the LaunchedEffect keyed on Unit starts
 * the scan once, and writing the result recomposes the Scaffold's column. The column then lists
 * the status label, the total threat score with the finding count, one card per threat and each
 * recommendation as plain text.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rentaria.elrelix.security.SecurityGuardian
import com.rentaria.elrelix.security.SecurityScanResult
import com.rentaria.elrelix.security.SecurityStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app audit: SecurityGuardian's full scan of this app and the device (root, emulator,
 * integrity, tampering, runtime, network) run on opening, then its status, threats and advice.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppAuditScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    // Null means the scan has not finished. Plain remember is not saveable, so recreating the
    // screen starts a new scan.
    var result by remember { mutableStateOf<SecurityScanResult?>(null) }
    LaunchedEffect(Unit) {
        // The scan runs on a background thread; its result is taken back on the main thread.
        result = withContext(Dispatchers.Default) { SecurityGuardian.getInstance(context).performFullSecurityScan() }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Uygulama Denetimi") },
                navigationIcon = { CompiledContent(BackIconButtonContent(onNavigateBack)) },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Copied to a local so the smart cast to non-null holds for the reads below; the
            // delegated state property cannot be smart cast.
            val scan = result
            if (scan == null) {
                CircularProgressIndicator()
                Text("Denetleniyor...")
                // Returns from the column's content only, so the Scaffold and its top bar with the
                // back button still show while the scan runs.
                return@Column
            }
            Text("Durum: ${statusLabel(scan.status)}", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Text("Tehdit puanı: ${scan.totalThreatScore} • ${scan.threats.size} bulgu")
            scan.threats.forEach { threat ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        Text(threat.title, fontWeight = FontWeight.Bold)
                        Text(threat.description, style = MaterialTheme.typography.bodyMedium)
                        // Threats with empty details get no third line instead of a blank Text.
                        if (threat.details.isNotEmpty()) Text(threat.details, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            scan.recommendations.forEach { Text(it) }
        }
    }
}

/**
 * Maps each SecurityStatus to its Turkish label. The when has no else branch, so a status added to
 * the enum fails compilation until it gets a label here.
 */
private fun statusLabel(status: SecurityStatus): String = when (status) {
    SecurityStatus.SECURE -> "Güvenli"
    SecurityStatus.WARNING -> "Uyarı"
    SecurityStatus.AT_RISK -> "Risk Altında"
    SecurityStatus.COMPROMISED -> "Tehlikede"
    SecurityStatus.CRITICAL -> "Kritik"
    SecurityStatus.UNKNOWN -> "Bilinmiyor"
}
