/*
 * Compose screens for a list of quarantined items and for one item's details, each built on a
 * Scaffold over a shared QuarantineViewModel that Hilt supplies by default. The list screen
 * collects the view model's item flow, filters it locally by an optional type and opens details by
 * id. The detail screen collects the selected-item flow, shows a spinner until it is non-null, and
 * then shows a risk header, the content and the decoded reason codes. Its bottom bar sends allow
 * or block for the shown id and navigates back at once, without waiting for that work to finish.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity
import com.rentaria.elrelix.engine.QuarantineItemType
import com.rentaria.elrelix.engine.ReasonCode
import com.rentaria.elrelix.engine.RiskLevel
import com.rentaria.elrelix.ui.viewmodel.QuarantineViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Shows one quarantined item by id; the top bar, bottom bar and body all read the same collected
 * State, so they recompose together when the selected item changes.
 */
@Composable
fun QuarantineDetailScreen(
    itemId: Long,
    onNavigateBack: () -> Unit,
    viewModel: QuarantineViewModel = hiltViewModel()
) {
    // Keyed on itemId, so the effect runs once on entry and again only if the id changes, not on
    // every recomposition.
    LaunchedEffect(itemId) {
        // Launched in the view model's scope rather than the effect's own, so markAsRead is not
        // cancelled when this screen leaves composition, for example after a quick back press.
        viewModel.viewModelScope.launch {
            viewModel.markAsRead(itemId)
        }
    }

    // Kept as a State rather than its value so that child composables read it themselves and
    // recompose on their own.
    val selectedItem = viewModel.selectedItemFlow.collectAsState()
    
    Scaffold(
        topBar = { QuarantineDetailTopBar(onNavigateBack) },
        bottomBar = { QuarantineDetailBottomBar(selectedItem, viewModel, itemId, onNavigateBack) },
        content = { padding -> QuarantineDetailContent(selectedItem, padding) }
    )
}


/**
 * One list row showing the item's card content; clicking anywhere on the row calls onItemClick.
 */
@Composable
fun QuarantineItemCard(entity: QuarantinedItemEntity, onItemClick: () -> Unit) {
    // Unread items are highlighted
    val backgroundColor = if (!entity.isRead) MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f) else MaterialTheme.colorScheme.surfaceVariant
    
    // A Surface given onClick is clickable over its whole area, and its rounded shape also bounds
    // the ripple.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        onClick = onItemClick,
        shape = RoundedCornerShape(16.dp),
        color = backgroundColor
    ) {
        CompiledContent(QuarantineItemCardContent(entity))
    }
}

/**
 * Lists quarantined items with an optional type filter; choosing an item passes its id to
 * onNavigateToDetail.
 */
@Composable
fun QuarantineListScreen(
    onNavigateBack: () -> Unit,
    onNavigateToDetail: (Long) -> Unit,
    viewModel: QuarantineViewModel = hiltViewModel()
) {
    val quarantinedItems = viewModel.quarantinedItems.collectAsState()
    // Null means no filter is applied; the state lives in this composable, so it resets when the
    // screen is recreated.
    val selectedFilter = remember { mutableStateOf<QuarantineItemType?>(null) }
    
    // Keyed on both the list and the filter, so filtering runs again only when either changes.
    // Example: with filter null all items show; with a type chosen, only items whose type equals
    // it remain.
    val items = remember(quarantinedItems.value, selectedFilter.value) {
        val filter = selectedFilter.value
        if (filter == null) quarantinedItems.value 
        else quarantinedItems.value.filter { it.type == filter }
    }
    
    // The body gets the filter state itself, not just its value, so it can change the selection
    // and trigger the recomputation above.
    Scaffold(
        topBar = { QuarantineListTopBar(onNavigateBack) },
        content = { padding -> CompiledContent(padding, QuarantineListBody(items, viewModel, onNavigateToDetail, selectedFilter)) }
    )
}

/**
 * One detection reason as a row, with a warning-tinted icon next to the reason's title and its
 * longer description.
 */
