package elrelix

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.rentaria.elrelix.ui.screens.family.FamilyOnboardingViewModel

private const val FAMILY_ONBOARDING_ROUTE = "family/role"

/**
 * Family onboarding destination: shows the role picker and moves on to the
 * dashboard once onboarding is complete with the solo role.
 */
internal class FamilyOnboardingDestination(
    private val navController: NavController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override operator fun invoke(
    scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
  ) {
    val viewModel: FamilyOnboardingViewModel = hiltViewModel()
    val state by viewModel.onboardingUiState.collectAsState()

    FamilyRoleScreen(
      onContinue = { selected ->
        when (selected) {
          FamilyRole.GUARDIAN, FamilyRole.DEPENDENT -> viewModel.beginFamilySetup()
          // Solo goes straight to the dashboard, and the inclusive pop removes onboarding so back
          // does not return to it.
          FamilyRole.SOLO -> navController.navigate(TopLevelDestination.DASHBOARD.route) {
            popUpTo(FAMILY_ONBOARDING_ROUTE) {
              inclusive = true
            }
          }
        }
      },
    )

    // Keyed on isComplete, so this reruns only when that flag changes, and it navigates only for a
    // completed solo role.
    LaunchedEffect(state.isComplete) {
      if (state.isComplete && state.selectedRole == FamilyRole.SOLO) {
        navController.navigate("dashboard") {
          popUpTo(FAMILY_ONBOARDING_ROUTE) {
            inclusive = true
          }
        }
      }
    }
  }
}
