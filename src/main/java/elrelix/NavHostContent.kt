package elrelix

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.rentaria.elrelix.MainActivity

/** The navigation host; the app's routes are built by ScreenLambda's nav-graph branch (kind 5). */
@Composable
fun NavHostContent(navController: NavHostController, initialDestination: String, activity: MainActivity) {
    NavHost(navController = navController, startDestination = initialDestination) {
        ScreenLambda(5, navController, activity.appScanner).invoke(this)
    }
}
