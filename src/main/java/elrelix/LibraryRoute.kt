package elrelix

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// PLACEHOLDER (lead, app start): the "library" screen's work replaces this body.
@JvmField
val libraryScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RoutePlaceholder("library") }
