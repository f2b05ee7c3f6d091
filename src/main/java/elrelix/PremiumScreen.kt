/*
 * Builds the subscription screen as Jetpack Compose UI: a hero card with the user's current tier,
 * an optional loading or error notice, and one card each for the Plus and Premium tiers.
 * PremiumScreen collects four flows from PremiumViewModel (status, product details, plan loading
 * state and the last purchase outcome) and recomposes whenever any of them emits. It splits the
 * Play Billing ProductDetails into tiers by product ID and passes each list to TierCard, which
 * draws one PlanRow per plan. A tapped plan goes back through onSubscribe to
 * viewModel.launchPurchaseFlow, and the resulting outcome comes back through purchaseErrors as a
 * Toast.
 */
package elrelix

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.android.billingclient.api.ProductDetails
import com.rentaria.elrelix.ui.viewmodel.PremiumViewModel

/** Paketlerin özellik listeleri. */
val plusHighlights = listOf(
    "Reklamsız deneyim",
    "Sınırsız numara sorgulama",
    "Otomatik çağrı & SMS engelleme",
    "Sınırsız AI link analizi"
)
/**
 * Base list without the automatic call and SMS blocking item.
 */
val basicHighlights = listOf(
    "Reklamsız deneyim",
    "Sınırsız numara sorgulama",
    "Sınırsız AI link analizi"
)
/**
 * Premium card list with the voice and deepfake item; PremiumScreen shows it only when the user
 * already has Premium.
 */
val premiumHighlights = listOf(
    "Plus'ın tüm özellikleri",
    "Sahte Profil & VPN koruması",
    "Güvenlik Akademisi (tüm eğitimler)",
    "Öncelikli tehdit güncellemesi",
    "Ses & deepfake arama analizi"
)
/**
 * Same as premiumHighlights minus its last item; this is what non-Premium users see on the Premium
 * card.
 */
