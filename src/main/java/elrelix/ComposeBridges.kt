@file:JvmName("ComposeBridges")

package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Bridges for Java callers of foundation, runtime, graphics and material3 functions whose compiled
// names carry a value-class suffix (padding-VpY3zN4, Updater.set-impl, ...), which are not Java names.

@JvmName("padding_3ABfNKs")
fun padding_3ABfNKs(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

@JvmName("size_3ABfNKs")
fun size_3ABfNKs(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

@JvmName("width_3ABfNKs")
fun width_3ABfNKs(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

@JvmName("height_3ABfNKs")
fun height_3ABfNKs(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

@JvmName("spacedBy_0680j_4")
fun spacedBy_0680j_4(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

@JvmName("PaddingValues_a9UjIt4")
fun PaddingValues_a9UjIt4(start: Dp, top: Dp, end: Dp, bottom: Dp): PaddingValues = PaddingValues(start, top, end, bottom)

@JvmName("getOnSurfaceVariant_0d7_KjU")
fun getOnSurfaceVariant_0d7_KjU(colorScheme: ColorScheme): Color = colorScheme.onSurfaceVariant

/** Color.Companion.getWhite-0d7_KjU. */
@JvmName("getWhite_0d7_KjU")
fun getWhite_0d7_KjU(companion: Color.Companion): Color = Color.White

/** RoundedCornerShape(size: Dp) (compiled name RoundedCornerShape-0680j_4). */
@JvmName("RoundedCornerShape_0680j_4")
fun RoundedCornerShape_0680j_4(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

/** material3 TopAppBarDefaults.topAppBarColors-zjMxDiM (a composable; defaults as the library's). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("topAppBarColors_zjMxDiM")
fun topAppBarColors_zjMxDiM(
    containerColor: Color = Color.Unspecified,
    scrolledContainerColor: Color = Color.Unspecified,
    navigationIconContentColor: Color = Color.Unspecified,
    titleContentColor: Color = Color.Unspecified,
    actionIconContentColor: Color = Color.Unspecified,
): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
    containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor,
)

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
