@file:JvmName("ComposeBridges")

package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

// Bridges for Java callers of foundation, runtime, graphics and material3 functions whose compiled
// names carry a value-class suffix (padding-VpY3zN4, Updater.set-impl, ...), which are not Java names.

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

@JvmName("getPrimary_0d7_KjU")
fun getPrimary_0d7_KjU(colorScheme: ColorScheme): Color = colorScheme.primary

@JvmName("getPrimaryContainer_0d7_KjU")
fun getPrimaryContainer_0d7_KjU(colorScheme: ColorScheme): Color = colorScheme.primaryContainer

/** Color.Companion.getWhite-0d7_KjU. */
@JvmName("getWhite_0d7_KjU")
fun getWhite_0d7_KjU(companion: Color.Companion): Color = Color.White

/** TextAlign.Companion.getCenter-e0LSkKk, boxed as Text's nullable textAlign takes it. */
@JvmName("getCenter_e0LSkKk")
fun getCenter_e0LSkKk(companion: TextAlign.Companion): TextAlign? = TextAlign.Center

/** RoundedCornerShape(size: Dp) (compiled name RoundedCornerShape-0680j_4). */
@JvmName("RoundedCornerShape_0680j_4")
fun RoundedCornerShape_0680j_4(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

/** foundation's Modifier.background(color, shape) (compiled name background-bw27NRU). */
@JvmName("background_bw27NRU")
fun background_bw27NRU(modifier: Modifier, color: Color, shape: Shape = RectangleShape): Modifier = modifier.background(color, shape)

/** foundation's Modifier.clickable(enabled, onClickLabel, role, onClick) (compiled name clickable-XHw0xAI). */
@JvmName("clickable_XHw0xAI")
fun clickable_XHw0xAI(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit): Modifier =
    modifier.clickable(enabled, onClickLabel, role, onClick)

/** material3 CardDefaults.cardColors-ro_MJ88 (a composable; defaults as the library's). */
@Composable
@JvmName("cardColors_ro_MJ88")
fun cardColors_ro_MJ88(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = contentColorFor(containerColor),
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
): CardColors = CardDefaults.cardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

/** material3 ButtonDefaults.buttonColors-ro_MJ88 (a composable; defaults as the library's). */
@Composable
@JvmName("buttonColors_ro_MJ88")
fun buttonColors_ro_MJ88(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

/** material3 ListItem (compiled name ListItem-HXNGIdc). */
@Composable
@JvmName("ListItem_HXNGIdc")
fun ListItem_HXNGIdc(
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    overlineContent: @Composable (() -> Unit)? = null,
    supportingContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    colors: ListItemColors = ListItemDefaults.colors(),
    tonalElevation: Dp = ListItemDefaults.Elevation,
    shadowElevation: Dp = ListItemDefaults.Elevation,
) = ListItem(
    headlineContent, modifier, overlineContent, supportingContent, leadingContent, trailingContent, colors,
    tonalElevation, shadowElevation,
)

/** material3 Divider (compiled name Divider-9IZ8Weo), the earlier name of HorizontalDivider-9IZ8Weo. */
@Suppress("DEPRECATION")
@Composable
@JvmName("Divider_9IZ8Weo")
fun Divider_9IZ8Weo(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) = Divider(modifier, thickness, color)
