/*
 * Takes only the first value of each settings flow, so later changes are not tracked. Writing the
 * state ends the loading screen in MainScreenHost.
 */
package elrelix

import androidx.compose.runtime.MutableState
import com.rentaria.elrelix.MainActivity
import com.rentaria.elrelix.service.ElrelixProtectionService
import kotlinx.coroutines.flow.first

/**
 * Reads the login and onboarding state, publishes it, and starts protection once both are done.
 */
suspend fun StartupCheckEffect(
    activity: MainActivity,
    setState: MutableState<GateState>
) {
    val settingsRepository = activity.settingsRepository
    val isLoggedIn = settingsRepository.isLoggedIn().first()
    val onboarding = settingsRepository.onboardingState.first()
    // This is published before the permission and service steps, so the UI leaves the spinner
    // while those steps still run.
    setState.value = GateState(isLoggedIn, onboarding.completed, false)

    if (isLoggedIn && onboarding.completed) {
        activity.requestRequiredPermissions()
        PermissionStateHolder.refresh(activity)
        ElrelixProtectionService.start(activity)
    }
}
