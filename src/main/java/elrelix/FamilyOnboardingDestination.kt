package elrelix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.rentaria.elrelix.ui.screens.family.FamilyOnboardingViewModel

private const val FAMILY_ONBOARDING_ROUTE = "family/role"

/**
 * Family onboarding destination: shows the role picker, stores the role, and moves on to pairing
 * ([onPairing]) for a family role or to the dashboard once onboarding is complete with the solo
 * role. FamilyRoleRoute calls it for the route.
 */
@Composable
fun FamilyOnboardingDestination(
    navController: NavController,
    onPairing: () -> Unit,
) {
    val viewModel: FamilyOnboardingViewModel = hiltViewModel()
    val state by viewModel.onboardingUiState.collectAsState()

    FamilyRoleScreen(
      onContinue = { selected ->
        // The role is set first: beginFamilySetup reads it from the state.
        viewModel.setFamilyRole(selected)
        when (selected) {
          FamilyRole.GUARDIAN, FamilyRole.DEPENDENT -> {
            viewModel.beginFamilySetup()
            onPairing()
          }
          // Solo waits for the effect below: leaving at once would clear this view model and
          // cancel the profile writes of setFamilyRole.
          FamilyRole.SOLO -> Unit
        }
      },
    )

    // Keyed on isComplete, so this reruns only when that flag changes, and it navigates only for a
    // completed solo role. Solo goes to the dashboard, and the inclusive pop removes onboarding so
    // back does not return to it.
    LaunchedEffect(state.isComplete) {
      if (state.isComplete && state.selectedRole == FamilyRole.SOLO) {
        navController.navigate(TopLevelDestination.DASHBOARD.route) {
          popUpTo(FAMILY_ONBOARDING_ROUTE) {
            inclusive = true
          }
        }
      }
    }
}