val premiumBaseHighlights = listOf(
    "Plus'ın tüm özellikleri",
    "Sahte Profil & VPN koruması",
    "Güvenlik Akademisi (tüm eğitimler)",
    "Öncelikli tehdit güncellemesi"
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PremiumScreen(
    onNavigateBack: () -> Unit,
    viewModel: PremiumViewModel = hiltViewModel(),
) {
    // The purchase flow needs an Activity, so the context is cast safely; if it is not an
    // Activity, activity is null and Subscribe taps do nothing.
    val context = LocalContext.current
    val activity = context as? Activity

    // Each collectAsState subscribes for as long as this composable stays in composition, and a
    // new emission triggers recomposition.
    val purchaseStatus by viewModel.purchaseStatus.collectAsState()
    val productDetails by viewModel.productDetails.collectAsState()
    val planState by viewModel.planState.collectAsState()
    val purchaseEvent by viewModel.purchaseErrors.collectAsState()

    // Satın alma sonucunu Toast ile bildir ve olayı temizle
    LaunchedEffect(purchaseEvent) {
        // The effect restarts each time purchaseEvent changes, so every new outcome shows one
        // Toast; the null branch does nothing.
        when (val p = purchaseEvent) {
            is PurchaseOutcome.Success -> {
                Toast.makeText(context, "Aboneliğin aktif! 🎉", Toast.LENGTH_LONG).show()
                // Sets the billing manager's purchase state back to null once the Toast is shown;
                // each of the four branches does the same after its Toast.
                viewModel.billingManager._purchaseState.value = null
            }
            is PurchaseOutcome.Error -> {
                Toast.makeText(context, "Satın alma başarısız: ${p.message}", Toast.LENGTH_LONG).show()
                viewModel.billingManager._purchaseState.value = null
            }
            PurchaseOutcome.Canceled -> {
                Toast.makeText(context, "Satın alma iptal edildi", Toast.LENGTH_SHORT).show()
                viewModel.billingManager._purchaseState.value = null
            }
            PurchaseOutcome.Pending -> {
                Toast.makeText(context, "Ödeme beklemede (banka onayı)", Toast.LENGTH_LONG).show()
                viewModel.billingManager._purchaseState.value = null
            }
            null -> Unit
        }
    }

    // ── Paket bazında planları ayır ──
    val plusPlans: List<ProductDetails> = productDetails
        .filter { it.productId == "elrelix_plus_monthly" || it.productId == "elrelix_plus_yearly" }
    // As with the Plus filter, only the two listed product IDs reach a card, so any other product
    // in productDetails is not shown anywhere.
    val premiumPlans: List<ProductDetails> = productDetails
        .filter { it.productId == "elrelix_premium_monthly" || it.productId == "elrelix_premium_yearly" }

    Scaffold(
        // ── Sade Header ──
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Premium") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.Default.ArrowBack, "Geri")
                    }
                },
                actions = {
                    TextButton(onClick = { viewModel.restorePurchases() }) {
                        // Restore only calls the view model; any status change it causes arrives
                        // through purchaseStatus.
                        Text("Geri Yükle", style = MaterialTheme.typography.labelMedium)
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(padding)
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {

            // ─── HERO ───
            TierHero(status = purchaseStatus)

            // ─── PLAN DURUMU ───
            if (productDetails.isEmpty()) {
                // This block runs only while no product details exist; the spinner shows during
                // loading, otherwise PlansUnavailable shows planState's message.
                if (planState.isLoading) {
                    LoadingPlans()
                } else {
                    PlansUnavailable(state = planState)
                }
            }

            // With empty plan lists the tier cards still render their highlights, just without any
            // plan rows.
            TierCard(
                title = "Plus",
                color = MaterialTheme.colorScheme.secondary,
                icon = Icons.Default.Star,
                highlights = plusHighlights,
                plans = plusPlans,
                isCurrentTier = purchaseStatus.hasPlus,
                onSubscribe = { product ->
                    activity?.let { viewModel.launchPurchaseFlow(it, product) }
                },
            )

            // Premium is the featured card, so it gets the tinted background instead of the
            // neutral surface.
            TierCard(
                title = "Premium",
                color = MaterialTheme.colorScheme.primary,
                icon = Icons.Default.CheckCircle,
                highlights = if (purchaseStatus.hasPremium) premiumHighlights else premiumBaseHighlights,
                plans = premiumPlans,
                isCurrentTier = purchaseStatus.hasPremium,
                isFeatured = true,
                onSubscribe = { product ->
                    activity?.let { viewModel.launchPurchaseFlow(it, product) }
                },
            )

            // Extra gap at the bottom so the last card does not end flush with the scroll edge.
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * Paket kartı: özellikler ve (aktif paket değilse) satın alınabilir planlar.
 * Öne çıkan kart paket renginin açık tonuyla boyanır.
 */
@Composable
private fun TierCard(
    title: String,
    color: Color,
    icon: ImageVector,
    highlights: List<String>,
    plans: List<ProductDetails>,
    isCurrentTier: Boolean,
    isFeatured: Boolean = false,
    onSubscribe: (ProductDetails) -> Unit,
) {
    // Tier card: the header carries an "Aktif" chip for the current tier, and the plans are hidden
    // for that tier, so a user cannot buy the tier they already own again.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isFeatured) {
                // Featured cards use the tier color at 10% alpha, for example the primary color
                // for Premium.
                color.copy(alpha = 0.1f)
            } else {
                // Non-featured cards use the theme's surfaceVariant at 40% alpha.
                MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
            },
        ),
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Header
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(26.dp))
                Spacer(Modifier.width(10.dp))
                // weight(1f) lets the title take up the free width, which pushes the chip to the
                // right end.
                Text(
                    title,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                )
                if (isCurrentTier) {
                    // The chip only marks the tier; its onClick is empty.
                    AssistChip(
                        onClick = {},
                        label = { Text("Aktif") },
                        colors = AssistChipDefaults.assistChipColors(
                            containerColor = color.copy(alpha = 0.2f),
                            labelColor = color,
                        ),
                    )
                }
            }

            HorizontalDivider()

            // Highlights
            highlights.forEach { h ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Default.Check, null, tint = color, modifier = Modifier.size(16.dp))
                    Spacer(Modifier.width(8.dp))
                    Text(h, style = MaterialTheme.typography.bodySmall)
                }
            }

            // Mevcut paket değilse planları göster
            if (!isCurrentTier) {
                // Plans are drawn in the order the filtered list holds them; each row's click
                // passes its own ProductDetails to onSubscribe.
                plans.forEach { plan ->
                    PlanRow(product = plan, color = color, onClick = { onSubscribe(plan) })
                }
            }
        }
    }
}

