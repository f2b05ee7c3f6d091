@file:JvmName("ComposeBridges")

package elrelix

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Bridges for Java callers of foundation-layout and runtime functions whose compiled names carry a
// value-class suffix (padding-VpY3zN4, Updater.set-impl, ...), which are not Java names.

@JvmName("PaddingValues_a9UjIt4")
fun PaddingValues_a9UjIt4(start: Dp, top: Dp, end: Dp, bottom: Dp): PaddingValues = PaddingValues(start, top, end, bottom)

@JvmName("getOnSurfaceVariant_0d7_KjU")
fun getOnSurfaceVariant_0d7_KjU(colorScheme: ColorScheme): Color = colorScheme.onSurfaceVariant

/** Updater.set-impl for a layout node: writes value through block when inserting or when it changed. */
@JvmName("set_impl")
@Suppress("UNCHECKED_CAST")
fun <V> set_impl(composer: Composer, value: V, block: Function2<*, V, Unit>) = Updater<Any>(composer).set(value, block as Any.(V) -> Unit)

/** SkippableUpdater.box-impl: the boxed updater a modifier materializer takes. */
@JvmName("box_impl")
fun box_impl(composer: Composer): Any = SkippableUpdater<Any>(composer)

/** Runs a composable body written in compiled form (a Java Function2 of composer and changed flags) here. */
@Composable
fun CompiledContent(content: (Any?, Any?) -> Any?) {
    content(currentComposer, 0)
}

/** Runs a compiled composable body with a receiver scope (a Function3 of scope, composer and changed flags) here. */
@Composable
fun CompiledContent(scope: Any?, content: (Any?, Any?, Any?) -> Any?) {
    content(scope, currentComposer, 0)
}
