package elrelix

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** The "library" destination: the security library, which navigates nowhere outside itself. */
@JvmField
val libraryScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { LibraryScreen() }
