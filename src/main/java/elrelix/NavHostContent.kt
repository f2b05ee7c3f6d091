package elrelix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.rentaria.elrelix.MainActivity

/**
 * Opens a route, for the screens the graph builds without the NavController or a callback for it
 * (the library's training card, the security center's audit action).
 */
val LocalNavigate = staticCompositionLocalOf<(String) -> Unit> { {} }

/** The navigation host; the app's routes are built by ScreenLambda's nav-graph branch (kind 5). */
@Composable
fun NavHostContent(navController: NavHostController, initialDestination: String, activity: MainActivity) {
    CompositionLocalProvider(LocalNavigate provides { route -> navController.navigate(route) }) {
        NavHost(navController = navController, startDestination = initialDestination) {
            ScreenLambda(5, navController, activity.appScanner).invoke(this)
        }
    }
}
