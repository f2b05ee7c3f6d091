/*
 * Builds the onboarding flow as one HorizontalPager with one page per OnboardingPage plus a final
 * consent page. The view model's uiState supplies the pages, the required consents and canProceed,
 * and consentValues maps each consent id to its toggle. Toggling a consent calls acceptConsent on
 * the view model. The button row animates the pager one page at a time and, on the last page,
 * hands onComplete to completeOnboarding. JvmMultifileClass places these functions in the
 * OnboardingScreensKt class that the Java route code calls.
 */
@file:JvmName("OnboardingScreensKt")
@file:JvmMultifileClass

package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rentaria.elrelix.ui.viewmodel.OnboardingViewModel
import kotlinx.coroutines.launch

/**
 * Onboarding: the intro pages (swiped, or stepped with İleri/Geri), then the consents as a last
 * page. "Devam Et" stays off until every required consent is on; it records onboarding as done and
 * then calls [onComplete].
 */
@Composable
fun OnboardingScreen(onComplete: () -> Unit) {
    val viewModel: OnboardingViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()
    val consentValues by viewModel.consentValues.collectAsState()
    // filterIsInstance drops any element that is not an OnboardingPage, so the pager counts only
    // real pages.
    val pages = uiState.pages.filterIsInstance<OnboardingPage>()
    // There is one extra page for consents. With 3 intro pages, the pager has 4 pages: indices 0
    // to 2 are intro pages and index 3 is the consent page.
    val pagerState = rememberPagerState { pages.size + 1 }
    val scope = rememberCoroutineScope()
    Column(
        Modifier
            .fillMaxSize()
            .background(Color(0xFF0D1B2A))
            .padding(24.dp)
    ) {
        // weight(1f) gives the pager all the height left over after the button row.
        HorizontalPager(pagerState, Modifier.weight(1f)) { index ->
            if (index < pages.size) {
                showOnboardingPage(pages[index])
            } else {
                // Only Consent elements are shown. The page reads the live values map, so a toggle
                // redraws once consentValues emits the change.
                ConsentPage(uiState.requiredConsents.filterIsInstance<ConsentCatalog.Consent>(), consentValues, viewModel::acceptConsent)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Geri appears from page 1 onward, because page 0 has no page before it.
            if (pagerState.currentPage > 0) {
                val backContent: (Any?, Any?, Any?) -> Any? = BackButtonContent("Geri")
                OutlinedButton(onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } }) {
                    backContent(this, currentComposer, 0)
                }
            }
            Spacer(Modifier.weight(1f))
            // With 3 intro pages, pages 0 to 2 show İleri, and page 3, the consent page, shows
            // Devam Et instead.
            if (pagerState.currentPage < pages.size) {
                Button(onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }) {
                    Text("İleri")
                }
            } else {
                // The button is enabled only while the view model's canProceed is true. The view
                // model, not this screen, decides when onComplete runs.
                Button(onClick = { viewModel.completeOnboarding(onComplete) }, enabled = uiState.canProceed) {
                    Text("Devam Et")
                }
            }
        }
    }
}

/** One intro page: the emoji icon, the texts and the feature lines. */
@Composable
fun showOnboardingPage(page: OnboardingPage) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The icon is an emoji string drawn as text, which is why it has a font size.
        Text(page.icon, fontSize = 72.sp)
        Spacer(Modifier.height(24.dp))
        Text(page.title, color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(page.subtitle, color = Color(0xFF4FC3F7), fontSize = 16.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        Text(page.description, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        page.features.forEach { feature ->
            Text("\u2713  $feature", color = Color.White, fontSize = 14.sp, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp))
        }
    }
}

/** The consent toggles; required ones are marked "(Zorunlu)". */
@Composable
private fun ConsentPage(
    consents: List<ConsentCatalog.Consent>,
    values: Map<String, Boolean>,
    onChange: (String, Boolean) -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center
    ) {
        Text("Onaylar", color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(
            "Devam etmek için zorunlu onayları kabul edin.",
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 14.sp
        )
        Spacer(Modifier.height(16.dp))
        consents.forEach { consent ->
            val checked = values[consent.id] == true
            Row(
                Modifier
                    .fillMaxWidth()
                    .toggleable(checked, role = Role.Checkbox) { onChange(consent.id, it) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null onCheckedChange makes the checkbox display-only, so each tap is handled
                // once, by the row's toggleable.
                Checkbox(checked, onCheckedChange = null)
                Spacer(Modifier.width(8.dp))
                // Every consent shows after its title whether it is required or optional.
                Text(
                    consent.title + if (consent.isRequired) " (Zorunlu)" else " (İsteğe bağlı)",
                    color = Color.White,
                    fontSize = 15.sp
                )
            }
        }
    }
}
