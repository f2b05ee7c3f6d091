@file:JvmName("ComposeColorKt")

package elrelix

import androidx.compose.ui.graphics.Color

/** Bridge for Java callers of Color's toString (compiled name toString-impl, not a Java name). */
@JvmName("toString_impl")
fun toString_impl(value: Long): String = Color(value.toULong()).toString()
