@file:JvmName("AppBarKt")

package elrelix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Bridge for Java callers of material3's TopAppBar without expandedHeight (title, modifier,
 * navigationIcon, actions, windowInsets, colors, scrollBehavior): material3 1.3 keeps that form
 * only as a hidden (synthetic) method, which javac cannot see.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("TopAppBar")
fun TopAppBarBridge(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = TopAppBar(
    title = title, modifier = modifier, navigationIcon = navigationIcon, actions = actions,
    windowInsets = windowInsets, colors = colors, scrollBehavior = scrollBehavior,
)
