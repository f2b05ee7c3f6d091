/*
 * Three list screens show stored security records. Phishing alerts and blocked calls come from the
 * quarantine repository through QuarantineViewModel, while the SMS inbox reads its own DAO and
 * starts a sync when opened. Each screen collects a Flow into Compose state that starts as an
 * empty list, so the first frame shows the empty-state message until the database emits. Non-empty
 * lists use the shared card and list helpers, and formatTime renders the SMS and call timestamps.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material.icons.outlined.Sms
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rentaria.elrelix.data.ElrelixDatabase
import com.rentaria.elrelix.data.entity.BlockedCallEntity
import com.rentaria.elrelix.data.entity.PhishingAlertEntity
import com.rentaria.elrelix.data.entity.SmsMessageEntity
import com.rentaria.elrelix.data.repository.SmsRepositoryEntryPoint
import dagger.hilt.android.EntryPointAccessors
import com.rentaria.elrelix.ui.viewmodel.QuarantineViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The URL alerts the link inspector recorded, newest first. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhishingAlertsScreen(onNavigateBack: () -> Unit, viewModel: QuarantineViewModel = hiltViewModel()) {
    // Keyed on the view model, so the repository flow is created once per view model instead of on
    // every recomposition; a new flow each time would restart collection and briefly show the
    // empty list again.
    val alertsFlow = remember(viewModel) { viewModel.quarantineRepository.getAllPhishingAlerts() }
    val alerts by alertsFlow.collectAsState(initial = emptyList())
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Phishing Uyarıları") },
                navigationIcon = { CompiledContent(BackIconButtonContent(onNavigateBack)) }
            )
        }
    ) { padding ->
        if (alerts.isEmpty()) {
            EmptyState(
                "Uyarı Yok",
                "Henüz tespit edilen bir phishing bağlantısı yok. Link Kontrol'de riskli bulunan bağlantılar burada görünecek.",
                Icons.Outlined.Security,
                Modifier.padding(padding)
            )
        } else {
            // FeatureList passes each alert to the card lambda; the items carry no key, so rows
            // are tracked by position.
            FeatureList(padding, alerts) { PhishingAlertCard(it) }
        }
    }
}

@Composable
private fun PhishingAlertCard(alert: PhishingAlertEntity) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        // PhishingAlertCardContent(alert) returns the card body as a block, which is invoked here
        // with the Card's ColumnScope as receiver.
        PhishingAlertCardContent(alert)(this)
    }
}

/** SMS conversations (the latest message of each sender) and the quarantined messages. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SmsInboxScreen(onBackClick: () -> Unit) {
    // No view model serves this screen, so it reads the messages from the app's database (the
    // instance DatabaseModule provides), and on opening has SmsRepository, reached through its
    // entry point, store the device's new SMS there.
    val context = LocalContext.current
    // remember has no keys, so the DAO is looked up once for the screen's lifetime.
    val smsMessageDao = remember { ElrelixDatabase.getInstance(context).smsMessageDao() }
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the sync runs once when the screen enters composition and again only
        // if it re-enters. New rows reach the lists through the DAO flows collected below, not
        // through this call's result.
        EntryPointAccessors.fromApplication(context, SmsRepositoryEntryPoint::class.java).smsRepository().syncWithSystemSms()
    }
    // Both flows are remembered so collection survives recomposition; until each one emits, its
    // list is empty.
    val conversations by remember { smsMessageDao.getConversations() }.collectAsState(initial = emptyList())
    val quarantined by remember { smsMessageDao.getQuarantinedMessages() }.collectAsState(initial = emptyList())
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("SMS Kutusu") },
                navigationIcon = { CompiledContent(SmsInboxScreenContent(onBackClick)) }
            )
        }
    ) { padding ->
        if (conversations.isEmpty() && quarantined.isEmpty()) {
            // The empty state appears only when both lists are empty; one non-empty list is enough
            // to show the list.
            EmptyState(
                "Mesaj Yok",
                "Henüz kayıtlı bir SMS yok. Gelen mesajlar taranarak burada listelenecek.",
                Icons.Outlined.Sms,
                Modifier.padding(padding)
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Quarantined messages come first, and each section header is added only when its
                // list has rows, so an empty section leaves no title.
                if (quarantined.isNotEmpty()) {
                    item { SectionTitle("Karantinadaki Mesajlar") }
                    // Keys are prefixed with q and c, so an id present in both lists still yields
                    // two distinct keys; LazyColumn throws on duplicate keys.
                    items(quarantined, key = { "q" + it.id }) { SmsMessageCard(it) }
                }
                if (conversations.isNotEmpty()) {
                    item { SectionTitle("Sohbetler") }
                    items(conversations, key = { "c" + it.id }) { SmsMessageCard(it) }
                }
            }
        }
    }
}

@Composable
private fun SmsMessageCard(message: SmsMessageEntity) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = message.address,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = if (message.isRead) FontWeight.Normal else FontWeight.Bold
                )
                RiskLevelBadge(message.riskLevel)
            }
            // The body is cut to at most two lines with an ellipsis, so long messages do not
            // stretch the card.
            Text(
                text = message.body,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Text(text = formatTime(message.timestamp), style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** Screened and blocked calls, newest first. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CallLogScreen(onNavigateBack: () -> Unit, viewModel: QuarantineViewModel = hiltViewModel()) {
    // Uses the same per-view-model remember as the alerts screen, here for the blocked-calls flow.
    val callsFlow = remember(viewModel) { viewModel.quarantineRepository.getAllBlockedCalls() }
    val calls by callsFlow.collectAsState(initial = emptyList())
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Arama Geçmişi") },
                navigationIcon = { CompiledContent(BackIconButtonContent(onNavigateBack)) }
            )
        }
    ) { padding ->
        if (calls.isEmpty()) {
            EmptyState(
                "Arama Kaydı Yok",
                "Engellenen veya taranan arama bulunmuyor. Koruma aktif olduğunda şüpheli aramalar burada görünecek.",
                Icons.Outlined.Call,
                Modifier.padding(padding)
            )
        } else {
            FeatureList(padding, calls) { CallCard(it) }
        }
    }
}

@Composable
private fun CallCard(call: BlockedCallEntity) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Falls back to the number when the caller name is null. The extra number line
                // below needs a name, so the number is never shown twice.
                Text(text = call.callerName ?: call.phoneNumber, style = MaterialTheme.typography.titleSmall)
                RiskLevelBadge(call.riskLevel)
            }
            if (call.callerName != null) {
                Text(text = call.phoneNumber, style = MaterialTheme.typography.bodySmall)
            }
            // Joins the stored action text and the formatted call time with a middle dot on one
            // label line.
            Text(
                text = call.action + " · " + formatTime(call.callTime),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

@Composable
private fun <T> FeatureList(padding: PaddingValues, entries: List<T>, card: @Composable (T) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(entries) { card(it) }
    }
}

@Composable
private fun SectionTitle(title: String) {
    Text(text = title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
}

/**
 * Creates a SimpleDateFormat on each call and formats epoch milliseconds in the default time zone
 * as day, Turkish short month name and 24-hour time.
 */
private fun formatTime(millis: Long): String =
    SimpleDateFormat("dd MMM HH:mm", Locale("tr")).format(Date(millis))
