/*
 * Builds the app frame, a Scaffold whose bottom bar appears only while the current destination's
 * route equals a TopLevelDestination route. A tap on a bar item hands that route back to
 * MainScreen, which navigates with state saving and restoring, so each top-level screen keeps its
 * own stack. Screens get the Scaffold's padding and are drawn between the bars.
 */
package elrelix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

/** The screens the bottom navigation bar leads to. */
enum class TopLevelDestination(val route: String, val label: String, val icon: ImageVector) {
    /**
     * Entry order is the order of the bar items. Each route must match the nav graph's route
     * string exactly, or that screen shows no bar and the item is never selected.
     */
    DASHBOARD("dashboard", "Panel", Icons.Filled.Dashboard),
    HOME("home", "Koruma", Icons.Filled.Shield),
    LINK_INSPECTOR("link_inspector", "Link Kontrol", Icons.Filled.Link),
    SECURITY_CENTER("security_center", "Güvenlik", Icons.Filled.Security),
    LIBRARY("library", "Kütüphane", Icons.Filled.MenuBook),
}

/**
 * The app frame: the screens in [content], with the bottom navigation bar while a top-level screen
 * shows.
 */
@Composable
fun MainScreen(navController: NavHostController, content: @Composable (PaddingValues) -> Unit) {
    val backStackEntry by navController.currentBackStackEntryAsState()
    // This is null before the graph has a destination; then no entry matches and the bar stays
    // hidden.
    val currentRoute = backStackEntry?.destination?.route
    Scaffold(
        bottomBar = {
            if (TopLevelDestination.entries.any { it.route == currentRoute }) {
                Column {
                    // The banner ad above the bar; AdBanner draws nothing for a paying user.
                    CompiledContent(AdBannerContent.INSTANCE as (Any?, Any?) -> Any?)
                    // The bar only shows when currentRoute matched an entry, so the empty-string
                    // fallback does not change which item is selected.
                    showUltraPremiumBottomNav(currentRoute ?: "") { route ->
                        navController.navigate(route) {
                            // Popping to the start destination with saveState, then navigating
                            // with restoreState, swaps whole tab stacks instead of piling screens
                            // up. For example, going from Panel to Güvenlik saves Panel's stack,
                            // and going back to Panel restores it.
                            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                            // Re-tapping the tab that is already shown does not push a second copy
                            // of its screen.
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                }
            }
        },
    ) { padding ->
        // The screens sit between the bars, not under them.
        Box(Modifier.padding(padding)) { content(padding) }
    }
}

/** The bottom navigation bar; [onSelect] receives the route of the tapped item. */
@Composable
fun showUltraPremiumBottomNav(currentRoute: String, onSelect: (String) -> Unit) {
    NavigationBar {
        // Items follow enum order. Since the five routes are distinct, at most one item is
        // selected.
        TopLevelDestination.entries.forEach { destination ->
            NavigationBarItem(
                selected = destination.route == currentRoute,
                onClick = { onSelect(destination.route) },
                icon = { Icon(destination.icon, contentDescription = null) },
                label = { Text(destination.label) },
            )
        }
    }
}
