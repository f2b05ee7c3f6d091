/*
 * Shows a centered progress indicator until the startup check clears the loading flag, then builds
 * a nav controller and hands MainScreen a NavHost whose start route comes from gateDestination.
 * The GateState is created here and only replaced by StartupCheckEffect, which
 * LaunchedEffect(Unit) runs once while this composable stays in the composition.
 */
package elrelix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController

import com.rentaria.elrelix.MainActivity

class MainScreenHost(
    val activity: MainActivity
) {
    @Composable
    operator fun invoke() {
        // The third argument, true, keeps the spinner up until StartupCheckEffect writes a new
        // state with it set to false.
        val state = remember { mutableStateOf(GateState(false, false, true)) }

        LaunchedEffect(Unit) {
            StartupCheckEffect(activity, state)
        }

        if (state.value.loading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            }
        } else {
            // The nav controller is only created once loading ends, so the NavHost starts at a
            // route computed from real gate values.
            val navController = rememberNavController()
            // A null intent or a missing extra gives null, which ends in "dashboard" once both
            // gates pass; for example "guardian_dashboard" with both flags true gives
            // "guardian/dashboard".
            val initialDestination = gateDestination(state.value, activity.intent?.getStringExtra("destination"))

            MainScreen(navController) {
                NavHostContent(
                    navController = navController,
                    initialDestination = initialDestination,
                    activity = activity
                )
            }
        }
    }
}

/**
 * The gate's first screen. Gates come first. The intent's "destination" extra only applies after
 * both gates pass, and any value without a route falls back to the dashboard.
 */
fun gateDestination(state: GateState, destination: String?): String = when {
    // Because the checks run in order, "quarantine" with permissions missing still gives
    // "permission_gate".
    !state.permissionsGranted -> "permission_gate"
    !state.onboardingDone -> "onboarding"
    destination == "quarantine" -> "quarantine"
    destination == "call_log" -> "call_log"
    // The routes that notifications name in their "destination" extra.
    destination == "security_center" || destination == "home" -> destination
    // These two extras map to slash-separated routes instead of being passed through unchanged.
    destination == "guardian_dashboard" -> "guardian/dashboard"
    destination == "elder_home" -> "elder/home"
    else -> "dashboard"
}
