/*
 * Builds the stateless sections of the app scanner screen: a start prompt, a progress view, the
 * summary card, the two filter tabs, one card for each scanned app and an error view. Each section
 * takes only the data and callbacks it shows, so the caller chooses the section for the scan state
 * and owns every action. All sections share one card colour and one dimmed text colour.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rentaria.elrelix.security.AppScanResult
import com.rentaria.elrelix.security.ScanProgress
import com.rentaria.elrelix.security.ScanSummary

/** The sections of the app scanner screen that AppScannerScreenContent shows for each scan state. */
object ScreenSectionContent {
    /**
     * Dark background shared by the summary card and every result card.
     */
    private val cardColor = Color(0xFF1B2838)
    /**
     * White at 70% opacity, used for secondary lines such as descriptions, package names and the
     * progress status.
     */
    private val secondaryText = Color.White.copy(alpha = 0.7f)

    /** Before the first scan: what the scan looks for and the start button. */
    @Composable
    fun renderStartScanViewDefault(onStart: () -> Unit) {
        // The content is centred both ways on the full screen with 32 dp of padding. The button
        // only calls onStart, and the caller starts the scan.
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(Icons.Filled.Security, contentDescription = null, modifier = Modifier.size(80.dp), tint = Color(0xFF448AFF))
            Spacer(Modifier.height(24.dp))
            Text("Yüklü uygulamalarınızı tarayın", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            Text(
                "Bilinmeyen kaynaktan yüklenen, tehlikeli izin isteyen veya hata ayıklama modu açık uygulamaları bulur.",
                color = secondaryText,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(24.dp))
            Button(onClick = onStart) { Text("Taramayı Başlat") }
        }
    }

    /** While scanning: the app being scanned and how many of all are done. */
    @Composable
    fun renderScanningViewDefault(progress: ScanProgress, fraction: Float) {
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The spinner shows no amount, and the linear bar below carries the actual progress.
            CircularProgressIndicator(color = Color(0xFF448AFF))
            Spacer(Modifier.height(24.dp))
            Text("Uygulamalar taranıyor...", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(16.dp))
            // The bar uses fraction as given instead of working it out from current and total, so
            // the caller must keep it between 0 and 1.
            LinearProgressIndicator(progress = { fraction }, modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.height(8.dp))
            // For example, 12 apps done out of 40 reads "12 / 40".
            Text("${progress.current} / ${progress.total}", color = Color.White)
            // An empty status is left out and takes no space.
            if (progress.status.isNotEmpty()) {
                Text(progress.status, color = secondaryText, fontSize = 13.sp)
            }
        }
    }

    /** The summary card; its body is ScanSummaryCard. */
    @Composable
    fun renderScanSummaryCardDefault(summary: ScanSummary) {
        Card(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            colors = CardDefaults.cardColors(containerColor = cardColor),
        ) {
            // The card's column scope goes in with ScanSummaryCard, so the body is laid out as the
            // card's content.
            CompiledContent(this, ScanSummaryCard(summary))
        }
    }

    /** The two result tabs with their counts. */
    @Composable
    fun renderFilterTabsDefault(
        currentFilter: ScanFilter,
        onFilterChanged: (ScanFilter) -> Unit,
        totalCount: Int,
        threatCount: Int,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A chip is selected when its filter equals currentFilter. Tapping it only reports the
            // filter, so the caller must update currentFilter for the selection to move. A total
            // of 25 reads "Tümü (25)".
            renderFilterChip(currentFilter == ScanFilter.ALL, "Tümü ($totalCount)") { onFilterChanged(ScanFilter.ALL) }
            renderFilterChip(currentFilter == ScanFilter.THREATS, "Tehditler ($threatCount)") { onFilterChanged(ScanFilter.THREATS) }
        }
    }

    /** One scanned app: name, package, risk level, the risks found and their details. */
    @Composable
    fun renderAppResultItemDefault(result: AppScanResult) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = cardColor),
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Weight 1 lets the name column take the remaining width, which keeps the risk
                    // label at the right edge.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(result.appName, color = Color.White, fontWeight = FontWeight.Bold)
                        Text(result.packageName, color = secondaryText, fontSize = 12.sp)
                    }
                    // The label background comes from the risk level's own colour value, which
                    // also tints the list of risks below it.
                    Surface(shape = RoundedCornerShape(8.dp), color = Color(result.riskLevel.color)) {
                        Text(
                            result.riskLevel.displayName,
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
                // Risk names and warnings show only when at least one risk was found, so the
                // warnings of an app with no risks stay hidden.
                if (result.risks.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    // Two risks named A and B read "A • B".
                    Text(result.risks.joinToString(" • ") { it.displayName }, color = Color(result.riskLevel.color), fontSize = 13.sp)
                    result.warnings.forEach { Text("• $it", color = secondaryText, fontSize = 12.sp) }
                }
                Spacer(Modifier.height(4.dp))
                // This line is always shown. A score of 45 with 3 of 20 permissions dangerous
                // reads "Risk puanı: 45 • 3/20 tehlikeli izin".
                Text(
                    "Risk puanı: ${result.riskScore} • ${result.dangerousPermissionCount}/${result.permissionCount} tehlikeli izin",
                    color = secondaryText,
                    fontSize = 12.sp,
                )
            }
        }
    }

    /** A failed scan: the message and the retry button. */
    @Composable
    fun renderErrorViewDefault(onRetry: () -> Unit) {
        // Shows a fixed message without the cause, and rerunning the scan is left to the caller's
        // onRetry.
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(Icons.Filled.ErrorOutline, contentDescription = null, modifier = Modifier.size(64.dp), tint = Color(0xFFE53935))
            Spacer(Modifier.height(16.dp))
            Text("Tarama sırasında bir hata oluştu", color = Color.White, fontSize = 18.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(24.dp))
            Button(onClick = onRetry) { Text("Tekrar Dene") }
        }
    }
}