/** Tek bir abonelik planı: dönem, fiyat ve satın alma düğmesi. */
@Composable
private fun PlanRow(
    product: ProductDetails,
    color: Color,
    onClick: () -> Unit,
) {
    // İlk teklifin ilk fiyat aşaması
    val price = product.subscriptionOfferDetails?.firstOrNull()
        ?.pricingPhases?.pricingPhaseList?.firstOrNull()
        ?.formattedPrice ?: "—"
    // The period label comes from ProductIds.isYearly on the product ID, not from the pricing
    // phase's billing period.
    val isYearly = ProductIds.isYearly(product.productId)
    // For example, a yearly product with formattedPrice "₺499,99" shows "₺499,99/yıl"; with no
    // offer or phase the line reads "—/ay" or "—/yıl".
    val period = if (isYearly) "/yıl" else "/ay"

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(if (isYearly) "Yıllık" else "Aylık", fontWeight = FontWeight.SemiBold)
                // The "İndirim" badge appears on every yearly plan without any price comparison.
                if (isYearly) {
                    Spacer(Modifier.width(6.dp))
                    Surface(
                        shape = RoundedCornerShape(5.dp),
                        color = color.copy(alpha = 0.2f),
                    ) {
                        Text(
                            "İndirim",
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                            color = color,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
            // The price line is plain concatenation of the formatted price from Play Billing and
            // the local period suffix.
            Text(
                price + period,
                color = color,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // The button color follows the tier color, so Plus rows use secondary and Premium rows use
        // primary.
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(containerColor = color),
        ) {
            Text("Abone Ol")
        }
    }
}

/**
 * Shown only while productDetails is empty and planState.isLoading is true.
 */
@Composable
private fun LoadingPlans() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A small 24dp spinner with a 2dp stroke so it lines up with the text row.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
        Spacer(Modifier.width(12.dp))
        Text("Planlar yükleniyor...")
    }
}

/**
 * Shown when loading has finished but productDetails is still empty.
 */
@Composable
private fun PlansUnavailable(state: PlanState) {
    // The warning tint comes from AppColors.warning at 10% alpha.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AppColors.warning.copy(alpha = 0.1f)),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text("Planlar şu an alınamıyor", fontWeight = FontWeight.SemiBold)
            // The detail line appears only when the state carries a message.
            state.message?.let {
                Text(it, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * Hero card with the user's current tier.
 */
@Composable
private fun TierHero(status: SubscriptionStatus) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp)
    ) {
        // Aktif pakete göre başlık seç
        val heading = when {
            // Premium is checked first, so a status with both hasPremium and hasPlus set shows
            // "Premium"; with neither set it shows "Ücretsiz".
            status.hasPremium -> "Premium"
            status.hasPlus -> "Plus"
            else -> "Ücretsiz"
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(28.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(
                    "Senin paketin",
                    style = MaterialTheme.typography.labelLarge,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    heading,
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Decorative icon with no content description, so screen readers skip it.
            Icon(
                Icons.Default.Star,
                contentDescription = null,
                modifier = Modifier.size(44.dp),
            )
        }
    }
}
