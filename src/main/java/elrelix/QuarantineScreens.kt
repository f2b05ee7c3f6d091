package elrelix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity
import com.rentaria.elrelix.engine.QuarantineItemType
import com.rentaria.elrelix.engine.ReasonCode
import com.rentaria.elrelix.engine.RiskLevel
import com.rentaria.elrelix.ui.viewmodel.QuarantineViewModel
import kotlinx.coroutines.launch

@Composable
fun QuarantineDetailScreen(
    itemId: Long,
    onNavigateBack: () -> Unit,
    viewModel: QuarantineViewModel = hiltViewModel()
) {
    // Keyed on itemId, so the item is marked read once per id rather than on every recomposition.
    // The call runs in viewModelScope, so it is not cancelled when this effect leaves composition.
    LaunchedEffect(itemId) {
        viewModel.viewModelScope.launch {
            viewModel.markAsRead(itemId)
        }
    }

    // The State object is passed down rather than its value, so the bottom bar and content read
    // the current item themselves.
    val selectedItem = viewModel.selectedItemFlow.collectAsState()
    
    Scaffold(
        topBar = { QuarantineDetailTopBar(onNavigateBack) },
        bottomBar = { QuarantineDetailBottomBar(selectedItem, viewModel, itemId, onNavigateBack) },
        content = { QuarantineDetailContent(selectedItem) }
    )
}


@Composable
private fun QuarantineItemCard(entity: QuarantinedItemEntity, onItemClick: () -> Unit) {
    // Unread items are highlighted
    val backgroundColor = if (!entity.isRead) MaterialTheme.colorScheme.c.copy(alpha = 0.3f) else MaterialTheme.colorScheme.r
    
    Surface(
        modifier = Modifier.fillMaxWidth(),
        onClick = onItemClick,
        shape = RoundedCornerShape(16.dp),
        color = backgroundColor
    ) {
        QuarantineItemCardContent(entity)
    }
}

@Composable
fun QuarantineListScreen(
    onNavigateBack: () -> Unit,
    onNavigateToDetail: (Long) -> Unit,
    viewModel: QuarantineViewModel = hiltViewModel()
) {
    val quarantinedItems = viewModel.quarantinedItems.collectAsState()
    // Null means no filter. Held with remember, so the choice survives recomposition but not a
    // configuration change.
    val selectedFilter = remember { mutableStateOf<QuarantineItemType?>(null) }
    
    // Recomputed only when the collected list or the filter changes. A null filter shows every
    // item; otherwise only items whose type equals it are kept.
    val items = remember(quarantinedItems.value, selectedFilter.value) {
        val filter = selectedFilter.value
        if (filter == null) quarantinedItems.value 
        else quarantinedItems.value.filter { it.type == filter }
    }
    
    Scaffold(
        topBar = { QuarantineListTopBar(onNavigateBack) },
        content = { QuarantineListBody(items, viewModel, onNavigateToDetail, selectedFilter) }
    )
}

@Composable
private fun ReasonCodeItem(reasonCode: ReasonCode) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // With a null contentDescription, screen readers skip the icon, and the texts beside it
        // carry the meaning.
        Icon(
            imageVector = ErrorIcons.errorIcon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppColors.mediumRisk
        )
        
        Spacer(modifier = Modifier.width(12.dp))
        
        Column {
            Text(
                text = reasonCode.titleTr,
                style = MaterialTheme.typography.k,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = reasonCode.descriptionTr,
                style = MaterialTheme.typography.l,
                color = MaterialTheme.colorScheme.s
            )
        }
    }
}

@Composable
private fun RiskHeaderCard(entity: QuarantinedItemEntity) {
    // Any level other than CRITICAL, HIGH or MEDIUM gets the low-risk colours. The background is
    // the same hue at 15% alpha, and the full colour is used for content.
    val (bgColor, contentColor) = when (entity.riskLevel) {
        RiskLevel.CRITICAL -> Pair(AppColors.criticalRisk.copy(alpha = 0.15f), AppColors.criticalRisk)
        RiskLevel.HIGH -> Pair(AppColors.highRisk.copy(alpha = 0.15f), AppColors.highRisk)
        RiskLevel.MEDIUM -> Pair(AppColors.mediumRisk.copy(alpha = 0.15f), AppColors.mediumRisk)
        else -> Pair(AppColors.lowRisk.copy(alpha = 0.15f), AppColors.lowRisk)
    }
    
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = bgColor)
    ) {
        RiskHeaderCardContent(contentColor, entity)
    }
}
