@file:JvmName("NavDestinationsKt")

package elrelix

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Bridge for Java callers of navigation-compose's `composable` with default arguments (the
 * compiled default-argument entry point is synthetic, so Java cannot call it): the mask marks the
 * arguments left at their defaults.
 */
fun route(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, mask: Int) {
    builder.composable(route, if (mask and 2 != 0) emptyList() else arguments!!) { entry ->
        (content as ComposableLambda).invoke(this, entry, currentComposer, 0)
    }
}