@Composable
private fun ReasonCodeItem(reasonCode: ReasonCode) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The icon has no content description because the title text beside it carries the
        // meaning.
        Icon(
            imageVector = Icons.Filled.Error,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppColors.mediumRisk
        )
        
        Spacer(modifier = Modifier.width(12.dp))
        
        Column {
            Text(
                text = reasonCode.titleTr,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = reasonCode.descriptionTr,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * Card for the item's risk level; the background is the same risk colour at 15% alpha, so the tint
 * and the text colour always match.
 */
@Composable
private fun RiskHeaderCard(entity: QuarantinedItemEntity) {
    // CRITICAL, HIGH and MEDIUM each get their own colour; every other level, which here means LOW
    // and SAFE, falls to the low-risk colour.
    val (bgColor, contentColor) = when (entity.riskLevel) {
        RiskLevel.CRITICAL -> Pair(AppColors.criticalRisk.copy(alpha = 0.15f), AppColors.criticalRisk)
        RiskLevel.HIGH -> Pair(AppColors.highRisk.copy(alpha = 0.15f), AppColors.highRisk)
        RiskLevel.MEDIUM -> Pair(AppColors.mediumRisk.copy(alpha = 0.15f), AppColors.mediumRisk)
        else -> Pair(AppColors.lowRisk.copy(alpha = 0.15f), AppColors.lowRisk)
    }
    
    // Only the container colour is overridden; other card colours stay at their Material defaults.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = bgColor)
    ) {
        RiskHeaderCardContent(contentColor, entity)
    }
}

/**
 * TopAppBar is an experimental Material 3 API, so using it requires this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun QuarantineListTopBar(onNavigateBack: () -> Unit) {
    TopAppBar(
        title = { Text("Karantina") },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri")
            }
        }
    )
}

/**
 * Same bar as the list screen with a different title; the back icon mirrors in right-to-left
 * layouts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun QuarantineDetailTopBar(onNavigateBack: () -> Unit) {
    TopAppBar(
        title = { Text("Karantina Detayı") },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri")
            }
        }
    )
}

/**
 * "Güvenli İşaretle" allows the item (its sender joins the allowlist), "Engelle" blocks it
 * permanently; both then go back to the list. Nothing shows until the item is loaded.
 */
@Composable
private fun QuarantineDetailBottomBar(
    selectedItem: State<QuarantinedItem?>,
    viewModel: QuarantineViewModel,
    itemId: Long,
    onNavigateBack: () -> Unit
) {
    // Returning early emits nothing, so the Scaffold shows no bottom bar until the item has
    // loaded.
    val item = selectedItem.value ?: return
    Surface(tonalElevation = 3.dp) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The allow call runs in viewModelScope, so it continues after onNavigateBack removes
            // this screen. The button is disabled once the item is already allowed.
            OutlinedButton(
                onClick = {
                    viewModel.viewModelScope.launch { viewModel.quarantineRepository.allowItem(itemId) }
                    onNavigateBack()
                },
                modifier = Modifier.weight(1f),
                enabled = !item.isAllowed
            ) {
                CompiledContent(this, OutlinedButtonContent.INSTANCE)
            }
            // Navigation does not wait for blockItem. The button is disabled when the item is
            // already blocked, which prevents a repeat block from this screen.
            Button(
                onClick = {
                    viewModel.blockItem(itemId)
                    onNavigateBack()
                },
                modifier = Modifier.weight(1f),
                enabled = !item.isBlocked,
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.criticalRisk)
            ) {
                Icon(Icons.Filled.Block, contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
                Text("Engelle")
            }
        }
    }
}

/** The risk header, the quarantined content and the reasons it was caught. */
@Composable
private fun QuarantineDetailContent(selectedItem: State<QuarantinedItem?>, padding: PaddingValues) {
    // Read once at the top so that the null check and all later uses see the same value during
    // this composition.
    val entity = selectedItem.value
    // Null while the item is not yet available; the spinner fills the padded area, and returning
    // skips the rest of the body.
    if (entity == null) {
        Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    // Reason codes are stored as enum names joined by commas (QuarantineRepository.quarantineItem);
    // names no ReasonCode has are skipped.
    val reasonCodes = entity.reasonCodes.split(",").mapNotNull { name -> ReasonCode.entries.firstOrNull { it.name == name.trim() } }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        RiskHeaderCard(entity)
        Column {
            Text(text = "İçerik", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.size(4.dp))
            Text(text = entity.content, style = MaterialTheme.typography.bodyMedium)
        }
        // With no decoded reasons, the heading is left out as well, not shown above an empty list.
        if (reasonCodes.isNotEmpty()) {
            Column {
                Text(text = "Tespit Nedenleri", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
                reasonCodes.forEach { ReasonCodeItem(it) }
            }
        }
    }
}

/** Risk level title in its colour, the detection confidence and the sender. */
@Composable
private fun RiskHeaderCardContent(contentColor: Color, entity: QuarantinedItemEntity) {
    // The when has no else branch, so adding a RiskLevel value will fail to compile until it gets
    // a title here.
    val title = when (entity.riskLevel) {
        RiskLevel.CRITICAL -> "Kritik Tehlike"
        RiskLevel.HIGH -> "Yüksek Risk"
        RiskLevel.MEDIUM -> "Orta Risk"
        RiskLevel.LOW -> "Düşük Risk"
        RiskLevel.SAFE -> "Güvenli"
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = Icons.Filled.Warning, contentDescription = null, modifier = Modifier.size(40.dp), tint = contentColor)
        Spacer(modifier = Modifier.width(16.dp))
        Column {
            Text(text = title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = contentColor)
            // Confidence is taken as a fraction and shown as a rounded whole percent. Example:
            // 0.873 becomes 87.3, rounds to 87 and is shown as "%87".
            Text(text = "Güven: %${(entity.confidence * 100).roundToInt()}", style = MaterialTheme.typography.bodySmall)
            // The sender line is shown only when sender is non-null.
            entity.sender?.let { Text(text = "Gönderen: $it", style = MaterialTheme.typography.bodyMedium) }
        }
    }
}
