package elrelix

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** The "library" destination: the security library; its training card navigates through LocalNavigate. */
@JvmField
val libraryScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { LibraryScreen() }
